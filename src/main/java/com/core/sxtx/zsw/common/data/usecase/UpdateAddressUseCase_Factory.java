/*
 * Supplies UpdateAddressUseCase to Dagger. get builds a new instance on every call, while create
 * always returns the single static factory.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class UpdateAddressUseCase_Factory implements Factory<UpdateAddressUseCase> {
  private static final UpdateAddressUseCase_Factory INSTANCE = new UpdateAddressUseCase_Factory();

  @Override
  public UpdateAddressUseCase get() {
    return new UpdateAddressUseCase();
  }

  public static Factory<UpdateAddressUseCase> create() {
    return INSTANCE;
  }
}
