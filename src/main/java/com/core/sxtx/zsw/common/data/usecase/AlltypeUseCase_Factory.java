/*
 * Stateless Dagger factory: create() returns the one static INSTANCE, and every get() builds a new
 * AlltypeUseCase.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class AlltypeUseCase_Factory implements Factory<AlltypeUseCase> {
  private static final AlltypeUseCase_Factory INSTANCE = new AlltypeUseCase_Factory();

  @Override
  public AlltypeUseCase get() {
    return new AlltypeUseCase();
  }

  public static Factory<AlltypeUseCase> create() {
    return INSTANCE;
  }
}
