/*
 * Dagger factory for IsCareTeacherUseCase: create() returns one shared stateless factory, and
 * get() builds a new use case on every call.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class IsCareTeacherUseCase_Factory implements Factory<IsCareTeacherUseCase> {
  private static final IsCareTeacherUseCase_Factory INSTANCE = new IsCareTeacherUseCase_Factory();

  @Override
  public IsCareTeacherUseCase get() {
    return new IsCareTeacherUseCase();
  }

  public static Factory<IsCareTeacherUseCase> create() {
    return INSTANCE;
  }
}
