package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

/**
 * Dagger factory for PayUseCase: create returns one shared stateless instance, and get makes a new
 * use case each call.
 */
public final class PayUseCase_Factory implements Factory<PayUseCase> {
  private static final PayUseCase_Factory INSTANCE = new PayUseCase_Factory();

  @Override
  public PayUseCase get() {
    return new PayUseCase();
  }

  public static Factory<PayUseCase> create() {
    return INSTANCE;
  }
}
