/*
 * Supplies GetUserListUseCase to Dagger: create always returns the one static INSTANCE, and get
 * creates a fresh use case each time it is called.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class GetUserListUseCase_Factory implements Factory<GetUserListUseCase> {
  private static final GetUserListUseCase_Factory INSTANCE = new GetUserListUseCase_Factory();

  @Override
  public GetUserListUseCase get() {
    return new GetUserListUseCase();
  }

  public static Factory<GetUserListUseCase> create() {
    return INSTANCE;
  }
}
