/*
 * Stateless Dagger factory: create() hands out the one static INSTANCE, and every get() constructs
 * a new BackpayUseCase.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class BackpayUseCase_Factory implements Factory<BackpayUseCase> {
  private static final BackpayUseCase_Factory INSTANCE = new BackpayUseCase_Factory();

  @Override
  public BackpayUseCase get() {
    return new BackpayUseCase();
  }

  public static Factory<BackpayUseCase> create() {
    return INSTANCE;
  }
}
