/*
 * Dagger Factory for MywenUseCase, held as one static instance because it has no state.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MywenUseCase_Factory implements Factory<MywenUseCase> {
    private static final MywenUseCase_Factory INSTANCE = new MywenUseCase_Factory();

    @Override
    public MywenUseCase get() {
        // Builds a new MywenUseCase on each call.
        return new MywenUseCase();
    }

    public static Factory<MywenUseCase> create() {
        return INSTANCE;
    }
}
