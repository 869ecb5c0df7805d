/*
 * Declares getter and setter pairs for a note, a label, a code value and boxed Integer seat and
 * gate counts, holding no state of its own.
 */
package io.realm;

public interface TicketNoteAccessor {
    public String getNote();
    public void setSeatCount(Integer seatCount);
    public void setGateCount(Integer gateCount);
    public Integer getSeatCount();
    public Integer getGateCount();
    public void setNote(String note);
    public void setLabel(String title);
    public String getCodeValue();
    public void setCodeValue(String codeValue);
    public String getLabel();
}
