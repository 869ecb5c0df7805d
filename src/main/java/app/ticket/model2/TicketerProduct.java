/*
 * Stores the ticketer product that a catalogue entry nests, as a Realm record filled from JSON
 * with its product and portal ids, external id, title and timestamps. Each override reads or
 * writes one field.
 */
package app.ticket.model2;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.k2;

public class TicketerProduct extends RealmObject implements k2
{
    @SerializedName("ticketerProductId")
    private int ticketerProductId;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("externalId")
    private String externalId;
    /**
     * This uses the same JSON key as Ticket, where f0 and p also read and write a
     * ticketerPortalId.
     */
    @SerializedName("ticketerPortalId")
    private int ticketerPortalId;
    @SerializedName("title")
    private String title;
    @SerializedName("updatedAt")
    private String updatedAt;

    @Override
    public String O1() {
        return title;
    }

    @Override
    public String a() {
        return createdAt;
    }

    @Override
    public void a(String createdAt) {
        this.createdAt = createdAt;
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
    public int f0() {
        return ticketerPortalId;
    }

    /**
     * j is overloaded: j(int) sets ticketerProductId and j(String) sets externalId, so the
     * argument type picks the field. Their getters are y() and m().
     */
    @Override
    public void j(int ticketerProductId) {
        this.ticketerProductId = ticketerProductId;
    }

    @Override
    public void j(String externalId) {
        this.externalId = externalId;
    }

    @Override
    public String m() {
        return externalId;
    }

    @Override
    public void p(int ticketerPortalId) {
        this.ticketerPortalId = ticketerPortalId;
    }

    @Override
    public void t0(String title) {
        this.title = title;
    }

    @Override
    public int y() {
        return ticketerProductId;
    }
}
