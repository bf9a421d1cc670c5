/*
 * Dagger-style factory that builds the activity lifecycle callbacks by passing the tracker from
 * its provider to the module's provider method on every get call.
 */
package com.quaridor.offerbox;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityCallbacksFactory implements Factory {
	@Override
	public Object get () {
		return createActivityCallbacks();
	}

	private final AppModule module;
	private final Provider<ActivityLifecycleTracker> trackerProvider;

	public ActivityCallbacksFactory (AppModule module, Provider<ActivityLifecycleTracker> trackerProvider) {
		// The asserts run only when assertions are enabled.
		assert module != null;
		this.module = module;
		assert trackerProvider != null;
		this.trackerProvider = trackerProvider;
	}

	public Application.ActivityLifecycleCallbacks createActivityCallbacks () {
		// A null from the module throws a NullPointerException with this message instead of
		// entering the graph.
		return Preconditions.checkNotNull(
				module.provideActivityCallbacks(trackerProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Application.ActivityLifecycleCallbacks> create (AppModule module, Provider<ActivityLifecycleTracker> trackerProvider) {
		return new ActivityCallbacksFactory(module, trackerProvider);
	}
}
