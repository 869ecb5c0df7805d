/*
 * Declares the property accessors of a row object: ints, strings, a float weight, an enabled flag,
 * a TicketerProduct payload and a TicketVariant config. Each is read or written through get/set
 * methods, and the interface holds no state or logic of its own.
 */
package io.realm;

import app.route.model.TicketVariant;
import app.ticket.model2.TicketerProduct;

public interface RowAccessor {

    float getWeight();

    void setIndex(int index);

    void setTitle(String title);

    String getDescription();

    void setDepth(int depth);

    void setPayload(TicketerProduct payload);

    void setHeight(int height);

    int getWidth();

    String getNote();

    /**
     * No setter with this name is declared here, so through this interface the value can only be
     * read.
     */
    int getIndex2();

    void setNote(String textFieldBody);

    void setCode(String code);

    void setName(String lineName);

    void setWidth(int count);

    int getLevel();

    int getOffset();

    int getHeight();

    void setCount(int count);

    int getDepth();

    void setLevel(int level);

    void setWeight(float weight);

    void setEnabled(boolean enabled);

    void setOffset(int offset);

    String getLabel();

    void setDescription(String description);

    String getKey();

    /**
     * Read-only here; setCode is the only code-related setter declared.
     */
    String getSecondaryCode();

    boolean isEnabled();

    int getSize();

    TicketerProduct getPayload();

    void setKey(String key);

    void setConfig(TicketVariant config);

    TicketVariant getConfig();

    String getTitle();
}
