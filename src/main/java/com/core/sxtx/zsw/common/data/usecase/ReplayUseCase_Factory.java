package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

/**
 * Dagger factory for ReplayUseCase: create hands out one shared stateless factory, and get makes a
 * new use case on each call.
 */
public final class ReplayUseCase_Factory implements Factory<ReplayUseCase> {
  private static final ReplayUseCase_Factory INSTANCE = new ReplayUseCase_Factory();

  @Override
  public ReplayUseCase get() {
    return new ReplayUseCase();
  }

  public static Factory<ReplayUseCase> create() {
    return INSTANCE;
  }
}
