package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

/**
 * Dagger factory for RewardUseCase: create returns the single shared factory, and every get call
 * constructs a new use case.
 */
public final class RewardUseCase_Factory implements Factory<RewardUseCase> {
  private static final RewardUseCase_Factory INSTANCE = new RewardUseCase_Factory();

  @Override
  public RewardUseCase get() {
    return new RewardUseCase();
  }

  public static Factory<RewardUseCase> create() {
    return INSTANCE;
  }
}
