/*
 * Dagger factory with no fields: create() returns the one static INSTANCE, while each get() call
 * constructs a new CareTeacherUseCase.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class CareTeacherUseCase_Factory implements Factory<CareTeacherUseCase> {
  private static final CareTeacherUseCase_Factory INSTANCE = new CareTeacherUseCase_Factory();

  @Override
  public CareTeacherUseCase get() {
    return new CareTeacherUseCase();
  }

  public static Factory<CareTeacherUseCase> create() {
    return INSTANCE;
  }
}
