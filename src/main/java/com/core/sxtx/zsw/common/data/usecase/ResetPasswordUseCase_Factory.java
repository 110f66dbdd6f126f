package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

/**
 * Dagger factory for ResetPasswordUseCase: create always returns the same shared factory, and each
 * get call constructs a separate use case instance.
 */
public final class ResetPasswordUseCase_Factory implements Factory<ResetPasswordUseCase> {
  private static final ResetPasswordUseCase_Factory INSTANCE = new ResetPasswordUseCase_Factory();

  @Override
  public ResetPasswordUseCase get() {
    return new ResetPasswordUseCase();
  }

  public static Factory<ResetPasswordUseCase> create() {
    return INSTANCE;
  }
}
