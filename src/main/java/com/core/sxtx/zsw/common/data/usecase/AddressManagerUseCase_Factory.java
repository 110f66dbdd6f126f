/*
 * Stateless Dagger factory: create() always returns the shared static INSTANCE, while each get()
 * constructs a separate AddressManagerUseCase.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class AddressManagerUseCase_Factory implements Factory<AddressManagerUseCase> {
  private static final AddressManagerUseCase_Factory INSTANCE = new AddressManagerUseCase_Factory();

  @Override
  public AddressManagerUseCase get() {
    return new AddressManagerUseCase();
  }

  public static Factory<AddressManagerUseCase> create() {
    return INSTANCE;
  }
}
