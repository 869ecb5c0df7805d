/*
 * Declares get and set accessors for a record's operator, ticket, ticketer portal and external ids
 * and its expiry, original expiry and activation strings, plus a getter for its RealmList of
 * QrCode entries.
 */
package io.realm;

import app.ticket.model.QrCode;

public interface QRInfoRealmInterface {
    public void setOperatorId(int operatorId);
    public void setOriginalExpiry(String originalExpiry);
    public int getOperatorId();
    public String getOriginalExpiry();
    public void setTicketId(int ticketId);
    public int getTicketerPortalId();
    public int getTicketId();
    public void setExternalId(String externalId);
    public void setActivatedAt(String activatedAt);
    public String getExternalId();
    public String getExpiry();
    public void setExpiry(String expiry);
    public void setTicketerPortalId(int ticketerPortalId);
    public RealmList<QrCode> getQrCodes();
    public String getActivatedAt();
}
