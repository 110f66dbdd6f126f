package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

/**
 * Dagger factory for RestPwdUseCase: create returns one shared stateless instance, and each get
 * builds a new use case.
 */
public final class RestPwdUseCase_Factory implements Factory<RestPwdUseCase> {
  private static final RestPwdUseCase_Factory INSTANCE = new RestPwdUseCase_Factory();

  @Override
  public RestPwdUseCase get() {
    return new RestPwdUseCase();
  }

  public static Factory<RestPwdUseCase> create() {
    return INSTANCE;
  }
}
