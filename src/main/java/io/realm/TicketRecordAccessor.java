/*
 * Declares accessors for string properties such as title, subtitle, description, code and summary
 * and int properties such as count, level, weight and priority; it holds no state, so all
 * behaviour comes from the classes that implement it.
 */
package io.realm;

public interface TicketRecordAccessor {
    public void setTitle(String title);
    public String getSubtitle();
    public int getPriority();
    public void setSubtitle(String name);
    public String getName();
    public void setCount(int id);
    public void setLabel(String title);
    public void setDescription(String description);
    public String getDescription();
    public void setCode(String code);
    public int getCount();
    public void setLevel(int level);
    public void setWeight(int weight);
    public String getSummary();
    public int getWeight();
    public int getLevel();
    public String getCode();
    public void setPriority(int priority);
}
