/*
 * Supplies CourseDetailUseCase to Dagger from one static factory INSTANCE. Each get returns a new
 * use case, so callers never share one.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class CourseDetailUseCase_Factory  implements Factory <CourseDetailUseCase> {
  private static final CourseDetailUseCase_Factory INSTANCE = new CourseDetailUseCase_Factory();

  @Override
  public CourseDetailUseCase get() {
    return new CourseDetailUseCase();
  }

  public static Factory<CourseDetailUseCase> create() {
    return INSTANCE;
  }
}
