/*
 * Declares paired getters and setters for six fields: integers id, version and duration, and
 * strings key, validFrom and validTo.
 */
package io.realm;

public interface QRkeyAccessors {
    String getValidFrom();

    void setVersion(int version);

    String getKey();

    int getVersion();

    void setId(int id);

    String getValidTo();

    int getId();

    void setKey(String key);

    void setDuration(int duration);

    void setValidFrom(String validFrom);

    int getDuration();

    void setValidTo(String validTo);
}
