/*
 * Dagger-style factory that hands out the Context stored in the module, failing with a
 * NullPointerException if the module was built with a null Context.
 */
package com.quaridor.offerbox;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {
	@Override
	public Object get () {
		return createContext();
	}

	private final AppModule module;

	public ContextFactory (AppModule module) {
		assert module != null;
		this.module = module;
	}

	public Context createContext () {
		return Preconditions.checkNotNull(module.provideContext(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Context> create (
			AppModule module) {
		return new ContextFactory(module);
	}
}
