/*
 * Dagger factory for StudyLiveUseCase. Every get call creates a new use case, and create returns
 * the shared stateless factory.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class StudyLiveUseCase_Factory implements Factory<StudyLiveUseCase> {
  private static final StudyLiveUseCase_Factory INSTANCE = new StudyLiveUseCase_Factory();

  @Override
  public StudyLiveUseCase get() {
    return new StudyLiveUseCase();
  }

  public static Factory<StudyLiveUseCase> create() {
    return INSTANCE;
  }
}
