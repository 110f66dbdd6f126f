/*
 * Provides DefaultAddressUseCase to Dagger: create always returns the same stateless INSTANCE, and
 * every get call builds a new use case rather than reusing one.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class DefaultAddressUseCase_Factory implements Factory<DefaultAddressUseCase> {
  private static final DefaultAddressUseCase_Factory INSTANCE = new DefaultAddressUseCase_Factory();

  @Override
  public DefaultAddressUseCase get() {
    return new DefaultAddressUseCase();
  }

  public static Factory<DefaultAddressUseCase> create() {
    return INSTANCE;
  }
}
