/*
 * Dagger factory for ChangePswUseCase. create hands out the shared stateless INSTANCE, and get
 * constructs a new use case per call.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class ChangePswUseCase_Factory  implements Factory <ChangePswUseCase> {
  private static final ChangePswUseCase_Factory INSTANCE = new ChangePswUseCase_Factory();

  @Override
  public ChangePswUseCase get() {
    return new ChangePswUseCase();
  }

  public static Factory<ChangePswUseCase> create() {
    return INSTANCE;
  }
}
