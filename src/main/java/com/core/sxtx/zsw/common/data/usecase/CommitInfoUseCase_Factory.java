/*
 * Dagger factory for CommitInfoUseCase. create returns the single static INSTANCE, and get returns
 * a newly built use case per call.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class CommitInfoUseCase_Factory  implements Factory <CommitInfoUseCase> {
  private static final CommitInfoUseCase_Factory INSTANCE = new CommitInfoUseCase_Factory();

  @Override
  public CommitInfoUseCase get() {
    return new CommitInfoUseCase();
  }

  public static Factory<CommitInfoUseCase> create() {
    return INSTANCE;
  }
}
