/*
 * Dagger factory for TeacherDetailUseCase. get builds a new instance on every call, while create
 * always returns the single static factory.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class TeacherDetailUseCase_Factory implements Factory<TeacherDetailUseCase> {
  private static final TeacherDetailUseCase_Factory INSTANCE = new TeacherDetailUseCase_Factory();

  @Override
  public TeacherDetailUseCase get() {
    return new TeacherDetailUseCase();
  }

  public static Factory<TeacherDetailUseCase> create() {
    return INSTANCE;
  }
}
