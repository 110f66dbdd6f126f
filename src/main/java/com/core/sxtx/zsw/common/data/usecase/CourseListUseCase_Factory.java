/*
 * Dagger factory for CourseListUseCase: create always hands back one shared, stateless factory,
 * and each call to get builds a new use case.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class CourseListUseCase_Factory implements Factory<CourseListUseCase> {
  private static final CourseListUseCase_Factory INSTANCE = new CourseListUseCase_Factory();

  @Override
  public CourseListUseCase get() {
    return new CourseListUseCase();
  }

  public static Factory<CourseListUseCase> create() {
    return INSTANCE;
  }
}
