/*
 * Declares getters and setters for an int, a long, a String and a UserTicket value, with no
 * implementation.
 */
package io.realm;

import app.ticket.model2.UserTicket;

public interface b_2 {
    public int C();
    public UserTicket C1();
    public long V();
    public void a(long value);
    public void a(UserTicket value);
    public void k(String value);
    public void q(int value);
    public String x();
}
