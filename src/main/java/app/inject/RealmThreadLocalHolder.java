package app.inject;

/** Null checks for the providers in this package. */
public final class RealmThreadLocalHolder {
  private RealmThreadLocalHolder() {}

  /** Returns {@code reference}, or throws a NullPointerException. */
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /** Returns {@code reference}, or throws a NullPointerException with {@code errorMessage}. */
  public static <T> T checkNotNull(T reference, String errorMessage) {
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
    return reference;
  }
}
