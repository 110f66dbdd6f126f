/*
 * Dagger Factory for LiveSettlementUseCase, whose only state is one shared instance of itself.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveSettlementUseCase_Factory implements Factory<LiveSettlementUseCase> {
    private static final LiveSettlementUseCase_Factory INSTANCE = new LiveSettlementUseCase_Factory();

    @Override
    public LiveSettlementUseCase get() {
        // Each call builds a fresh use case, so callers never get the same object twice.
        return new LiveSettlementUseCase();
    }

    public static Factory<LiveSettlementUseCase> create() {
        return INSTANCE;
    }
}
