package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

/**
 * Dagger factory for SendMessageUseCase: create returns the one shared factory. Each get builds a
 * new use case whose voiceFile starts null until setFile is called.
 */
public final class SendMessageUseCase_Factory implements Factory<SendMessageUseCase> {
  private static final SendMessageUseCase_Factory INSTANCE = new SendMessageUseCase_Factory();

  @Override
  public SendMessageUseCase get() {
    return new SendMessageUseCase();
  }

  public static Factory<SendMessageUseCase> create() {
    return INSTANCE;
  }
}
