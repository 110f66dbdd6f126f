/*
 * Supplies IntegralDetailsUseCase to Dagger: create always returns the one stateless INSTANCE, and
 * get returns a newly constructed use case on every call.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class IntegralDetailsUseCase_Factory implements Factory<IntegralDetailsUseCase> {
  private static final IntegralDetailsUseCase_Factory INSTANCE = new IntegralDetailsUseCase_Factory();

  @Override
  public IntegralDetailsUseCase get() {
    return new IntegralDetailsUseCase();
  }

  public static Factory<IntegralDetailsUseCase> create() {
    return INSTANCE;
  }
}
