/*
 * Supplies ShoppingCartUseCase to Dagger. get builds a new instance on every call, while create
 * always returns the single static factory.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class ShoppingCartUseCase_Factory implements Factory<ShoppingCartUseCase> {
  private static final ShoppingCartUseCase_Factory INSTANCE = new ShoppingCartUseCase_Factory();

  @Override
  public ShoppingCartUseCase get() {
    return new ShoppingCartUseCase();
  }

  public static Factory<ShoppingCartUseCase> create() {
    return INSTANCE;
  }
}
