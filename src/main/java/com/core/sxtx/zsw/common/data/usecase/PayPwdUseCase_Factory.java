/*
 * Dagger factory for PayPwdUseCase: create hands out one shared, stateless instance, and each get
 * builds a new use case.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class PayPwdUseCase_Factory implements Factory<PayPwdUseCase> {
  private static final PayPwdUseCase_Factory INSTANCE = new PayPwdUseCase_Factory();

  @Override
  public PayPwdUseCase get() {
    return new PayPwdUseCase();
  }

  public static Factory<PayPwdUseCase> create() {
    return INSTANCE;
  }
}
