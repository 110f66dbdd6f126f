/*
 * Provides ChoiceInvoiceUseCase to Dagger through one static factory INSTANCE. get creates a fresh
 * use case each time rather than reusing one.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class ChoiceInvoiceUseCase_Factory  implements Factory <ChoiceInvoiceUseCase> {
  private static final ChoiceInvoiceUseCase_Factory INSTANCE = new ChoiceInvoiceUseCase_Factory();

  @Override
  public ChoiceInvoiceUseCase get() {
    return new ChoiceInvoiceUseCase();
  }

  public static Factory<ChoiceInvoiceUseCase> create() {
    return INSTANCE;
  }
}
