/*
 * Dagger factory for FeedBackUseCase: create always returns a single shared factory, and get
 * builds a new use case on each call.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class FeedBackUseCase_Factory implements Factory<FeedBackUseCase> {
  private static final FeedBackUseCase_Factory INSTANCE = new FeedBackUseCase_Factory();

  @Override
  public FeedBackUseCase get() {
    return new FeedBackUseCase();
  }

  public static Factory<FeedBackUseCase> create() {
    return INSTANCE;
  }
}
