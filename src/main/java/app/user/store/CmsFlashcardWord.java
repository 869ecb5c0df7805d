/*
 * Holds one flashcard word with its two ids and three date strings as a Realm object, with exactly
 * one getter and one setter for each of the six fields.
 */
package app.user.store;

import io.realm.RealmObject;
import io.realm.q;

/** The Realm model of the "CmsFlashcardWord" class; its managed copies are CmsFlashcardWordRealmProxy proxies. */
public class CmsFlashcardWord extends RealmObject implements q {
    private int wordId;
    private int opcoId;
    private String word;
    private String validDate;
    private String createdAt;
    private String updatedAt;

    @Override
    public int p2() {
        return wordId;
    }

    @Override
    public void E(int value) {
        this.wordId = value;
    }

    @Override
    public int d() {
        return opcoId;
    }

    /**
     * b is overloaded by parameter: b(int) writes opcoId, while b() and b(String) read and write
     * updatedAt.
     */
    @Override
    public void b(int value) {
        this.opcoId = value;
    }

    @Override
    public String F1() {
        return word;
    }

    @Override
    public void C(String value) {
        this.word = value;
    }

    @Override
    public String o3() {
        return validDate;
    }

    @Override
    public void G(String value) {
        this.validDate = value;
    }

    @Override
    public String a() {
        return createdAt;
    }

    /**
     * a(String) writes createdAt, the same field a() returns.
     */
    @Override
    public void a(String value) {
        this.createdAt = value;
    }

    @Override
    public String b() {
        return updatedAt;
    }

    @Override
    public void b(String value) {
        this.updatedAt = value;
    }
}
