package app.payment2;

import java.util.HashMap;

/**
 * Holds the settings that PaymentClient.requestToken reads. Each setter returns this, so calls can
 * be chained, and unset fields stay null or false.
 */
public class PaymentConfig {
    private String clientId;
    private boolean live;
    private String displayName;
    private HashMap<String, String> customFields;

    public PaymentConfig setCustomFields(final HashMap<String, String> customFields) {
        this.customFields = customFields;
        return this;
    }

    // Keeps at most the first 32 characters.
    public PaymentConfig setDisplayName(final String nextSlotNote) {
        // A null argument throws NullPointerException on length(). A 10-character name gives
        // min(10, 32) = 10 and is stored whole.
        this.displayName = nextSlotNote.substring(0, Math.min(nextSlotNote.length(), 32));
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isLive() {
        return live;
    }

    public PaymentConfig setClientId(final String clientId) {
        this.clientId = clientId;
        return this;
    }

    public String getClientId() {
        return clientId;
    }

    public PaymentConfig setLive(final boolean value) {
        this.live = value;
        return this;
    }

    public HashMap<String, String> getCustomFields() {
        return this.customFields;
    }
}
