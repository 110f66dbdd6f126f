/*
 * Supplies SubmitOrderUseCase to Dagger. get builds a new instance on every call, while create
 * always returns the single static factory.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class SubmitOrderUseCase_Factory implements Factory<SubmitOrderUseCase> {
  private static final SubmitOrderUseCase_Factory INSTANCE = new SubmitOrderUseCase_Factory();

  @Override
  public SubmitOrderUseCase get() {
    return new SubmitOrderUseCase();
  }

  public static Factory<SubmitOrderUseCase> create() {
    return INSTANCE;
  }
}
