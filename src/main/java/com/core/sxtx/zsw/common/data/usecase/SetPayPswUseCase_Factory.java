package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

/**
 * Dagger factory for SetPayPswUseCase: create always returns the same shared factory, and each get
 * call builds a new use case.
 */
public final class SetPayPswUseCase_Factory implements Factory<SetPayPswUseCase> {
  private static final SetPayPswUseCase_Factory INSTANCE = new SetPayPswUseCase_Factory();

  @Override
  public SetPayPswUseCase get() {
    return new SetPayPswUseCase();
  }

  public static Factory<SetPayPswUseCase> create() {
    return INSTANCE;
  }
}
