/*
 * Dagger factory for ChangePhoneNotLoginUseCase. create always returns the one static INSTANCE,
 * and get builds a fresh use case each time, with no caching.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class ChangePhoneNotLoginUseCase_Factory implements Factory<ChangePhoneNotLoginUseCase> {
  private static final ChangePhoneNotLoginUseCase_Factory INSTANCE = new ChangePhoneNotLoginUseCase_Factory();

  @Override
  public ChangePhoneNotLoginUseCase get() {
    return new ChangePhoneNotLoginUseCase();
  }

  public static Factory<ChangePhoneNotLoginUseCase> create() {
    return INSTANCE;
  }
}
