package com.core.sxtx.zsw.di.module;

import dagger.Module;

/**
 * 具体业务层数据源实现的注解中转Module
 */
@Module
public class DataModule {


}
