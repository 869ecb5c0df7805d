/*
 * Declares no-argument methods returning a String or int and one-argument void methods taking a
 * String or int.
 */
package io.realm;

public interface k2{
String O1();
    public String a();
    public void a(String obj);
    public String b();
    public void b(String obj);
    public int f0();
    public void j(int age);
    public void j(String obj);
    public String m();
    public void p(int obj);
    public void t0(String obj);
    public int y();
}
