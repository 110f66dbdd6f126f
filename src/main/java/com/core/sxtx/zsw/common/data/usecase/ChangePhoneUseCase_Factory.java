/*
 * Provides ChangePhoneUseCase for Dagger through a single static factory. Each get call returns a
 * newly constructed use case, never a shared one.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class ChangePhoneUseCase_Factory  implements Factory <ChangePhoneUseCase> {
  private static final ChangePhoneUseCase_Factory INSTANCE = new ChangePhoneUseCase_Factory();

  @Override
  public ChangePhoneUseCase get() {
    return new ChangePhoneUseCase();
  }

  public static Factory<ChangePhoneUseCase> create() {
    return INSTANCE;
  }
}
