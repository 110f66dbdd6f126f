/*
 * Dagger factory for SwitchPushUseCase. Each get call constructs a new instance, and create
 * returns the one shared factory.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class SwitchPushUseCase_Factory implements Factory<SwitchPushUseCase> {
  private static final SwitchPushUseCase_Factory INSTANCE = new SwitchPushUseCase_Factory();

  @Override
  public SwitchPushUseCase get() {
    return new SwitchPushUseCase();
  }

  public static Factory<SwitchPushUseCase> create() {
    return INSTANCE;
  }
}
