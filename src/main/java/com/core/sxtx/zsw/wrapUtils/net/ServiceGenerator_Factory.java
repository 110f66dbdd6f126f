/*
 * Dagger factory that builds a new ServiceGenerator each time get() is called, taking an
 * OkHttpClient.Builder and a base URL string from its two providers at that moment; create() is
 * the static entry point that wraps the same pair of providers.
 */
package com.core.sxtx.zsw.wrapUtils.net;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServiceGenerator_Factory implements Factory<ServiceGenerator> {
  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<String> baseUrlProvider;

  public ServiceGenerator_Factory(Provider<OkHttpClient.Builder> builderProvider, Provider<String> baseUrlProvider) {
    this.builderProvider = builderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ServiceGenerator get() {
    // Both providers are queried on every call, builder first and then base URL, matching the
    // constructor's argument order.
    return new ServiceGenerator(builderProvider.get(), baseUrlProvider.get());
  }

  public static Factory<ServiceGenerator> create(Provider<OkHttpClient.Builder> builderProvider, Provider<String> baseUrlProvider) {
    return new ServiceGenerator_Factory(builderProvider, baseUrlProvider);
  }
}
