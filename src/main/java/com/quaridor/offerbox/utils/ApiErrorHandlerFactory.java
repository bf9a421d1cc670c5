/*
 * Dagger factory for ApiErrorHandler: get() and newInstance() each build a new handler, taking a
 * Context from the provider at call time, and create() is the static way to obtain the factory.
 */
package com.quaridor.offerbox.utils;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ApiErrorHandlerFactory implements Factory {

    private final Provider<Context> contextProvider;

    public ApiErrorHandlerFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public ApiErrorHandler newInstance() {
        return new ApiErrorHandler(contextProvider.get());
    }

    public static Factory<ApiErrorHandler> create(
            Provider<Context> contextProvider) {
        return new ApiErrorHandlerFactory(contextProvider);
    }
}
