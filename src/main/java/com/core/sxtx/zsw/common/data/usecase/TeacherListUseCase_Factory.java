/*
 * Supplies TeacherListUseCase to Dagger. get builds a new instance on every call, while create
 * always returns the single static factory.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class TeacherListUseCase_Factory implements Factory<TeacherListUseCase> {
  private static final TeacherListUseCase_Factory INSTANCE = new TeacherListUseCase_Factory();

  @Override
  public TeacherListUseCase get() {
    return new TeacherListUseCase();
  }

  public static Factory<TeacherListUseCase> create() {
    return INSTANCE;
  }
}
