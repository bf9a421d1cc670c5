package com.quaridor.offerbox;

import javax.inject.Provider;

import com.quaridor.offerbox.utils.ApiErrorHandler;

import dagger.a.b_2;
import dagger.a.d;

import retrofit.ErrorHandler;

public final class ErrorHandlerFactory implements b_2 {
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
		return d.a(module.provideErrorHandler(utilsProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static b_2<ErrorHandler> create (AppModule module,
			Provider<ApiErrorHandler> utilsProvider) {
		return new ErrorHandlerFactory(module, utilsProvider);
	}
}
