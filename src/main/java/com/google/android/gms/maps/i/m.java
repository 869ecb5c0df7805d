package com.google.android.gms.maps.i;

import android.os.Parcel;

public abstract class m extends b.g.a.a.b.c.g_2 implements l {
    public m() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    protected final boolean a(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        boolean handled = a(b.g.a.a.b.c.p.a(data.readStrongBinder()));
        // The exception header must come before the boolean, because the caller reads the status
        // first.
        reply.writeNoException();
        b.g.a.a.b.c.h_2.a(reply, handled);
        return true;
    }
}
