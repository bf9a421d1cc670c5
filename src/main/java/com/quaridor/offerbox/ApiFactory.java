/*
 * Dagger-style factory for the REST Api. On each get it pulls the HTTP client, error handler and
 * request interceptor from their providers, hands them to the module's provideApi, and rejects a
 * null result.
 */
package com.quaridor.offerbox;

import com.quaridor.offerbox.provider.rest.Api;
import com.jakewharton.retrofit.Ok3Client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;

public final class ApiFactory implements Factory {
	@Override
	public Object get () {
		return createApi();
	}

	private final AppModule module;
	private final Provider<Ok3Client> clientProvider;
	private final Provider<ErrorHandler> errorHandlerProvider;
	private final Provider<RequestInterceptor> interceptorProvider;

	/**
	 * The module and all three providers must be non-null; the asserts check this only when
	 * assertions are enabled.
	 */
	public ApiFactory (AppModule module, Provider<Ok3Client> clientProvider,
			Provider<ErrorHandler> errorHandlerProvider, Provider<RequestInterceptor> interceptorProvider) {
		assert module != null;
		this.module = module;
		assert clientProvider != null;
		this.clientProvider = clientProvider;
		assert errorHandlerProvider != null;
		this.errorHandlerProvider = errorHandlerProvider;
		assert interceptorProvider != null;
		this.interceptorProvider = interceptorProvider;
	}

	public Api createApi () {
		// Java evaluates the arguments left to right, so the providers are asked in client, error
		// handler, interceptor order.
		return Preconditions.checkNotNull(module.provideApi(clientProvider.get(), errorHandlerProvider.get(), interceptorProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Api> create (AppModule module, Provider<Ok3Client> clientProvider,
			Provider<ErrorHandler> errorHandlerProvider, Provider<RequestInterceptor> interceptorProvider) {
		return new ApiFactory(module, clientProvider, errorHandlerProvider, interceptorProvider);
	}
}
