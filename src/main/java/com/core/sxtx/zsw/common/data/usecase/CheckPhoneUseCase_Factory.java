/*
 * Dagger factory for CheckPhoneUseCase. One static INSTANCE serves every create call, while get
 * returns a new use case each time.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class CheckPhoneUseCase_Factory  implements Factory <CheckPhoneUseCase> {
  private static final CheckPhoneUseCase_Factory INSTANCE = new CheckPhoneUseCase_Factory();

  @Override
  public CheckPhoneUseCase get() {
    return new CheckPhoneUseCase();
  }

  public static Factory<CheckPhoneUseCase> create() {
    return INSTANCE;
  }
}
