/*
 * Dagger Factory for LoginUseCase, held as one static instance because it has no fields.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
    private static final LoginUseCase_Factory INSTANCE = new LoginUseCase_Factory();

    @Override
    public LoginUseCase get() {
        // Every call yields a new LoginUseCase.
        return new LoginUseCase();
    }

    public static Factory<LoginUseCase> create() {
        return INSTANCE;
    }
}
