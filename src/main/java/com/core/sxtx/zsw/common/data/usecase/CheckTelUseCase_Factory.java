/*
 * Dagger factory for CheckTelUseCase. create always yields the static INSTANCE, and get builds a
 * new use case on every call.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class CheckTelUseCase_Factory implements Factory<CheckTelUseCase> {
  private static final CheckTelUseCase_Factory INSTANCE = new CheckTelUseCase_Factory();

  @Override
  public CheckTelUseCase get() {
    return new CheckTelUseCase();
  }

  public static Factory<CheckTelUseCase> create() {
    return INSTANCE;
  }
}
