/*
 * Stateless Dagger factory: create() returns the single static INSTANCE, and every get() call
 * constructs a fresh AddBuyUseCase.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class AddBuyUseCase_Factory implements Factory<AddBuyUseCase> {
  private static final AddBuyUseCase_Factory INSTANCE = new AddBuyUseCase_Factory();

  @Override
  public AddBuyUseCase get() {
    return new AddBuyUseCase();
  }

  public static Factory<AddBuyUseCase> create() {
    return INSTANCE;
  }
}
