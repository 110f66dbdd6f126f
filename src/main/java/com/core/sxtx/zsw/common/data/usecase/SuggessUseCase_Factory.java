/*
 * Dagger factory for SuggessUseCase. Each get call constructs a new instance, and create returns
 * the one shared factory.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class SuggessUseCase_Factory implements Factory<SuggessUseCase> {
  private static final SuggessUseCase_Factory INSTANCE = new SuggessUseCase_Factory();

  @Override
  public SuggessUseCase get() {
    return new SuggessUseCase();
  }

  public static Factory<SuggessUseCase> create() {
    return INSTANCE;
  }
}
