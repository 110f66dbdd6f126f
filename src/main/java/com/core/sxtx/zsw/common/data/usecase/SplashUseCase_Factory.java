/*
 * Dagger factory for SplashUseCase. get constructs a new instance per call, and create hands back
 * the single static factory.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class SplashUseCase_Factory implements Factory<SplashUseCase> {
  private static final SplashUseCase_Factory INSTANCE = new SplashUseCase_Factory();

  @Override
  public SplashUseCase get() {
    return new SplashUseCase();
  }

  public static Factory<SplashUseCase> create() {
    return INSTANCE;
  }
}
