package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

/**
 * Dagger factory for LiveListUseCase: create() returns one shared stateless factory, and get()
 * builds a new instance.
 */
public final class LiveListUseCase_Factory implements Factory<LiveListUseCase> {
  private static final LiveListUseCase_Factory INSTANCE = new LiveListUseCase_Factory();

  @Override
  public LiveListUseCase get() {
    return new LiveListUseCase();
  }

  public static Factory<LiveListUseCase> create() {
    return INSTANCE;
  }
}
