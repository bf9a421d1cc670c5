/*
 * Sets up process-wide state when Android creates the app. onCreate builds the app component and
 * injects the session manager and lifecycle callbacks. It then builds the database component from
 * the stored user, so that order cannot change. A user component exists only while
 * createUserComponent has run and releaseUserComponent has not. Other code reaches all of this
 * through get(context).
 */
package com.quaridor.offerbox;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.evernote.android.job.JobManager;
import com.quaridor.offerbox.provider.DaggerOfferBoxComponent;
import com.quaridor.offerbox.provider.OfferBoxComponent;
import com.quaridor.offerbox.provider.UserComponent;
import com.quaridor.offerbox.provider.dao.DatabaseModule;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.job.OfferBoxJobCreator;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.utils.ImageLoader;
import com.quaridor.offerbox.utils.RetrofitTransformer;

import java.io.File;

import quaridor.referboss.ReferBoss;

/**
 * The application: builds the app-wide and the database components, and joins what runs from the
 * start (activity tracker, job creator, referral feed, image loader and folder).
 */
public class OfferBoxApp extends Application {

	/**
	 * Folder for downloaded, shared and camera images; set by initImageDirectory.
	 */
	public static String imageDirectory;

	/**
	 * Lets the static initImageDirectory reach the app's files folder; it is null until onCreate
	 * runs, and then the fallback is skipped.
	 */
	private static OfferBoxApp instance;

	// Filled by OfferBoxMembersInjector.
	SessionManager sessionManager;
	ActivityLifecycleCallbacks activityLifecycleCallbacks;

	private AppComponent appComponent;
	private OfferBoxComponent offerBoxComponent;
	private UserComponent userComponent;

	/**
	 * Casts the application context, so it throws ClassCastException if the running Application is
	 * another class.
	 */
	public static OfferBoxApp get(Context context) {
		return (OfferBoxApp) context.getApplicationContext();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		appComponent = DaggerAppComponent.builder().setAppModule(new AppModule(this)).build();
		// Must precede the next statement, which reads sessionManager; reversing them would
		// dereference a null field.
		appComponent.inject(this);
		offerBoxComponent = DaggerOfferBoxComponent.builder()
				.setModule(new DatabaseModule(sessionManager.getUser()))
				.setComponent(appComponent)
				.build();
		// A user saved in an earlier run keeps the stores that logout clears.
		if (sessionManager.isLoggedIn()) {
			createUserComponent(sessionManager.getUser());
		}

		registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
		RetrofitTransformer.init(this);
		ImageLoader.init(this);
		JobManager.create(this).addJobCreator(new OfferBoxJobCreator());
		ReferBoss.feed(this, getPackageName());
		initImageDirectory();
	}

	public AppComponent getAppComponent() {
		return appComponent;
	}

	public OfferBoxComponent getOfferBoxComponent() {
		return offerBoxComponent;
	}

	/**
	 * Builds a new wrapper around the shared preferences on every call; nothing is cached.
	 */
	public PreferenceUtils getPreferences() {
		return new PreferenceUtils(this, appComponent.getSharedPreferences());
	}

	public void createUserComponent(User user) {
		userComponent = new UserComponent(this);
	}

	public UserComponent getUserComponent() {
		return userComponent;
	}

	public void releaseUserComponent() {
		userComponent = null;
	}

	/**
	 * Sets imageDirectory to Pictures/OfferBox on the shared storage and creates it if missing.
	 */
	public static void initImageDirectory() {
		File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "OfferBox");
		// The fallback runs only when the folder is missing, mkdirs fails and instance is set.
		// Before onCreate, a failed mkdirs still leaves the shared path as the result.
		if (!directory.exists() && !directory.mkdirs() && instance != null) {
			// Shared storage unavailable: keep the images in the app's own files.
			directory = new File(instance.getFilesDir(), "OfferBox");
			directory.mkdirs();
		}
		imageDirectory = directory.getAbsolutePath();
	}
}
