/*
 * Dagger factory for OrderUseCase: create returns one shared, stateless factory object, and each
 * get call builds a new use case.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class OrderUseCase_Factory implements Factory<OrderUseCase> {
  private static final OrderUseCase_Factory INSTANCE = new OrderUseCase_Factory();

  @Override
  public OrderUseCase get() {
    return new OrderUseCase();
  }

  public static Factory<OrderUseCase> create() {
    return INSTANCE;
  }
}
