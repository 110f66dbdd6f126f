package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

/**
 * Dagger factory for SendMessageUseCase1: create returns one shared stateless factory, and each
 * get call produces a separate use case with no file state carried over.
 */
public final class SendMessageUseCase1_Factory implements Factory<SendMessageUseCase1> {
  private static final SendMessageUseCase1_Factory INSTANCE = new SendMessageUseCase1_Factory();

  @Override
  public SendMessageUseCase1 get() {
    return new SendMessageUseCase1();
  }

  public static Factory<SendMessageUseCase1> create() {
    return INSTANCE;
  }
}
