/*
 * A BaseRealm subclass whose instances come only from two static factories, because its
 * constructor is private. The public c sends a non-null configuration through z0.a, while b builds
 * one directly.
 */
package io.realm;

public class DynamicRealm extends BaseRealm {
    ////////////////////////////////////////////////////////////////////////////////
    //
    //  Constructors
    //
    ////////////////////////////////////////////////////////////////////////////////
    private DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }


    ////////////////////////////////////////////////////////////////////////////////
    //
    //  Creation
    //
    ////////////////////////////////////////////////////////////////////////////////
    public static DynamicRealm c(RealmConfiguration configuration) {
        // Null is rejected up front. Otherwise the instance comes from z0.a with DynamicRealm.class, not from
        // the private constructor.
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return z0.a(configuration, DynamicRealm.class);
    }

    /**
     * Package-private, so only io.realm code can reach it. It does no null check, so a null
     * configuration goes straight to the BaseRealm constructor.
     */
    static DynamicRealm b(RealmConfiguration configuration) {
        return new DynamicRealm(configuration);
    }
}
