/*
 * Dagger factory for StudyEbookUseCase. Every get call creates a new use case, and create returns
 * the shared stateless factory.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class StudyEbookUseCase_Factory implements Factory<StudyEbookUseCase> {
  private static final StudyEbookUseCase_Factory INSTANCE = new StudyEbookUseCase_Factory();

  @Override
  public StudyEbookUseCase get() {
    return new StudyEbookUseCase();
  }

  public static Factory<StudyEbookUseCase> create() {
    return INSTANCE;
  }
}
