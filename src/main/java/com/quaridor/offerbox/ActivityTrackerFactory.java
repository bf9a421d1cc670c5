package com.quaridor.offerbox;

import android.content.Context;

import dagger.a.b_2;

import javax.inject.Provider;

public final class ActivityTrackerFactory implements b_2 {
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
		return new ActivityLifecycleTracker(contextProvider.get());
	}

	public static b_2<ActivityLifecycleTracker> create (Provider<Context> contextProvider) {
		return new ActivityTrackerFactory(contextProvider);
	}
}
