package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

/**
 * Dagger factory for PayTeacherUseCase: create returns the single shared factory, and every get
 * call constructs a separate use case.
 */
public final class PayTeacherUseCase_Factory implements Factory<PayTeacherUseCase> {
  private static final PayTeacherUseCase_Factory INSTANCE = new PayTeacherUseCase_Factory();

  @Override
  public PayTeacherUseCase get() {
    return new PayTeacherUseCase();
  }

  public static Factory<PayTeacherUseCase> create() {
    return INSTANCE;
  }
}
