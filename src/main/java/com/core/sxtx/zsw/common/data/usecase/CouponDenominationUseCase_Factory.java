/*
 * Dagger factory for CouponDenominationUseCase. The static INSTANCE is returned by create, and get
 * makes a new use case each time it is called.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class CouponDenominationUseCase_Factory implements Factory<CouponDenominationUseCase> {
  private static final CouponDenominationUseCase_Factory INSTANCE = new CouponDenominationUseCase_Factory();

  @Override
  public CouponDenominationUseCase get() {
    return new CouponDenominationUseCase();
  }

  public static Factory<CouponDenominationUseCase> create() {
    return INSTANCE;
  }
}
