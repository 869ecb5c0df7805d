package app.inject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Collections presized for a known number of elements. */
public final class SizedCollections {
  private SizedCollections() {}

  /** Returns a new list that holds {@code size} elements without growing. */
  public static <T> List<T> newList(int size) {
    return new ArrayList<T>(size);
  }

  /** Returns a new insertion-ordered set that holds {@code size} elements without rehashing. */
  public static <T> Set<T> newSet(int size) {
    return new LinkedHashSet<T>(size < 3 ? size + 1 : (int) (size / 0.75f + 1.0f));
  }
}
