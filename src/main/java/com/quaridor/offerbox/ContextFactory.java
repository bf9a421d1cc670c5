package com.quaridor.offerbox;

import android.content.Context;

import dagger.a.b_2;
import dagger.a.d;

public final class ContextFactory implements b_2 {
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
		return d.a(module.provideContext(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static b_2<Context> create (
			AppModule module) {
		return new ContextFactory(module);
	}
}
