package io.realm;

import app.sync.model.HolidayRecord;
import app.sync.model.PhoneHoursRecord;
import app.sync.model.SubjectRecord;

/**
 * One RealmList getter per record type; no setters are declared here.
 */
public interface s1 {
    RealmList<SubjectRecord> getSubjectRecords();
    RealmList<PhoneHoursRecord> getPhoneHoursRecords();
    RealmList<HolidayRecord> getHolidayRecords();
}
