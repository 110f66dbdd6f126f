/*
 * Dagger Factory for LiveTalkUseCase; one static instance is enough because it keeps no state.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveTalkUseCase_Factory implements Factory<LiveTalkUseCase> {
    private static final LiveTalkUseCase_Factory INSTANCE = new LiveTalkUseCase_Factory();

    @Override
    public LiveTalkUseCase get() {
        // Builds a new use case on every call.
        return new LiveTalkUseCase();
    }

    public static Factory<LiveTalkUseCase> create() {
        return INSTANCE;
    }
}
