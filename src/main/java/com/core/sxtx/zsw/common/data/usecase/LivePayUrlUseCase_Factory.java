/*
 * Dagger factory for LivePayUrlUseCase: create() returns one shared stateless factory, and get()
 * builds a new use case per request.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class LivePayUrlUseCase_Factory implements Factory<LivePayUrlUseCase> {
  private static final LivePayUrlUseCase_Factory INSTANCE = new LivePayUrlUseCase_Factory();

  @Override
  public LivePayUrlUseCase get() {
    return new LivePayUrlUseCase();
  }

  public static Factory<LivePayUrlUseCase> create() {
    return INSTANCE;
  }
}
