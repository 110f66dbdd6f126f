/*
 * Dagger factory with no state, so create() always hands out the one shared INSTANCE, while each
 * get() builds a new ActionUseCase.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class ActionUseCase_Factory implements Factory<ActionUseCase> {
  private static final ActionUseCase_Factory INSTANCE = new ActionUseCase_Factory();

  @Override
  public ActionUseCase get() {
    return new ActionUseCase();
  }

  public static Factory<ActionUseCase> create() {
    return INSTANCE;
  }
}
