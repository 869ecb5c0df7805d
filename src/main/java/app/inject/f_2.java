package app.inject;

/** Null checks for the values that factories hand out. */
public final class f_2 {
  private f_2() {}

  /** Returns {@code reference}, or throws a NullPointerException with {@code errorMessage}. */
  public static <T> T a(T reference, String errorMessage) {
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
    return reference;
  }
}
