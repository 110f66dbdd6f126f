/*
 * Dagger factory for LagessCourseUseCase: create() hands out one shared stateless factory, and
 * get() builds a fresh use case each time.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class LagessCourseUseCase_Factory implements Factory<LagessCourseUseCase> {
  private static final LagessCourseUseCase_Factory INSTANCE = new LagessCourseUseCase_Factory();

  @Override
  public LagessCourseUseCase get() {
    return new LagessCourseUseCase();
  }

  public static Factory<LagessCourseUseCase> create() {
    return INSTANCE;
  }
}
