/*
 * Builds a new unmodifiable set on each get() from one element per individual provider plus every
 * element of each collection provider. A Builder gathers both kinds of provider into lists, and
 * build() hands those same lists to the SetProvider, so adding to a builder after build() also
 * changes what that SetProvider reads. empty() returns one shared provider of an empty set.
 */
package app.inject;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** A {@link Provider} for sets built from element and collection providers. */
public final class SetProvider<T> implements Provider<Set<T>> {

  /** Builder for constructing a {@link SetProvider}. */
  public static final class Builder<T> {
    private final List<javax.inject.Provider<T>> individualProviders;
    private final List<javax.inject.Provider<Collection<T>>> collectionProviders;

    private Builder(int individualProviderSize, int collectionProviderSize) {
      individualProviders = SizedCollections.newList(individualProviderSize);
      collectionProviders = SizedCollections.newList(collectionProviderSize);
    }

    /** Adds an individual element provider. */
    public Builder<T> addProvider(javax.inject.Provider<? extends T> individualProvider) {
      // we need the cast so the caller can be a Provider<Sub> instead of Provider<T>
      individualProviders.add((javax.inject.Provider<T>) individualProvider);
      return this;
    }

    /** Adds a provider whose collection's elements are all added to the set. */
    @SuppressWarnings("unchecked")
    public Builder<T> addCollectionProvider(
        javax.inject.Provider<? extends Collection<? extends T>> collectionProvider) {
      // The unchecked cast lets a provider of a subtype collection be stored; its elements are
      // only read, never added to.
      collectionProviders.add((javax.inject.Provider<Collection<T>>) collectionProvider);
      return this;
    }

    /** Returns a new {@link SetProvider}. */
    public SetProvider<T> build() {
      return new SetProvider<T>(individualProviders, collectionProviders);
    }
  }

  private static final Provider<Set<Object>> EMPTY = InstanceProvider.of(Collections.<Object>emptySet());

  /** Returns a {@link Builder} for a {@link SetProvider}. */
  public static <T> Builder<T> builder(int individualProviderSize, int collectionProviderSize) {
    return new Builder<T>(individualProviderSize, collectionProviderSize);
  }

  @SuppressWarnings("unchecked")
  public static <T> Provider<Set<T>> empty() {
    // The raw cast lets the single EMPTY instance serve every element type, since an empty set
    // holds no element of any type.
    return (Provider) EMPTY;
  }

  private final List<javax.inject.Provider<T>> individualProviders;
  private final List<javax.inject.Provider<Collection<T>>> collectionProviders;

  private SetProvider(
      List<javax.inject.Provider<T>> individualProviders, List<javax.inject.Provider<Collection<T>>> collectionProviders) {
    this.individualProviders = individualProviders;
    this.collectionProviders = collectionProviders;
  }

  @Override public Set<T> get() {
    // Collection providers are called first and their results kept, so the set can be created once
    // with the total count. Example: two individual providers plus one collection of three
    // elements gives size 5; if two values are equal the set ends with 4.
    int size = individualProviders.size();
    List<Collection<T>> providedCollections = new ArrayList<Collection<T>>(collectionProviders.size());
    for (int i = 0, c = collectionProviders.size(); i < c; i++) {
      Collection<T> providedCollection = collectionProviders.get(i).get();
      size += providedCollection.size();
      providedCollections.add(providedCollection);
    }
    Set<T> result = SizedCollections.newSet(size);
    for (int i = 0, c = individualProviders.size(); i < c; i++) {
      T provided = individualProviders.get(i).get();
      // A null from any provider or inside any collection throws here, so no null reaches the
      // result and the partly built set is dropped.
      Preconditions.checkNotNull(provided);
      result.add(provided);
    }
    for (int i = 0, c = providedCollections.size(); i < c; i++) {
      for (T providedCollectionItem : providedCollections.get(i)) {
        Preconditions.checkNotNull(providedCollectionItem);
        result.add(providedCollectionItem);
      }
    }
    // Each get() builds a separate set, so results from different calls do not share state.
    return Collections.unmodifiableSet(result);
  }
}
