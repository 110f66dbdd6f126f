/*
 * Dagger factory holding no state: create() always returns the shared static INSTANCE, and each
 * get() constructs a fresh BindBankUseCase.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class BindBankUseCase_Factory implements Factory<BindBankUseCase> {
  private static final BindBankUseCase_Factory INSTANCE = new BindBankUseCase_Factory();

  @Override
  public BindBankUseCase get() {
    return new BindBankUseCase();
  }

  public static Factory<BindBankUseCase> create() {
    return INSTANCE;
  }
}
