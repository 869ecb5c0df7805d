/*
 * Holds one label string, written by e0 and read back by O.
 */
package app.user.setting;

import io.realm.RealmObject;
import io.realm.l1;

public class LabelEntity extends RealmObject implements l1 {
    private String label;

    @Override
    public String O() {
        return this.label;
    }

    @Override
    public void e0(String s) {
        this.label = s;
    }
}
