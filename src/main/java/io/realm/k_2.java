package io.realm;

/**
 * Used to specify whether case is significant in string comparisons.
 */
public enum k_2 {

    /**
     * Compare case sensitive.
     */
    SENSITIVE(true),

    /**
     * Compare case insensitive.
     */
    INSENSITIVE(false);

    /**
     * SENSITIVE holds true and INSENSITIVE holds false. getValue returns this flag.
     */
    private final boolean value;

    k_2(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
