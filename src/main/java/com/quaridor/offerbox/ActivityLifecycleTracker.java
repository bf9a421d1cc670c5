/*
 * Keeps the list of started, not yet stopped activities so it can tell when the first activity
 * starts and when the last one stops. The first start records the login time through
 * SessionManager.
 */
package com.quaridor.offerbox;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.quaridor.offerbox.provider.dao.SessionManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
	private final List<Activity> activities = new ArrayList();
	Context context;
	OfferBoxApp app;

	@Inject
	ActivityLifecycleTracker (Context context) {
		this.context = context;
		this.app = OfferBoxApp.get(context);
	}

	public void onActivityCreated (Activity activity, Bundle savedInstanceState) {
	}

	public void onActivityStarted (Activity activity) {
		// Checked before adding, so the hook fires only on the empty-to-one transition.
		if (activities.isEmpty()) {
			onFirstActivityStarted();
		}

		activities.add(activity);
	}

	public void onActivityResumed (Activity activity) {
	}

	public void onActivityPaused (Activity activity) {
	}

	public void onActivityStopped (Activity activity) {
		// Removes one matching entry; an activity started twice needs two stops before the list
		// empties.
		activities.remove(activity);
		if (activities.isEmpty()) {
			onLastActivityStopped();
		}
	}

	public void onActivitySaveInstanceState (Activity activity, Bundle outState) {
	}

	public void onActivityDestroyed (Activity activity) {
	}

	public void onFirstActivityStarted () {
		SessionManager.setLoginTime(this.context);
	}

	public void onLastActivityStopped () {
	}
}
