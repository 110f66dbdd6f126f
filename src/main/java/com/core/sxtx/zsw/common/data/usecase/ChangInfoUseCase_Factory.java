/*
 * Supplies ChangInfoUseCase to Dagger through one shared factory instance, whose get builds a new
 * use case on each call.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class ChangInfoUseCase_Factory  implements Factory <ChangInfoUseCase> {
  private static final ChangInfoUseCase_Factory INSTANCE = new ChangInfoUseCase_Factory();

  @Override
  public ChangInfoUseCase get() {
    return new ChangInfoUseCase();
  }

  public static Factory<ChangInfoUseCase> create() {
    return INSTANCE;
  }
}
