package io.realm;

/**
 * Implemented by v; each getter and setter pair covers one EmailSubject column.
 */
public interface w {
    // sets subjectTitle
    void V(String subjectTitle);

    // sets opcoId
    void a(Integer opcoId);

    // sets id
    void b(Integer id);

    // returns id
    Integer c();

    // returns opcoId
    Integer d();

    // returns subjectTitle
    String x2();
}
