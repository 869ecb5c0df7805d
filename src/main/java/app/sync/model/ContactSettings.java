package app.sync.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.s1;

/**
 * Stored as a Realm object holding three lists read from the JSON keys emailSubjects, holidays and
 * phoneHours. It has no setters, and the interface methods only return the stored lists.
 */
public class ContactSettings extends RealmObject implements s1 {

    @SerializedName("emailSubjects")
    private RealmList<SubjectRecord> emailSubjects;

    @SerializedName("holidays")
    private RealmList<HolidayRecord> holidays;

    @SerializedName("phoneHours")
    private RealmList<PhoneHoursRecord> phoneHours;

    @Override
    public RealmList M1() {
        return emailSubjects;
    }

    @Override
    public RealmList W1() {
        return phoneHours;
    }

    @Override
    public RealmList n0() {
        return holidays;
    }
}
