/*
 * Dagger factory for IndexUseCase: create always returns one shared factory, and each get builds a
 * new use case.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class IndexUseCase_Factory implements Factory<IndexUseCase> {
  private static final IndexUseCase_Factory INSTANCE = new IndexUseCase_Factory();

  @Override
  public IndexUseCase get() {
    return new IndexUseCase();
  }

  public static Factory<IndexUseCase> create() {
    return INSTANCE;
  }
}
