// Stand-in for Realm's io.realm.Property (in-memory Realm stand-in): one field of an object schema.
package io.realm;

/**
 * Describes one schema field; the link constructor sets all three flags to false.
 */
public class Property {
    final String name;
    final RealmFieldType type;
    final boolean primary;
    final boolean indexed;
    final boolean required;
    final RealmObjectSchema linkedSchema;

    public Property(String name, RealmFieldType type, boolean primary, boolean indexed, boolean required) {
        this.name = name;
        this.type = type;
        this.primary = primary;
        this.indexed = indexed;
        this.required = required;
        this.linkedSchema = null;
    }

    public Property(String name, RealmFieldType type, RealmObjectSchema linkedSchema) {
        this.name = name;
        this.type = type;
        this.primary = false;
        this.indexed = false;
        this.required = false;
        this.linkedSchema = linkedSchema;
    }
}
