/*
 * Dagger factory that builds AddAddressUseCase from an Integer provider. The provider is held per
 * factory, so create() makes a new factory for each provider instead of sharing a static instance.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAddressUseCase_Factory implements Factory<AddAddressUseCase> {
  private final Provider<Integer> typeProvider;

  public AddAddressUseCase_Factory(Provider<Integer> typeProvider) {
    this.typeProvider = typeProvider;
  }

  @Override
  public AddAddressUseCase get() {
    // Queries the provider on every get(), so each use case takes the type current at that moment.
    // Unboxing a null Integer here would throw NullPointerException.
    return new AddAddressUseCase(typeProvider.get());
  }

  public static Factory<AddAddressUseCase> create(Provider<Integer> typeProvider) {
    return new AddAddressUseCase_Factory(typeProvider);
  }
}
