/*
 * Dagger factory for SimpleUseCase. Each get call constructs a new instance, and create returns
 * the one shared factory.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

public final class SimpleUseCase_Factory implements Factory<SimpleUseCase> {
  private static final SimpleUseCase_Factory INSTANCE = new SimpleUseCase_Factory();

  @Override
  public SimpleUseCase get() {
    return new SimpleUseCase();
  }

  public static Factory<SimpleUseCase> create() {
    return INSTANCE;
  }
}
