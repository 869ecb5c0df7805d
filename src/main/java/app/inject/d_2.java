package app.inject;

/** A {@link Provider} that the hand-wired component builds a binding with. */
public interface d_2<T> extends Provider<T> {
}
