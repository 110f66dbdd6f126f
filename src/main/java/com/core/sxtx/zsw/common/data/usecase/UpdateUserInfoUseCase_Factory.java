/*
 * Dagger factory for UpdateUserInfoUseCase. The use case has no dependencies, so one shared
 * INSTANCE serves every create() call.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class UpdateUserInfoUseCase_Factory implements Factory<UpdateUserInfoUseCase> {
  private static final UpdateUserInfoUseCase_Factory INSTANCE = new UpdateUserInfoUseCase_Factory();

  @Override
  public UpdateUserInfoUseCase get() {
    return new UpdateUserInfoUseCase();
  }

  public static Factory<UpdateUserInfoUseCase> create() {
    return INSTANCE;
  }
}
