/*
 * Declares a getter and setter pair for one String value.
 */
package io.realm;

public interface PhoneHourFields {
    String getValue();
    void setValue(String value);
}
