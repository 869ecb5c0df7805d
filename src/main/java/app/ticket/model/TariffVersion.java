/*
 * Realm model for one tariff version, read by Gson from the keys key, id, version, duration,
 * validFrom and validTo. It has a getter and setter per field and no other logic.
 */
package app.ticket.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.x0;

public class TariffVersion extends RealmObject implements x0 {
    @SerializedName("key")
    private String key;
    @SerializedName("id")
    private int id;
    @SerializedName("version")
    private int version;
    @SerializedName("duration")
    private int duration;
    @SerializedName("validFrom")
    private String validFrom;
    @SerializedName("validTo")
    private String validTo;

    /**
     * Realm requires a public constructor without arguments; this one leaves each field at its
     * default, 0 for ints and null for strings.
     */
    public TariffVersion() {
    }

    @Override
    public void g0(String key) {
        this.key = key;
    }

    @Override
    public String N1() {
        return key;
    }

    @Override
    public int c() {
        return id;
    }

    @Override
    public void a(int id) {
        this.id = id;
    }

    @Override
    public int R0() {
        return version;
    }

    @Override
    public void H(int version) {
        this.version = version;
    }

    @Override
    public int p() {
        return duration;
    }

    /**
     * n is overloaded: n(int) sets duration and n(String) sets validFrom, so the argument type
     * picks the field. Likewise p() reads duration while p(String) sets validTo.
     */
    @Override
    public void n(int duration) {
        this.duration = duration;
    }

    @Override
    public String A() {
        return validFrom;
    }

    @Override
    public void n(String validFrom) {
        this.validFrom = validFrom;
    }

    @Override
    public String a0() {
        return validTo;
    }

    @Override
    public void p(String validTo) {
        this.validTo = validTo;
    }
}
