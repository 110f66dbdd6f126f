/*
 * Dagger Factory for OpenInvoiceUseCase, shared as a single static instance because it keeps no
 * fields.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenInvoiceUseCase_Factory implements Factory<OpenInvoiceUseCase> {
    private static final OpenInvoiceUseCase_Factory INSTANCE = new OpenInvoiceUseCase_Factory();

    @Override
    public OpenInvoiceUseCase get() {
        // Each call returns a new OpenInvoiceUseCase.
        return new OpenInvoiceUseCase();
    }

    public static Factory<OpenInvoiceUseCase> create() {
        return INSTANCE;
    }
}
