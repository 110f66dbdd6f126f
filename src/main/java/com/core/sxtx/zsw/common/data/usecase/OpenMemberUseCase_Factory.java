/*
 * Dagger Factory for OpenMemberUseCase, kept as one static instance because it holds no state.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenMemberUseCase_Factory implements Factory<OpenMemberUseCase> {
    private static final OpenMemberUseCase_Factory INSTANCE = new OpenMemberUseCase_Factory();

    @Override
    public OpenMemberUseCase get() {
        // Builds a new OpenMemberUseCase per call.
        return new OpenMemberUseCase();
    }

    public static Factory<OpenMemberUseCase> create() {
        return INSTANCE;
    }
}
