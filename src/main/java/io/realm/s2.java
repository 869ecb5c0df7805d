package io.realm;

import app.ticket.model.UserProfile;
import app.ticket.model2.UserTicket;
import app.route.model.CartItem;
import app.user.sync.SyncMarker;

/**
 * Only timestamp, count and status have both a getter and a setter here. Every other property can
 * only be read, or only be written, through this interface.
 */
public interface s2 {
    long getTimestamp();
    String getName();
    RealmList<UserTicket> getEntries();
    UserProfile getStatus();
    void setDescription(String value);
    boolean isEnabled();
    RealmList<CartItem> getGroups();
    RealmList<UserTicket> getItems();
    void setTitle(String value);
    void setSubtitle(String value);
    boolean isActive();
    String getLabel();
    /**
     * This is a boxed Integer, so it may be null, unlike the int returned by getRevision.
     */
    Integer getCount();
    String getCode();
    void setPriority(int value);
    void setStatus(UserProfile value);
    void setVisible(boolean value);
    void setNote(String value);
    int getRevision();
    void setTimestamp(long value);
    RealmList<SyncMarker> getAttachments();
    void setCount(Integer value);
    void setEditable(boolean value);
    String getOwner();
    String getUrl();
    void setLocked(boolean value);
    boolean isDeleted();
    void setSelected(boolean value);
    void setHidden(boolean value);
    boolean isRequired();
    String getKey();
    boolean isPublic();
    void setColor(String value);
    boolean isArchived();
    void setFlagged(boolean value);
    RealmList<UserTicket> getChildren();
    RealmList<UserTicket> getParents();
    RealmList<UserTicket> getLinks();
    String getIcon();
    void setIconName(String value);
    RealmList<SyncMarker> getTags();
    void setBadge(String value);
}
