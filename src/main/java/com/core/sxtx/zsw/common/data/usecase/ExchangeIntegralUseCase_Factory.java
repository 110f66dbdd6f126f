/*
 * Provides ExchangeIntegralUseCase for injection: create always returns the one stateless static
 * INSTANCE, and every get call returns a newly built use case.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class ExchangeIntegralUseCase_Factory implements Factory<ExchangeIntegralUseCase> {
  private static final ExchangeIntegralUseCase_Factory INSTANCE = new ExchangeIntegralUseCase_Factory();

  @Override
  public ExchangeIntegralUseCase get() {
    return new ExchangeIntegralUseCase();
  }

  public static Factory<ExchangeIntegralUseCase> create() {
    return INSTANCE;
  }
}
