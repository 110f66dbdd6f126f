/*
 * Dagger factory for SettingsUseCase. Each get call builds a new instance, and create returns the
 * one shared stateless factory.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class SettingsUseCase_Factory implements Factory<SettingsUseCase> {
  private static final SettingsUseCase_Factory INSTANCE = new SettingsUseCase_Factory();

  @Override
  public SettingsUseCase get() {
    return new SettingsUseCase();
  }

  public static Factory<SettingsUseCase> create() {
    return INSTANCE;
  }
}
