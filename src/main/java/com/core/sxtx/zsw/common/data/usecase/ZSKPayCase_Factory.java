/*
 * Dagger factory for ZSKPayCase. create() returns a shared INSTANCE, and get() constructs a new
 * use case each time.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class ZSKPayCase_Factory implements Factory<ZSKPayCase> {
  private static final ZSKPayCase_Factory INSTANCE = new ZSKPayCase_Factory();

  @Override
  public ZSKPayCase get() {
    return new ZSKPayCase();
  }

  public static Factory<ZSKPayCase> create() {
    return INSTANCE;
  }
}
