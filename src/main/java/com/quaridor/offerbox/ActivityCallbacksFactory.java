package com.quaridor.offerbox;

import android.app.Application;

import dagger.a.b_2;
import dagger.a.d;

import javax.inject.Provider;

public final class ActivityCallbacksFactory implements b_2 {
	@Override
	public Object get () {
		return createActivityCallbacks();
	}

	private final AppModule module;
	private final Provider<ActivityLifecycleTracker> trackerProvider;

	public ActivityCallbacksFactory (AppModule module, Provider<ActivityLifecycleTracker> trackerProvider) {
		assert module != null;
		this.module = module;
		assert trackerProvider != null;
		this.trackerProvider = trackerProvider;
	}

	public Application.ActivityLifecycleCallbacks createActivityCallbacks () {
		return d.a(
				module.provideActivityCallbacks(trackerProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static b_2<Application.ActivityLifecycleCallbacks> create (AppModule module, Provider<ActivityLifecycleTracker> trackerProvider) {
		return new ActivityCallbacksFactory(module, trackerProvider);
	}
}
