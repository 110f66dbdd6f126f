/*
 * Dagger factory for LiveAddTalkUseCase: create() returns a single shared stateless factory, and
 * get() makes a new use case per call.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class LiveAddTalkUseCase_Factory implements Factory<LiveAddTalkUseCase> {
  private static final LiveAddTalkUseCase_Factory INSTANCE = new LiveAddTalkUseCase_Factory();

  @Override
  public LiveAddTalkUseCase get() {
    return new LiveAddTalkUseCase();
  }

  public static Factory<LiveAddTalkUseCase> create() {
    return INSTANCE;
  }
}
