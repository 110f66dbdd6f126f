/*
 * Dagger factory for WithdrawUseCase. create() always returns the same INSTANCE, and each get()
 * builds a new use case.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class WithdrawUseCase_Factory implements Factory<WithdrawUseCase> {
  private static final WithdrawUseCase_Factory INSTANCE = new WithdrawUseCase_Factory();

  @Override
  public WithdrawUseCase get() {
    return new WithdrawUseCase();
  }

  public static Factory<WithdrawUseCase> create() {
    return INSTANCE;
  }
}
