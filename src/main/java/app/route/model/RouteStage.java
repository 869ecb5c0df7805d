/*
 * Stores one stage of a route as a Realm record that Gson fills from JSON using the
 * @SerializedName keys. A stage points to its route by routeId and holds a direction string and
 * its stops as a RealmList of StageStop. Each override only reads or writes one field.
 */
package app.route.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.y2;

public class RouteStage extends RealmObject implements y2
{
    @SerializedName("stageId")
    private int stageId;
    @SerializedName("routeId")
    private int routeId;
    @SerializedName("stagesStops")
    private RealmList<StageStop> stagesStops;
    @SerializedName("id")
    private int id;
    @SerializedName("direction")
    private String direction;

    @Override
    public String C0() {
        return direction;
    }

    @Override
    public int H() {
        return routeId;
    }

    @Override
    public int Q() {
        return stageId;
    }

    @Override
    public RealmList<StageStop> V2() {
        return stagesStops;
    }

    @Override
    public void a(int id) {
        this.id = id;
    }

    @Override
    public int c() {
        return id;
    }

    @Override
    public void v(int stageId) {
        this.stageId = stageId;
    }

    @Override
    public void v0(String direction) {
        this.direction = direction;
    }

    @Override
    public void w(int routeId) {
        this.routeId = routeId;
    }
}
