/*
 * Dagger Factory for MyIntegralUseCase, kept as one static instance because it has no fields.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyIntegralUseCase_Factory implements Factory<MyIntegralUseCase> {
    private static final MyIntegralUseCase_Factory INSTANCE = new MyIntegralUseCase_Factory();

    @Override
    public MyIntegralUseCase get() {
        // Returns a new MyIntegralUseCase on each call.
        return new MyIntegralUseCase();
    }

    public static Factory<MyIntegralUseCase> create() {
        return INSTANCE;
    }
}
