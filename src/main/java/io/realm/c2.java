/*
 * Declares eight String getters, eight String setters, three int getters and three int setters, as
 * abstract interface methods with no implementation or shared state.
 */
package io.realm;

public interface c2 {
    public String M();
    public String P();
    public String a();
    public void a(String value);
    public String b();
    public void b(int value);
    public void b(String value);
    public int b0();
    public void c(String value);
    public int d();
    public void d(String value);
    public int d0();
    public String e();
    public void e(String value);
    public String f();
    public String g();
    public String h();
    public void h(int value);
    public void l(String value);
    public void m(String value);
    public void o(int value);
    public void u(String value);
}
