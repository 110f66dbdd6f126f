/*
 * Serves CheckPswUseCase to Dagger: create returns the shared static INSTANCE, and each get call
 * constructs a separate use case.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class CheckPswUseCase_Factory  implements Factory <CheckPswUseCase> {
  private static final CheckPswUseCase_Factory INSTANCE = new CheckPswUseCase_Factory();

  @Override
  public CheckPswUseCase get() {
    return new CheckPswUseCase();
  }

  public static Factory<CheckPswUseCase> create() {
    return INSTANCE;
  }
}
