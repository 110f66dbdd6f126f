/*
 * Stateless Dagger factory: create() always returns the shared static INSTANCE, and every get()
 * builds a separate CanelOrderUseCase.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class CanelOrderUseCase_Factory implements Factory<CanelOrderUseCase> {
  private static final CanelOrderUseCase_Factory INSTANCE = new CanelOrderUseCase_Factory();

  @Override
  public CanelOrderUseCase get() {
    return new CanelOrderUseCase();
  }

  public static Factory<CanelOrderUseCase> create() {
    return INSTANCE;
  }
}
