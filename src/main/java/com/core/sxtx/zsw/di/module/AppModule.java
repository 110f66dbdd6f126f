package com.core.sxtx.zsw.di.module;

import dagger.Module;

/**
 * Named by the components; no component is built, so it provides nothing.
 */
@Module
public class AppModule {
}
