package app.shop.core.data.content.model;

import io.realm.RealmObject;
import io.realm.o;

/**
 * A named piece of CMS content stored as bytes (the Realm class "CmsContent"); its managed copies
 * are io.realm.n proxies.
 */
public class CmsContent extends RealmObject implements o {
    private String name;
    private byte[] value;

    @Override
    public String f() {
        return name;
    }

    @Override
    public void d(String name) {
        this.name = name;
    }

    @Override
    public byte[] b3() {
        return value;
    }

    @Override
    public void c(byte[] value) {
        this.value = value;
    }
}
