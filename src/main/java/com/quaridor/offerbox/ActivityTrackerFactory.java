/*
 * Dagger-style factory that builds a new ActivityLifecycleTracker from the provided Context each
 * time get or createTracker is called.
 */
package com.quaridor.offerbox;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityTrackerFactory implements Factory {
	@Override
	public Object get () {
		return createTracker();
	}

	private final Provider<Context> contextProvider;

	public ActivityTrackerFactory (Provider<Context> contextProvider) {
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	public ActivityLifecycleTracker createTracker () {
		// Calls the package-private constructor directly, which works because the factory shares
		// its package.
		return new ActivityLifecycleTracker(contextProvider.get());
	}

	public static Factory<ActivityLifecycleTracker> create (Provider<Context> contextProvider) {
		return new ActivityTrackerFactory(contextProvider);
	}
}
