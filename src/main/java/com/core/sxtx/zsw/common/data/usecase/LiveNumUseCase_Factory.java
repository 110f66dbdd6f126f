/*
 * Dagger factory for LiveNumUseCase: create() shares one factory, and get() returns a new use
 * case.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class LiveNumUseCase_Factory implements Factory<LiveNumUseCase> {
  private static final LiveNumUseCase_Factory INSTANCE = new LiveNumUseCase_Factory();

  @Override
  public LiveNumUseCase get() {
    return new LiveNumUseCase();
  }

  public static Factory<LiveNumUseCase> create() {
    return INSTANCE;
  }
}
