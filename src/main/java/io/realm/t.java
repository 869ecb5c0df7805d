package io.realm;

public class t extends f_2 {
    ////////////////////////////////////////////////////////////////////////////////
    //
    //  Constructors
    //
    ////////////////////////////////////////////////////////////////////////////////
    private t(RealmConfiguration configuration) {
        super(configuration);
    }


    ////////////////////////////////////////////////////////////////////////////////
    //
    //  Creation
    //
    ////////////////////////////////////////////////////////////////////////////////
    public static t c(RealmConfiguration configuration) {
        // Null is rejected up front. Otherwise the instance comes from z0.a with t.class, not from
        // the private constructor.
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return z0.a(configuration, t.class);
    }

    /**
     * Package-private factory for the private constructor.
     */
    static t b(RealmConfiguration configuration) {
        return new t(configuration);
    }
}
