package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

/**
 * Dagger factory for PlayCountUseCase: create always returns the same stateless factory, and each
 * get constructs a new use case.
 */
public final class PlayCountUseCase_Factory implements Factory<PlayCountUseCase> {
  private static final PlayCountUseCase_Factory INSTANCE = new PlayCountUseCase_Factory();

  @Override
  public PlayCountUseCase get() {
    return new PlayCountUseCase();
  }

  public static Factory<PlayCountUseCase> create() {
    return INSTANCE;
  }
}
