package app.sync.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.w;

/**
 * Stored as a Realm email subject with id, opcoId and title, mapped by Gson; the a, b, c and d
 * methods follow the same field pattern as the other records.
 */
public class SubjectRecord extends RealmObject implements w {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("opcoId")
    @Expose
    private Integer opcoId;
    @SerializedName("subjectTitle")
    @Expose
    private String subjectTitle;

    /**
     * The title is read back through x2().
     */
    @Override
    public void V(String subjectTitle) {
        this.subjectTitle = subjectTitle;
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

    @Override
    public String x2() {
        return subjectTitle;
    }
}
