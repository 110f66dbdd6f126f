/*
 * Dagger Factory for MyCourseListUseCase, shared through a single static instance because it holds
 * no state.
 */
package com.core.sxtx.zsw.common.data.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCourseListUseCase_Factory implements Factory<MyCourseListUseCase> {
    private static final MyCourseListUseCase_Factory INSTANCE = new MyCourseListUseCase_Factory();

    @Override
    public MyCourseListUseCase get() {
        // Builds a fresh use case on each call.
        return new MyCourseListUseCase();
    }

    public static Factory<MyCourseListUseCase> create() {
        return INSTANCE;
    }
}
