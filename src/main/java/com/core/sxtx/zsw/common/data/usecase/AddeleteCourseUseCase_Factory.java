/*
 * Dagger factory with no fields: create() returns the shared static INSTANCE, and get() creates a
 * new AddeleteCourseUseCase on every call, so use case instances are never reused.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class AddeleteCourseUseCase_Factory implements Factory<AddeleteCourseUseCase> {
  private static final AddeleteCourseUseCase_Factory INSTANCE = new AddeleteCourseUseCase_Factory();

  @Override
  public AddeleteCourseUseCase get() {
    return new AddeleteCourseUseCase();
  }

  public static Factory<AddeleteCourseUseCase> create() {
    return INSTANCE;
  }
}
