package com.core.sxtx.zsw.di.component;

import com.core.sxtx.zsw.di.ActivityScope;
import com.core.sxtx.zsw.di.module.ActivityModule;

import dagger.Component;

/**
 * 基础类的Activity Component
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface HActivityComponent {
}
