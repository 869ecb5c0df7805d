/*
 * Hands out a new StopEntityMapper on each get() call, from a single shared factory instance that
 * holds no state.
 */
package com.fentarix.data.stop;

import dagger.internal.Factory;

public final class StopRepositoryFactory implements Factory<StopEntityMapper> {
  private static final StopRepositoryFactory INSTANCE = new StopRepositoryFactory();

  public static StopRepositoryFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public StopEntityMapper get() {
    return new StopEntityMapper();
  }
}
