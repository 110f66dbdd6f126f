/*
 * Dagger factory for StudyVideoUseCase. Every get call creates a new use case, and create returns
 * the shared stateless factory.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class StudyVideoUseCase_Factory implements Factory<StudyVideoUseCase> {
  private static final StudyVideoUseCase_Factory INSTANCE = new StudyVideoUseCase_Factory();

  @Override
  public StudyVideoUseCase get() {
    return new StudyVideoUseCase();
  }

  public static Factory<StudyVideoUseCase> create() {
    return INSTANCE;
  }
}
