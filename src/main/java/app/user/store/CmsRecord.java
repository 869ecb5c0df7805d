package app.user.store;

import io.realm.RealmObject;

/**
 * Realm-persisted install data: the install's uuid and the operator's display name.
 */
public class CmsRecord extends RealmObject {
    private String uuid;
    private String displayName;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDisplayName() {
        return displayName;
    }
}
