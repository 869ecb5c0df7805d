/*
 * Declares getters and setters for five String values and two Integer values, with no
 * implementation or shared state.
 */
package io.realm;

public interface c0 {
    public void H(String value);
    public void a(Integer value);
    public void b(Integer value);
    public Integer c();
    public Integer d();
    public void d(String value);
    public void e(String value);
    public String e2();
    public String f();
    public void f(String value);
    public String g();
    public void g(String value);
    public String l();
    public String r();
}
