package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

/**
 * Dagger factory for PlListUseCase: create returns the one shared factory object, while each get
 * call builds a new use case.
 */
public final class PlListUseCase_Factory implements Factory<PlListUseCase> {
  private static final PlListUseCase_Factory INSTANCE = new PlListUseCase_Factory();

  @Override
  public PlListUseCase get() {
    return new PlListUseCase();
  }

  public static Factory<PlListUseCase> create() {
    return INSTANCE;
  }
}
