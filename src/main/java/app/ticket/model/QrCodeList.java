/*
 * Realm model wrapping a RealmList of QrCode entries, which v returns as a raw RealmList.
 */
package app.ticket.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.r0;

public class QrCodeList extends RealmObject implements r0 {
    private RealmList<QrCode> qrCodes;

    @Override
    public RealmList v() {
        return qrCodes;
    }
}
