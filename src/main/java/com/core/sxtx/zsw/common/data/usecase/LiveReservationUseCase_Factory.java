/*
 * Dagger factory for LiveReservationUseCase: create() always returns the same stateless factory,
 * and get() builds a new use case each call.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class LiveReservationUseCase_Factory implements Factory<LiveReservationUseCase> {
  private static final LiveReservationUseCase_Factory INSTANCE = new LiveReservationUseCase_Factory();

  @Override
  public LiveReservationUseCase get() {
    return new LiveReservationUseCase();
  }

  public static Factory<LiveReservationUseCase> create() {
    return INSTANCE;
  }
}
