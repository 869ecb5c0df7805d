package io.realm;

import app.route.model.StageStop;

/** The accessors of RouteStage that its Realm proxy overrides. */
public interface y2 {
    String C0();
    int H();
    int Q();
    RealmList<StageStop> V2();
    void a(int id);
    int c();
    void v(int stageId);
    void v0(String direction);
    void w(int routeId);
}
