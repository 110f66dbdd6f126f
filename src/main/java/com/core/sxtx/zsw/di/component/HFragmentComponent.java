package com.core.sxtx.zsw.di.component;

import com.core.sxtx.zsw.di.FragmentScope;
import com.core.sxtx.zsw.di.module.FragmentModule;

import dagger.Component;

/**
 * 基础库Fragment Component
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface HFragmentComponent {
}
