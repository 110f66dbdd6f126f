/*
 * Dagger factory for CouponListUseCase. create gives the shared static INSTANCE, and get
 * constructs a new use case on each call.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class CouponListUseCase_Factory  implements Factory <CouponListUseCase> {
  private static final CouponListUseCase_Factory INSTANCE = new CouponListUseCase_Factory();

  @Override
  public CouponListUseCase get() {
    return new CouponListUseCase();
  }

  public static Factory<CouponListUseCase> create() {
    return INSTANCE;
  }
}
