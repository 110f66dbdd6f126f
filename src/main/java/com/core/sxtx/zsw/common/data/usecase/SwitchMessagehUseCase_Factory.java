/*
 * Dagger factory for SwitchMessagehUseCase. get constructs a fresh use case on each call, while
 * create always returns the single static factory.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class SwitchMessagehUseCase_Factory implements Factory<SwitchMessagehUseCase> {
  private static final SwitchMessagehUseCase_Factory INSTANCE = new SwitchMessagehUseCase_Factory();

  @Override
  public SwitchMessagehUseCase get() {
    return new SwitchMessagehUseCase();
  }

  public static Factory<SwitchMessagehUseCase> create() {
    return INSTANCE;
  }
}
