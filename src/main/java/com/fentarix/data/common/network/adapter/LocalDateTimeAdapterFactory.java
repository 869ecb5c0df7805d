/*
 * Supplies a new LocalDateTimeAdapter on every get() call through one shared factory instance.
 */
package com.fentarix.data.common.network.adapter;

import dagger.internal.Factory;

public final class LocalDateTimeAdapterFactory implements Factory<LocalDateTimeAdapter> {
  /**
   * The factory has no fields, so getInstance can hand the same instance to every caller.
   */
  private static final LocalDateTimeAdapterFactory INSTANCE = new LocalDateTimeAdapterFactory();

  public static LocalDateTimeAdapterFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public LocalDateTimeAdapter get() {
    return new LocalDateTimeAdapter();
  }
}
