/*
 * Declares the accessors of a wallet item. These cover text fields such as title, subtitle, badge,
 * details, code, sku and region, int counts and Double prices, links to a single route Ticket and
 * a TicketCatalogue, and lists of model2 tickets, subscriptions and QrCode entries.
 */
package io.realm;

import app.ticket.model.QrCode;
import app.ticket.model2.Subscription;
import app.ticket.model2.TicketCatalogue;
import app.route.model.Ticket;

public interface WalletItemRealmInterface {
    public void setSubtitle(String subtitle);
    public String getSubtitle();
    public void setBadge(String badge);
    public void setDetails(String details);
    public int getMaxQuantity();
    public void setImageUrl(String imageurl);
    public String getTermsUrl();
    public void setMaxQuantity(int maxQuantity);
    public String getPriceText();
    /**
     * Ticket alone here means the imported app.route.model.Ticket. The list returned by the next
     * getter holds the different app.ticket.model2.Ticket, so that type is written fully
     * qualified.
     */
    public Ticket getTicket();
    public Double getPrice();
    public RealmList<app.ticket.model2.Ticket> getTickets();
    public void setIconUrl(String iconUrl);
    public RealmList<Subscription> getSubscriptions();
    public String getTitle();
    public void setCategoryId(int categoryId);
    public void setTicket(Ticket ticket);
    public void setTicketCatalogue(TicketCatalogue ticketCatalogue);
    public void setTitle(String title);
    public String getDescription();
    public String getBadge();
    public void setSequence(int sequence);
    public void setCategory(String category);
    public int getCount();
    public void setCount(int count);
    public int getSequence();
    public void setPrice(Double price);
    public String getName();
    public String getNotes();
    public int getProductId();
    public void setOriginalPrice(Double originalPrice);
    public String getCode();
    public void setCode(String code);
    public void setGroup(String group);
    public TicketCatalogue getTicketCatalogue();
    public String getDetails();
    public void setUrl(String url);
    public int getDuration();
    public void setDuration(String duration);
    public String getSku();
    public String getRegion();
    public Double getDiscount();
    public void setRegion(String region);
    public void setAuthor(String author);
    public RealmList<QrCode> getQrCodes();
    public String getSource();
    public String getLocation();
    public void setPosition(int position);
    public void setPositionLabel(String positionLabel);
}
