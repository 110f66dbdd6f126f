/*
 * Dagger Factory for LiveStatusUseCase, kept as a single static instance because it has no fields.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveStatusUseCase_Factory implements Factory<LiveStatusUseCase> {
    private static final LiveStatusUseCase_Factory INSTANCE = new LiveStatusUseCase_Factory();

    @Override
    public LiveStatusUseCase get() {
        // Returns a new LiveStatusUseCase on every call.
        return new LiveStatusUseCase();
    }

    public static Factory<LiveStatusUseCase> create() {
        return INSTANCE;
    }
}
