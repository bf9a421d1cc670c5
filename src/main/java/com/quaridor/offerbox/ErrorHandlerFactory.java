/*
 * Dagger-style factory for the Retrofit ErrorHandler. Each get takes an ApiErrorHandler from its
 * provider and passes it through the module, which returns it unchanged as the ErrorHandler.
 */
package com.quaridor.offerbox;

import javax.inject.Provider;

import com.quaridor.offerbox.utils.ApiErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit.ErrorHandler;

public final class ErrorHandlerFactory implements Factory {
	@Override
	public Object get () {
		return createErrorHandler();
	}

	private final AppModule module;
	private final Provider<ApiErrorHandler> utilsProvider;

	public ErrorHandlerFactory (AppModule module,
			Provider<ApiErrorHandler> utilsProvider) {
		assert module != null;
		this.module = module;
		assert utilsProvider != null;
		this.utilsProvider = utilsProvider;
	}

	public ErrorHandler createErrorHandler () {
		// The module method only upcasts, so this check fails only if the provider itself returns
		// null.
		return Preconditions.checkNotNull(module.provideErrorHandler(utilsProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ErrorHandler> create (AppModule module,
			Provider<ApiErrorHandler> utilsProvider) {
		return new ErrorHandlerFactory(module, utilsProvider);
	}
}
