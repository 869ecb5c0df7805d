package io.realm;

/**
 * The value is a primitive int, matching a stored column that may not hold null.
 */
public interface d1 {
    // Sets the "val" field.
    public void I(int value);
    // Returns the "val" field.
    public int O();
}
