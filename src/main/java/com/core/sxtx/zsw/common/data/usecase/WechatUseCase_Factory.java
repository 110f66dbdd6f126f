/*
 * Dagger factory for WechatUseCase. The use case has no dependencies, so one static INSTANCE
 * serves, and get() creates a fresh object.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class WechatUseCase_Factory implements Factory<WechatUseCase> {
  private static final WechatUseCase_Factory INSTANCE = new WechatUseCase_Factory();

  @Override
  public WechatUseCase get() {
    return new WechatUseCase();
  }

  public static Factory<WechatUseCase> create() {
    return INSTANCE;
  }
}
