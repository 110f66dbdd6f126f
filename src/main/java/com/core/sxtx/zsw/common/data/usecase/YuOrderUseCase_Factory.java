/*
 * Dagger factory for YuOrderUseCase. One static INSTANCE is shared, and get() makes a new use case
 * on each call.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class YuOrderUseCase_Factory implements Factory<YuOrderUseCase> {
  private static final YuOrderUseCase_Factory INSTANCE = new YuOrderUseCase_Factory();

  @Override
  public YuOrderUseCase get() {
    return new YuOrderUseCase();
  }

  public static Factory<YuOrderUseCase> create() {
    return INSTANCE;
  }
}
