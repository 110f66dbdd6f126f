/*
 * Provides GiveUseCase for injection: create always returns the static INSTANCE, and get builds a
 * new use case on every call.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class GiveUseCase_Factory implements Factory<GiveUseCase> {
  private static final GiveUseCase_Factory INSTANCE = new GiveUseCase_Factory();

  @Override
  public GiveUseCase get() {
    return new GiveUseCase();
  }

  public static Factory<GiveUseCase> create() {
    return INSTANCE;
  }
}
