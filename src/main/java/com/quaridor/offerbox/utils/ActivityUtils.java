/*
 * Groups stateless static helpers that the screens call directly; the class keeps no state between
 * calls. Most helpers read a system service, the display metrics or Build constants on each call.
 * The intent helpers either return an Intent for the caller to start, or start it themselves and
 * handle a missing app as each method shows.
 */
package com.quaridor.offerbox.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.text.HtmlCompat;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quaridor.offerbox.provider.model.Device;

import java.util.Locale;
import java.util.UUID;

/**
 * Static helpers the screens share: connectivity, keyboard, html text, counts, device details,
 * screen size and the intents that leave the app (map, dialer, settings, Play Store).
 */
public class ActivityUtils {

	private ActivityUtils() {
	}

	/**
	 * Window insets listeners exist from Lollipop (API 21) on.
	 */
	public static boolean canUseWindowInsets() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getSystemService can return null, which is read as no network.
		if (connectivityManager == null) {
			return false;
		}
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// A network that exists but is still connecting counts as unavailable.
		return networkInfo != null && networkInfo.isConnected();
	}

	public static void hideKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		// Without a focused view the decor view's window token is used, so the keyboard can still
		// be hidden.
		if (view == null) {
			view = activity.getWindow().getDecorView();
		}
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Null text gives an empty Spanned.
	 */
	public static Spanned fromHtml(Context context, String html) {
		return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
	}

	/**
	 * 999 stays "999", 1500 becomes "1.5K", 2000000 becomes "2M".
	 */
	public static String formatCount(int count) {
		if (count < 1000) {
			return String.valueOf(count);
		}
		if (count < 1000000) {
			return trimDecimal(count / 1000f) + "K";
		}
		// A million and above: 2500000 / 1000000 = 2.5, which gives "2.5M".
		return trimDecimal(count / 1000000f) + "M";
	}

	private static String trimDecimal(float value) {
		// Rounds down to one decimal before formatting: 1599 gives 1.599, floor(15.99) / 10 = 1.5,
		// so the text is "1.5". 1000 gives "1.0", whose ".0" is cut to "1". Locale.US keeps the
		// dot as the separator.
		String text = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
		return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
	}

	/**
	 * A random id for records made on the device before the server knows them.
	 */
	public static String generateId() {
		// A random (version 4) UUID, so ids made on different devices practically never collide.
		return UUID.randomUUID().toString();
	}

	public static Device getDeviceInfo(Context context) {
		return new Device(Build.MANUFACTURER, Build.MODEL);
	}

	public static String getDeviceId(Context context) {
		// Reads Settings.Secure.ANDROID_ID through the content resolver on each call.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// Both screen sizes are in pixels, not dp.
		return displayMetrics.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		return displayMetrics.heightPixels;
	}

	public static int dpToPx(Context context, int dp) {
		// Scales by the display density and rounds: 8 dp at density 2.0 gives 16 px, and at 1.5
		// gives 12 px.
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
	}

	/**
	 * The map link from the server is opened as it is; a plain address becomes a geo query.
	 */
	public static Intent createMapIntent(Context context, String mapLink) {
		// Links starting with http (https too) or geo: are parsed unchanged. Anything else, null
		// included, becomes geo:0,0?q= plus the encoded text, so a street name turns into a map
		// search for it.
		Uri uri = mapLink != null && (mapLink.startsWith("http") || mapLink.startsWith("geo:"))
				? Uri.parse(mapLink)
				: Uri.parse("geo:0,0?q=" + Uri.encode(mapLink == null ? "" : mapLink));
		return new Intent(Intent.ACTION_VIEW, uri);
	}

	public static void dialNumber(Context context, String number) {
		// The dialer opens with the number filled in and places no call, so no CALL_PHONE
		// permission is needed.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The request code comes back through onActivityResult when the user returns.
	 */
	public static void openAppSettings(Activity activity, int requestCode) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The package: URI selects this app's own details page.
		intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Opens the app's page in the Play Store app, or in the browser when there is none.
	 */
	public static void openPlayStore(Context context) {
		String packageName = context.getPackageName();
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			// Reached only when no app handles the market: scheme.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
		}
	}

	/**
	 * Before Android 6.0 (M), permissions are granted at install time.
	 */
	public static boolean hasCameraPermission(Context context) {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
				|| ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean hasStoragePermission(Context context) {
		// Checks only the write permission, with the same API 23 rule as the camera check.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
				|| ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}
}
