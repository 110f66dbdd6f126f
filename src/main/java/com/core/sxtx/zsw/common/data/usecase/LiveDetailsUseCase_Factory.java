/*
 * Dagger factory for LiveDetailsUseCase: create() returns one shared stateless factory, and get()
 * builds a new use case on each call.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class LiveDetailsUseCase_Factory implements Factory<LiveDetailsUseCase> {
  private static final LiveDetailsUseCase_Factory INSTANCE = new LiveDetailsUseCase_Factory();

  @Override
  public LiveDetailsUseCase get() {
    return new LiveDetailsUseCase();
  }

  public static Factory<LiveDetailsUseCase> create() {
    return INSTANCE;
  }
}
