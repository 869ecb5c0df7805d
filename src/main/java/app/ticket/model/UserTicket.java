/*
 * Realm model for one ticket a user holds, read by Gson, with ids, names and validity duration,
 * and with createdAt and updatedAt kept as strings. Accessors are overloaded by argument, so the
 * same letter can read one field and write another.
 */
package app.ticket.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.m;

public class UserTicket extends RealmObject implements m {
    @SerializedName("id")
    private int id;
    @SerializedName("userId")
    private int userId;
    @SerializedName("ticketId")
    private int ticketId;
    @SerializedName("travelType")
    private String travelType;
    @SerializedName("ticketName")
    private String ticketName;
    @SerializedName("passengerType")
    private String passengerType;
    @SerializedName("validityDuration")
    private int validityDuration;

    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;

    @Override
    public void N0(String travelType) {
        this.travelType = travelType;
    }

    /**
     * I() returns passengerType, which a0(String) writes. travelType pairs N0 with g2, and
     * ticketName pairs A0 with k3.
     */
    @Override
    public String I() {
        return passengerType;
    }

    @Override
    public void A0(String ticketName) {
        this.ticketName = ticketName;
    }

    @Override
    public String k3() {
        return ticketName;
    }

    @Override
    public void a0(String passengerType) {
        this.passengerType = passengerType;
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
    public String g2() {
        return travelType;
    }

    @Override
    public String a() {
        return createdAt;
    }

    @Override
    public void a(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * c() returns id, but c(int) writes ticketId; id is written by a(int), and ticketId is read by
     * i().
     */
    @Override
    public int c() {
        return id;
    }

    @Override
    public void a(int id) {
        this.id = id;
    }

    @Override
    public int i() {
        return ticketId;
    }

    @Override
    public void e(int userId) {
        this.userId = userId;
    }

    @Override
    public int j() {
        return userId;
    }

    @Override
    public void c(int ticketId) {
        this.ticketId = ticketId;
    }

    /**
     * K reads and m writes validityDuration; userId is written by e and read by j.
     */
    @Override
    public int K() {
        return validityDuration;
    }

    @Override
    public void m(int validityDuration) {
        this.validityDuration = validityDuration;
    }
}
