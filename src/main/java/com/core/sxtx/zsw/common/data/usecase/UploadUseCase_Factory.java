/*
 * Dagger factory that builds UploadUseCase from a File provider. Unlike the dependency-free
 * factories it is not a singleton, because each factory holds its own provider.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class UploadUseCase_Factory implements Factory<UploadUseCase> {
  private final Provider<File> fileProvider;

  public UploadUseCase_Factory(Provider<File> fileProvider) {
    this.fileProvider = fileProvider;
  }

  @Override
  public UploadUseCase get() {
    // The provider is asked on every get(), so each new use case gets whatever File it yields at
    // that moment.
    return new UploadUseCase(fileProvider.get());
  }

  public static Factory<UploadUseCase> create(Provider<File> fileProvider) {
    return new UploadUseCase_Factory(fileProvider);
  }
}
