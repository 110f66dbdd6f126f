/*
 * Dagger Factory for OptionDataUseCase, held as a single static instance because it has no fields.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OptionDataUseCase_Factory implements Factory<OptionDataUseCase> {
    private static final OptionDataUseCase_Factory INSTANCE = new OptionDataUseCase_Factory();

    @Override
    public OptionDataUseCase get() {
        // Returns a new OptionDataUseCase on every call.
        return new OptionDataUseCase();
    }

    public static Factory<OptionDataUseCase> create() {
        return INSTANCE;
    }
}
