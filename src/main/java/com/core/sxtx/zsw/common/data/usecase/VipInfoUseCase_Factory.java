/*
 * Dagger factory for VipInfoUseCase. It shares one INSTANCE across create() calls and makes a new
 * use case on each get().
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class VipInfoUseCase_Factory implements Factory<VipInfoUseCase> {
  private static final VipInfoUseCase_Factory INSTANCE = new VipInfoUseCase_Factory();

  @Override
  public VipInfoUseCase get() {
    return new VipInfoUseCase();
  }

  public static Factory<VipInfoUseCase> create() {
    return INSTANCE;
  }
}
