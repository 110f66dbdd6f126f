/*
 * Supplies InvoiceOrderUseCase to Dagger: create() returns one shared stateless factory, and each
 * get() builds a new use case.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class InvoiceOrderUseCase_Factory implements Factory<InvoiceOrderUseCase> {
  private static final InvoiceOrderUseCase_Factory INSTANCE = new InvoiceOrderUseCase_Factory();

  @Override
  public InvoiceOrderUseCase get() {
    return new InvoiceOrderUseCase();
  }

  public static Factory<InvoiceOrderUseCase> create() {
    return INSTANCE;
  }
}
