/*
 * Singleton Dagger component built from DataModule and AppModule; it exposes the application
 * object and one shared Gson to the components that list it as a dependency.
 */
package com.core.sxtx.zsw.di.component;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.di.module.AppModule;
import com.core.sxtx.zsw.di.module.DataModule;
import com.google.gson.Gson;

import dagger.Component;

import javax.inject.Singleton;

/**
 * App全局的Component
 */
@Singleton
@Component(modules = {DataModule.class, AppModule.class})
public interface AppComponent {

    MyApplication getContext();

    Gson getGson();
}
