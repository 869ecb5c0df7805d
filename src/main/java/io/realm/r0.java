/*
 * Declares v(), the QrCode list accessor that QRDataRealmProxy implements.
 */
package io.realm;

import app.ticket.model.QrCode;

public interface r0 {

    RealmList<QrCode> v();

}
