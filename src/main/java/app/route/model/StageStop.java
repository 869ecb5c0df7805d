/*
 * Stores one stop of a route stage as a Realm record filled from JSON by the @SerializedName keys.
 * It links to its stage by stageId, names the stop by atcoCode and keeps creation and update
 * timestamps as the raw strings received. Each override reads or writes one field.
 */
package app.route.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.a3;

public class StageStop extends RealmObject implements a3
{
    @SerializedName("stageId")
    private int stageId;
    @SerializedName("id")
    private int id;
    @SerializedName("atcoCode")
    private String atcoCode;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;


    @Override
    public int Q() {
        return stageId;
    }

    @Override
    public String a() {
        return createdAt;
    }

    /**
     * The a overloads differ only by parameter type: a(String) sets createdAt while a(int) sets
     * id, so the type of the argument picks the field.
     */
    @Override
    public void a(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void a(int id) {
        this.id = id;
    }

    @Override
    public String b() {
        return updatedAt;
    }

    @Override
    public void b(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int c() {
        return id;
    }

    @Override
    public void h(String atcoCode) {
        this.atcoCode = atcoCode;
    }

    @Override
    public void v(int stageId) {
        this.stageId = stageId;
    }

    @Override
    public String w() {
        return atcoCode;
    }


}
