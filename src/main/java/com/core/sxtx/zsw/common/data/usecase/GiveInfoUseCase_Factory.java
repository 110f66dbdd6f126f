/*
 * Dagger factory for GiveInfoUseCase: create always returns one shared factory, and get constructs
 * a new use case per call.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class GiveInfoUseCase_Factory implements Factory<GiveInfoUseCase> {
  private static final GiveInfoUseCase_Factory INSTANCE = new GiveInfoUseCase_Factory();

  @Override
  public GiveInfoUseCase get() {
    return new GiveInfoUseCase();
  }

  public static Factory<GiveInfoUseCase> create() {
    return INSTANCE;
  }
}
