/*
 * Declares a getter and a setter for each of eight fields: validityId, opcoId and validityPeriodId
 * as int, and skuName, label, dayRollover, createdAt and updatedAt as String.
 */
package io.realm;

/**
 * Accessors for the fields of the TicketsValidity Realm class.
 */
public interface TicketsValidityInterface {
    int getValidityId();
    void setDayRollover(String dayRollover);
    int getValidityPeriodId();
    String getDayRollover();
    String getCreatedAt();
    String getUpdatedAt();
    void setCreatedAt(String createdAt);
    void setOpcoId(int opcoId);
    void setUpdatedAt(String updatedAt);
    int getOpcoId();
    String getLabel();
    void setLabel(String label);
    void setSkuName(String skuName);
    void setValidityPeriodId(int validityPeriodId);
    void setValidityId(int validityId);
    String getSkuName();
}
