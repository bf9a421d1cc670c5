/*
 * Base activity for the app's screens. It reaches app-wide components through OfferBoxApp, shows
 * short snackbars and toasts, and sends an error message either to a network error dialog or to a
 * snackbar. Each setContentView overload then attaches a window-insets listener to the inflated
 * root, which pads the views from getInsetViews by the top system inset. The resumed flag follows
 * onResume and onPause, and onDestroy tears down the Rx subscriptions and any pending snackbar
 * task.
 */
package com.quaridor.offerbox;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.Toast;

import com.quaridor.offerbox.provider.OfferBoxComponent;
import com.quaridor.offerbox.ui.NetworkErrorDialog;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.RetrofitTransformer;

public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * Subclasses add their Rx subscriptions here and onDestroy unsubscribes them all; after that,
	 * a CompositeSubscription unsubscribes anything added to it at once.
	 */
	public rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
	private Snackbar snackbar;
	private boolean resumed = false;
	private Handler handler = new Handler();
	/**
	 * Dismisses whatever snackbar the field holds, and the null check covers the case where none
	 * was stored. onDestroy removes this task from the handler, so a pending post of it cannot run
	 * after the activity is destroyed.
	 */
	private Runnable dismissSnackbarTask = new Runnable() {
		@Override
		public void run() {
			if (snackbar != null) {
				snackbar.dismiss();
			}
		}
	};

	protected AppComponent getAppComponent() {
		return OfferBoxApp.get(this).getAppComponent();
	}

	protected OfferBoxComponent getDataProvider() {
		return OfferBoxApp.get(this).getOfferBoxComponent();
	}

	public void showSnackbar(String text) {
		Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
	}

	public void showSnackbarRes(int id) {
		Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), id, Snackbar.LENGTH_SHORT);
		snackbar.show();
	}

	protected void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs inside super.onCreate, so a subclass that calls setContentView after super.onCreate
		// gets initViews before its layout exists.
		initViews();
	}

	protected void initViews() {
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		applyWindowInsets();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		applyWindowInsets();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		applyWindowInsets();
	}

	@SuppressLint("NewApi")
	private void applyWindowInsets() {
		ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
		// Child 0 of the content frame is the layout root set by setContentView. With no root, or
		// with a root that does not fit system windows, no listener is attached.
		View rootView = contentView.getChildAt(0);
		if (rootView != null && android.support.v4.view.ViewCompat.getFitsSystemWindows(rootView)) {
			if (ActivityUtils.canUseWindowInsets()) {
				rootView.setOnApplyWindowInsetsListener(new WindowInsetsListener());
			}
		}
	}

	/**
	 * Override this to return false if the view does not want to consume
	 * insets.
	 */
	protected boolean isWindowInsetsEnabled() {
		return true;
	}

	/**
	 * Override this to return certain views that will receive top insets
	 * padding.
	 */
	protected View[] getInsetViews() {
		return null;
	}

	@SuppressLint("NewApi")
	final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
		@Override
		public WindowInsets onApplyWindowInsets(View v1, WindowInsets insets) {
			// apply the top inset as padding to specific views
			View[] views = getInsetViews();
			if (views != null) {
				int topInset = insets.getSystemWindowInsetTop();
				for (View view : views) {
					// Top padding is replaced, not added to, so repeated inset dispatches leave it
					// at the inset. For example, padding (8,16,8,8) with a top inset of 63 becomes
					// (8,63,8,8).
					view.setPadding(view.getPaddingLeft(), topInset, view.getPaddingRight(), view.getPaddingBottom());
				}
			}
			// Consume the top inset if enabled, otherwise use the default handling.
			return isWindowInsetsEnabled() ? insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), 0,
					insets.getStableInsetRight(), insets.getSystemWindowInsetBottom()) : v1.onApplyWindowInsets(insets);
		}
	}

	public void showMessage(String message) {
		// Check for a network-specific error
		if (RetrofitTransformer.isNetworkError(this, message)) {
			// Show a network error alert
			NetworkErrorDialog.show(this);
		} else {
			// Show a generic app-specific error via a SnackBar
			showSnackbar(message);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// resumed is true only between onResume and onPause; isScreenResumed reports it.
		resumed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}

	public boolean isScreenResumed() {
		return resumed;
	}

	@Override
	public void onDestroy() {
		subscriptions.unsubscribe();
		subscriptions.clear();
		handler.removeCallbacks(dismissSnackbarTask);
		super.onDestroy();
	}
}
