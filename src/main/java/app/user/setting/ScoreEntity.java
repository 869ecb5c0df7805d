package app.user.setting;

import io.realm.RealmObject;
import io.realm.d1;

public class ScoreEntity extends RealmObject implements d1 {
    private int score;

    @Override
    public void I(int i) {
        score = i;
    }

    @Override
    public int O() {
        return score;
    }
}
