/*
 * Pairs a zone id with a route id as a Realm object and carries the list of RouteStage entries for
 * that route. ZoneGrouping keeps a list of these.
 */
package app.route.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.w2;

/**
 * Zone Route model
 */

public class ZoneRoute extends RealmObject
        implements w2 {

    @SerializedName("zoneId")
    private int zoneId;
    @SerializedName("routeId")
    private int routeId;
    // Realm Relationships
    @SerializedName("routesStages")
    private RealmList<RouteStage> routesStages;

    @Override
    public int H() {
        return routeId;
    }

    @Override
    public int z() {
        return zoneId;
    }

    @Override
    public void k(int zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    public void w(int routeId) {
        this.routeId = routeId;
    }

    /**
     * Returns the raw RealmList filled from routesStages, so items must be cast to RouteStage.
     */
    @Override
    public RealmList b1() {
        return routesStages;
    }
}
