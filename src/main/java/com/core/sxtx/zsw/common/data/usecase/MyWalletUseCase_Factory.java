/*
 * Dagger Factory for MyWalletUseCase, shared as one static instance because it has no fields.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyWalletUseCase_Factory implements Factory<MyWalletUseCase> {
    private static final MyWalletUseCase_Factory INSTANCE = new MyWalletUseCase_Factory();

    @Override
    public MyWalletUseCase get() {
        // Returns a new MyWalletUseCase on every call.
        return new MyWalletUseCase();
    }

    public static Factory<MyWalletUseCase> create() {
        return INSTANCE;
    }
}
