/*
 * Dagger factory for EbookcountUseCase: create always returns one shared factory, and get
 * constructs a new use case per call.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class EbookcountUseCase_Factory implements Factory<EbookcountUseCase> {
  private static final EbookcountUseCase_Factory INSTANCE = new EbookcountUseCase_Factory();

  @Override
  public EbookcountUseCase get() {
    return new EbookcountUseCase();
  }

  public static Factory<EbookcountUseCase> create() {
    return INSTANCE;
  }
}
