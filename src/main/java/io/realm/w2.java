/*
 * Declares int getters and setters and a RealmList of RouteStage.
 */
package io.realm;

import app.route.model.RouteStage;

public interface w2 {

    int H();

    RealmList<RouteStage> b1();

    void k(int value);

    void w(int value);

    int z();
}
