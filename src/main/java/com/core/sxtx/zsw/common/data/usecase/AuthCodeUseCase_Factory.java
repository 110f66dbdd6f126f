/*
 * Dagger factory without state: create() always returns the shared static INSTANCE, and each get()
 * call builds a fresh AuthCodeUseCase.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class AuthCodeUseCase_Factory implements Factory<AuthCodeUseCase> {
  private static final AuthCodeUseCase_Factory INSTANCE = new AuthCodeUseCase_Factory();

  @Override
  public AuthCodeUseCase get() {
    return new AuthCodeUseCase();
  }

  public static Factory<AuthCodeUseCase> create() {
    return INSTANCE;
  }
}
