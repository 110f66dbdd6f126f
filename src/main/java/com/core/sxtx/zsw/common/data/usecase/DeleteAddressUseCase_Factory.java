/*
 * Dagger factory for DeleteAddressUseCase: create always returns a single shared factory, and get
 * builds a new instance on every call.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class DeleteAddressUseCase_Factory implements Factory<DeleteAddressUseCase> {
  private static final DeleteAddressUseCase_Factory INSTANCE = new DeleteAddressUseCase_Factory();

  @Override
  public DeleteAddressUseCase get() {
    return new DeleteAddressUseCase();
  }

  public static Factory<DeleteAddressUseCase> create() {
    return INSTANCE;
  }
}
