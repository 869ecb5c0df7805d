/*
 * Maps a grouping zone id to a zone id as a Realm object and holds the list of ZoneRoute entries
 * for that zone. TicketGrouping keeps a list of these.
 */
package app.route.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.y1;

/**
 * Zone Grouping model
 */

public class ZoneGrouping extends RealmObject
        implements y1 {

    @SerializedName("groupingZoneId")
    private int groupingZoneId;
    @SerializedName("zoneId")
    private int zoneId;

    // Realm Relationships
    @SerializedName("zonesRoutes")
    private RealmList<ZoneRoute> zonesRoutes;

    @Override
    public int J() {
        return this.groupingZoneId;
    }

    @Override
    public void u(int groupingZoneId) {
        this.groupingZoneId = groupingZoneId;
    }
    
    @Override
    public int z() {
        return zoneId;
    }

    @Override
    public void k(int zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Returns the raw RealmList, so items must be cast to ZoneRoute.
     */
    @Override
    public RealmList y0() {
        return zonesRoutes;
    }
}
