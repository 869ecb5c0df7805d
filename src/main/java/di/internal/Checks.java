package di.internal;

/** Null checks for the values that factories hand out. */
public final class Checks {
  private Checks() {}

  /** Returns {@code reference}, or throws a NullPointerException with {@code errorMessage}. */
  public static <T> T checkNotNull(T reference, String errorMessage) {
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
    return reference;
  }
}
