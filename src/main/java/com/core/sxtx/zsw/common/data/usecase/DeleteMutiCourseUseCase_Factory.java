/*
 * Supplies DeleteMutiCourseUseCase to Dagger: create always returns the one static INSTANCE, and
 * each get creates a fresh use case without caching it.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class DeleteMutiCourseUseCase_Factory implements Factory<DeleteMutiCourseUseCase> {
  private static final DeleteMutiCourseUseCase_Factory INSTANCE = new DeleteMutiCourseUseCase_Factory();

  @Override
  public DeleteMutiCourseUseCase get() {
    return new DeleteMutiCourseUseCase();
  }

  public static Factory<DeleteMutiCourseUseCase> create() {
    return INSTANCE;
  }
}
