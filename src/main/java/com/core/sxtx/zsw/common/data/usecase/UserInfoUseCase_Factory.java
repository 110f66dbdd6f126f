/*
 * Dagger factory for UserInfoUseCase. create() returns a single shared INSTANCE, while get()
 * constructs a new use case every time.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class UserInfoUseCase_Factory implements Factory<UserInfoUseCase> {
  private static final UserInfoUseCase_Factory INSTANCE = new UserInfoUseCase_Factory();

  @Override
  public UserInfoUseCase get() {
    return new UserInfoUseCase();
  }

  public static Factory<UserInfoUseCase> create() {
    return INSTANCE;
  }
}
