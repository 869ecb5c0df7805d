package io.realm;

/**
 * Direction in which the elements should be ordered.
 */
public enum o1 {
    ASCENDING(true), DESCENDING(false);

    private final boolean value;

    o1(boolean value) {
        this.value = value;
    }

    /**
     * Returns true only for ASCENDING.
     */
    public boolean getValue() {
        return value;
    }
}
