// Stand-in for Realm's io.realm.RealmObjectSchema (in-memory Realm stand-in): the fields of one class, kept as its table's columns.
package io.realm;

import io.realm.internal.Table;

public class RealmObjectSchema {
    final Table b;
    private final String className;

    RealmObjectSchema(Table table, String className) {
        this.b = table;
        this.className = className;
    }

    /** Adds the property as a column. */
    RealmObjectSchema a(Property property) {
        checkNew(property.name);
        if (property.linkedSchema != null) {
            b.a(property.type, property.name, property.linkedSchema.b);
        } else {
            b.a(property.type, property.name, !property.required);
        }
        if (property.primary) {
            b.b(property.name);
        }
        return this;
    }

    /** addField: a boxed type, String, Date or byte[] may hold null, a primitive not. */
    public RealmObjectSchema a(String fieldName, Class<?> fieldType) {
        checkNew(fieldName);
        b.a(Table.typeOf(fieldType), fieldName, !fieldType.isPrimitive());
        return this;
    }

    /** addRealmObjectField */
    public RealmObjectSchema a(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        b.a(RealmFieldType.OBJECT, fieldName, objectSchema.b);
        return this;
    }

    /** addRealmListField */
    public RealmObjectSchema b(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        b.a(RealmFieldType.LIST, fieldName, objectSchema.b);
        return this;
    }

    /** hasField */
    public boolean d(String fieldName) {
        return b.a(fieldName) >= 0;
    }

    /** getFieldType: the type of an existing field. */
    public RealmFieldType getFieldType(String fieldName) {
        return b.f(b.a(fieldName));
    }

    /** removeField */
    public RealmObjectSchema e(String fieldName) {
        long column = b.a(fieldName);
        if (column < 0) {
            throw new IllegalStateException(fieldName + " does not exist.");
        }
        b.removeColumn(column);
        return this;
    }

    /** getColumnIndices: the column path of a field of one of the given types. */
    long[] a(String fieldName, RealmFieldType... validTypes) {
        long column = b.a(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException(String.format("Field '%s' does not exist.", fieldName));
        }
        RealmFieldType type = b.f(column);
        for (RealmFieldType validType : validTypes) {
            if (validType == type) {
                return new long[]{column};
            }
        }
        throw new IllegalArgumentException(String.format("Field '%s': type mismatch. Was %s.", fieldName, type));
    }

    private void checkNew(String fieldName) {
        if (d(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }
}
