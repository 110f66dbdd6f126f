/*
 * Dagger factory for LiveFreeTimeUseCase: create() shares one stateless factory, and get() creates
 * a new use case every time.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class LiveFreeTimeUseCase_Factory implements Factory<LiveFreeTimeUseCase> {
  private static final LiveFreeTimeUseCase_Factory INSTANCE = new LiveFreeTimeUseCase_Factory();

  @Override
  public LiveFreeTimeUseCase get() {
    return new LiveFreeTimeUseCase();
  }

  public static Factory<LiveFreeTimeUseCase> create() {
    return INSTANCE;
  }
}
