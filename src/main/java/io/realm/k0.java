package io.realm;

import app.user.store.LocalOverrideLocation;

public interface k0 {
    e1<LocalOverrideLocation> Y2();
}
