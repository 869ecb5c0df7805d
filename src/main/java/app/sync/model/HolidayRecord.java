package app.sync.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.c0;

/**
 * Stored as a Realm holiday entry with Gson-mapped, exposed fields that are reached only through
 * the short-named interface methods below. Getter and setter names do not pair by field, so check
 * each body before use.
 */
public class HolidayRecord extends RealmObject implements c0 {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("timeFrom")
    @Expose
    private String timeFrom;
    @SerializedName("timeTo")
    @Expose
    private String timeTo;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("opcoId")
    @Expose
    private Integer opcoId;

    @Override
    public void H(String date) {
        this.date = date;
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
     * d(String) sets name, while d() with no argument returns opcoId.
     */
    @Override
    public void d(String name) {
        this.name = name;
    }

    @Override
    public void e(String description) {
        this.description = description;
    }

    /**
     * Returns date, which is set through H(String); e(String) writes description instead.
     */
    @Override
    public String e2() {
        return date;
    }

    @Override
    public String f() {
        return name;
    }

    /**
     * f(String) sets timeFrom, which r() reads back, while f() returns name; likewise g(String)
     * sets timeTo, which l() reads, while g() returns description.
     */
    @Override
    public void f(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    @Override
    public String g() {
        return description;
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
    public String r() {
        return timeFrom;
    }


}
