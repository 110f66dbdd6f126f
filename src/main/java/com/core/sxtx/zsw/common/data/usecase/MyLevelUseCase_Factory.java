/*
 * Dagger Factory for MyLevelUseCase, one static instance because it keeps no state.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyLevelUseCase_Factory implements Factory<MyLevelUseCase> {
    private static final MyLevelUseCase_Factory INSTANCE = new MyLevelUseCase_Factory();

    @Override
    public MyLevelUseCase get() {
        // Each call creates a new MyLevelUseCase.
        return new MyLevelUseCase();
    }

    public static Factory<MyLevelUseCase> create() {
        return INSTANCE;
    }
}
