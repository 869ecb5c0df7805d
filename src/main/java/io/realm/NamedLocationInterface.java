/*
 * Declares seven getter-setter pairs: title, subtitle, description and note as strings, count as
 * an int, and radius and scale as doubles.
 */
package io.realm;

/** The accessors of BusStop that its Realm proxy overrides. */
public interface NamedLocationInterface {
    String getTitle();
    void setTitle(String value);
    String getSubtitle();
    int getCount();
    double getRadius();
    double getScale();
    void setRadius(double value);
    void setScale(double value);
    void setDescription(String value);
    void setCount(int value);
    void setNote(String value);
    String getNote();
    void setSubtitle(String value);
    String getDescription();
}
