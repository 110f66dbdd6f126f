/*
 * Stateless Dagger factory: create() returns the single static INSTANCE, while each get() builds a
 * new BannerUseCase.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class BannerUseCase_Factory implements Factory<BannerUseCase> {
  private static final BannerUseCase_Factory INSTANCE = new BannerUseCase_Factory();

  @Override
  public BannerUseCase get() {
    return new BannerUseCase();
  }

  public static Factory<BannerUseCase> create() {
    return INSTANCE;
  }
}
