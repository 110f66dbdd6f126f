package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

/**
 * Dagger factory for RemainTimeUseCase: create returns one shared instance of this factory, and
 * every get call builds a new use case.
 */
public final class RemainTimeUseCase_Factory implements Factory<RemainTimeUseCase> {
  private static final RemainTimeUseCase_Factory INSTANCE = new RemainTimeUseCase_Factory();

  @Override
  public RemainTimeUseCase get() {
    return new RemainTimeUseCase();
  }

  public static Factory<RemainTimeUseCase> create() {
    return INSTANCE;
  }
}
