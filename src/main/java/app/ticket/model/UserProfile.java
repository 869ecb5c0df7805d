/*
 * Realm model for a user's profile, read by Gson from userId, email, firstName and lastName. It
 * also holds a profileType that has no SerializedName and is set to 1 by the constructor.
 */
package app.ticket.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.n1;

public class UserProfile extends RealmObject implements n1 {
    @SerializedName("userId")
    private int userId;

    @SerializedName("email")
    private String email;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    private int profileType;

    /**
     * Gson uses an argument-free constructor when one exists, so a parsed profile keeps
     * profileType 1 unless the JSON carries a profileType key of its own.
     */
    public UserProfile(){
        setProfileType(1);
    }

    @Override
    public String E() {
        return email;
    }

    @Override
    public void w(String aEmail) {
        this.email = aEmail;
    }
    @Override
    public void e(int aUserId) {
        this.userId = aUserId;
    }

    public void setProfileType(int profileType) {
        this.profileType = profileType;
    }

    @Override
    public String D2() {
        return lastName;
    }

    @Override
    public void v(String aFirstName) {
        this.firstName = aFirstName;
    }

    @Override
    public String e0() {
        return firstName;
    }

    @Override
    public void T0(String aLastName) {
        this.lastName = aLastName;
    }

    @Override
    public int j() {
        return userId;
    }

    /**
     * c returns profileType, the field that setProfileType writes; the get methods below read
     * through E, e0, D2 and j.
     */
    @Override
    public int c() {
        return profileType;
    }

    public String getEmail() {
        return E();
    }

    public String getFirstName() {
        return e0();
    }

    public String getLastName() {
        return D2();
    }

    public int getUserId() {
        return j();
    }
}
