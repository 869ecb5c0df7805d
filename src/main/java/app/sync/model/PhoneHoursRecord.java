package app.sync.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.m0;

public class PhoneHoursRecord extends RealmObject implements m0 {
    @SerializedName("opcoId")
    private Integer opcoId;
    @SerializedName("day")
    private String day;
    @SerializedName("id")
    private Integer id;
    @SerializedName("timeFrom")
    private String timeFrom;
    @SerializedName("timeTo")
    private String timeTo;

    /**
     * Returns day, which is set through n0(String).
     */
    @Override
    public String Z1() {
        return day;
    }

    @Override
    public void a(Integer opcoId) {
        this.opcoId = opcoId;
    }

    @Override
    public void b(Integer id) {
        this.id = id;
    }

    @Override
    public Integer c() {
        return id;
    }

    @Override
    public Integer d() {
        return opcoId;
    }

    /**
     * timeFrom is read back through r(); timeTo, set by g(String), is read through l().
     */
    @Override
    public void f(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    @Override
    public void g(String timeTo) {
        this.timeTo = timeTo;
    }

    @Override
    public String l() {
        return timeTo;
    }

    @Override
    public void n0(String day) {
        this.day = day;
    }

    @Override
    public String r() {
        return timeFrom;
    }
}
