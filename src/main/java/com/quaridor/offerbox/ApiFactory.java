package com.quaridor.offerbox;

import com.quaridor.offerbox.provider.rest.Api;
import com.jakewharton.a.a_2;

import dagger.a.b_2;
import dagger.a.d;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;

public final class ApiFactory implements b_2 {
	@Override
	public Object get () {
		return createApi();
	}

	private final AppModule module;
	private final Provider<a_2> clientProvider;
	private final Provider<ErrorHandler> errorHandlerProvider;
	private final Provider<RequestInterceptor> interceptorProvider;

	public ApiFactory (AppModule module, Provider<a_2> clientProvider,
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
		return d.a(module.provideApi(clientProvider.get(), errorHandlerProvider.get(), interceptorProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static b_2<Api> create (AppModule module, Provider<a_2> clientProvider,
			Provider<ErrorHandler> errorHandlerProvider, Provider<RequestInterceptor> interceptorProvider) {
		return new ApiFactory(module, clientProvider, errorHandlerProvider, interceptorProvider);
	}
}
