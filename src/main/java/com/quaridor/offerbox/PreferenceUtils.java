/*
 * Typed key-value helpers over the app's default SharedPreferences, plus named getters and setters
 * for a set of feature flags and timestamps. Each static method takes a Context and opens
 * PreferenceManager's default preferences for it. It then either reads a value with a
 * caller-supplied default or writes one through Editor.apply. The injectable instance keeps a
 * context for building NotificationPreference objects and stores the injected SharedPreferences in
 * a static field.
 */
package com.quaridor.offerbox;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.quaridor.offerbox.provider.dao.NotificationPreference;

import javax.inject.Inject;

/**
 * This class is to provide all static keys and methods related to the
 * preferences
 * 
 */
public class PreferenceUtils {

	/**
	 * These key names are what is stored in the preferences file. Renaming one leaves existing
	 * users' saved values under the old key, so each read falls back to its default.
	 */
	private final static String OFFERBOX_NEW_FLAG = "is_offerbox_new";
	private final static String OFFER_BOX_VIEW_NEW_FLAG = "is_offer_box_view_new";
	private final static String OFFER_LIST_ITEM_NEW_FLAG = "is_offer_list_item_new";

	private final static String USER_PROFILE_NEW_FLAG = "is_user_profile_new";
	private final static String CONTACT_US_NEW_FLAG = "is_contactus_new";
	private final static String HELP_NEW_FLAG = "is_help_new";

	private final static String DRAWER_MENU_NEW_FLAG = "is_drawer_menu_new";
	private final static String QR_CODE_SCAN_NEW_FLAG = "is_qrcode_scan_new";

	private final static String NOTIFICATION_NEW_FLAG = "is_notification_new";
	/**
	 * This key is stored as a long by the notification timestamp accessors, while
	 * APP_UPDATE_RECENT_MILIS is stored as a string. The type used to save a key must match its
	 * getter, because SharedPreferences throws ClassCastException on a mismatch.
	 */
	private final static String NOTIFICATION_RECENT_MILIS = "notification_recent_milis";
	private final static String APP_UPDATE_RECENT_MILIS = "app_update_recent_milis";
	private final static String NEW_LOVEDOFFER_LIST_FLAG = "is_new_loved_offer_list";
	private final static String UNREAD_COUNT_NEW = "is_unread_count_new";
	private final static String VIEWS_BUBBLE_SEEN_FLAG = "is_views_bubble_seen";

	/**
	 * Static, so each new PreferenceUtils replaces it for all instances and the last one
	 * constructed wins.
	 */
	private static SharedPreferences preferences;

	private final Context context;

	/**
	 * Package-private and injected with the context and SharedPreferences that Dagger supplies, as
	 * PreferenceUtilsFactory does.
	 */
	@Inject
	PreferenceUtils(Context context, SharedPreferences preferences) {
		PreferenceUtils.preferences = preferences;
		this.context = context;
	}

	/**
	 * Whether pushes are handled at all (read by the push service through OfferBoxApp).
	 */
	public NotificationPreference notificationPreference() {
		// Builds a new NotificationPreference from the stored context on every call.
		return new NotificationPreference(context);
	}

	public static void saveBoolean(Context c, String strKey, Boolean strValue) {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(c);
		SharedPreferences.Editor editor = sharedPref.edit();

		// strValue is a boxed Boolean, so passing null throws NullPointerException when it is
		// unboxed for putBoolean.
		editor.putBoolean(strKey, strValue);
		// apply updates the in-memory values at once and writes to disk in the background. A read
		// right after this call sees the new value even before the write finishes.
		editor.apply();
	}

	public static boolean getBoolean(Context c, String strKey, boolean defValue) {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(c);
		return sharedPref.getBoolean(strKey, defValue);
	}

	public static void saveString(Context c, String strKey, String strValue) {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(c);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(strKey, strValue);
		editor.apply();
	}

	/**
	 * For this and the other getters, the third argument (appVersion, defValue, isNew, isSeen) is
	 * only the value returned when the key is absent.
	 */
	public static String getString(Context c, String strKey, String qrCodeDefVal) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(c);
		return sharedPreferences.getString(strKey, qrCodeDefVal);
	}

	/**
	 * Stores an int, so read it back with getInt, not getLong.
	 */
	public static void saveInt(Context c, String strKey, int version) {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(c);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt(strKey, version);
		editor.apply();
	}

	public static long getLong(Context c, String strKey, long defValue) {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(c);
		return sharedPref.getLong(strKey, defValue);
	}

	public static void saveLong(Context c, String strKey, long strValue) {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(c);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putLong(strKey, strValue);
		editor.apply();
	}

	public static int getInt(Context c, String strKey, int appVersion) {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(c);
		return sharedPref.getInt(strKey, appVersion);
	}

	public static void setContactUsNew(Context c, boolean isNew) {
		saveBoolean(c, CONTACT_US_NEW_FLAG, isNew);
	}

	/**
	 * isNew is the fallback when the flag was never set. For example, isContactUsNew(c, true) on a
	 * fresh install returns true until setContactUsNew(c, false) runs.
	 */
	public static boolean isContactUsNew(Context c, boolean isNew) {
		return getBoolean(c, CONTACT_US_NEW_FLAG, isNew);
	}

	public static void setHelpNew(Context c, boolean isNew) {
		saveBoolean(c, HELP_NEW_FLAG, isNew);
	}

	public static boolean isHelpNew(Context c, boolean isNew) {
		return getBoolean(c, HELP_NEW_FLAG, isNew);
	}

	public static void setNewLovedOfferListFlag(Context c, boolean isNew) {
		saveBoolean(c, NEW_LOVEDOFFER_LIST_FLAG, isNew);
	}

	public static boolean isNewLovedOfferListFlag(Context c, boolean isNew) {
		return getBoolean(c, NEW_LOVEDOFFER_LIST_FLAG, isNew);
	}

	public static void setUserProfileNew(Context c, boolean isNew) {
		saveBoolean(c, USER_PROFILE_NEW_FLAG, isNew);
	}

	public static boolean isUserProfileNew(Context c, boolean isNew) {
		return getBoolean(c, USER_PROFILE_NEW_FLAG, isNew);
	}

	public static void setDrawerMenuNew(Context c, boolean isNew) {
		saveBoolean(c, DRAWER_MENU_NEW_FLAG, isNew);
	}

	public static boolean isDrawerMenuNew(Context c, boolean isNew) {
		return getBoolean(c, DRAWER_MENU_NEW_FLAG, isNew);
	}

	public static void setQrcodeScanNew(Context c, boolean isNew) {
		saveBoolean(c, QR_CODE_SCAN_NEW_FLAG, isNew);
	}

	public static boolean isQrcodeScanNew(Context c, boolean isNew) {
		return getBoolean(c, QR_CODE_SCAN_NEW_FLAG, isNew);
	}

	public static void setOfferboxNew(Context c, boolean isNew) {
		saveBoolean(c, OFFERBOX_NEW_FLAG, isNew);
	}

	public static void setOfferListItemNew(Context c, boolean isNew) {
		saveBoolean(c, OFFER_LIST_ITEM_NEW_FLAG, isNew);
	}

	public static boolean isOfferListItemNew(Context c, boolean isNew) {
		return getBoolean(c, OFFER_LIST_ITEM_NEW_FLAG, isNew);
	}

	public static void setOfferBoxViewNew(Context c, boolean isNew) {
		saveBoolean(c, OFFER_BOX_VIEW_NEW_FLAG, isNew);
	}

	public static boolean isOfferBoxViewNew(Context c, boolean isNew) {
		return getBoolean(c, OFFER_BOX_VIEW_NEW_FLAG, isNew);
	}

	public static void setUnreadCountNew(Context c, boolean isNew) {
		saveBoolean(c, UNREAD_COUNT_NEW, isNew);
	}

	public static boolean isUnreadCountNew(Context c, boolean isNew) {
		return getBoolean(c, UNREAD_COUNT_NEW, isNew);
	}

	public static void setViewsBubbleSeen(Context c, boolean isSeen) {
		saveBoolean(c, VIEWS_BUBBLE_SEEN_FLAG, isSeen);
	}

	public static boolean isViewsBubbleSeen(Context c, boolean isSeen) {
		return getBoolean(c, VIEWS_BUBBLE_SEEN_FLAG, isSeen);
	}

	public static void setNotificationNew(Context c, boolean isNew) {
		saveBoolean(c, NOTIFICATION_NEW_FLAG, isNew);
	}

	public static boolean isNotificationNew(Context c, boolean isNew) {
		return getBoolean(c, NOTIFICATION_NEW_FLAG, isNew);
	}

	public static long getNotificationRecentMilis(Context c) {
		// Returns 0 when no notification time has been saved.
		return getLong(c, NOTIFICATION_RECENT_MILIS, 0L);
	}

	public static void setNotificationRecentMilis(Context c, long millis) {
		saveLong(c, NOTIFICATION_RECENT_MILIS, millis);
	}

	/**
	 * Reads the String written by setAppUpdateRecentMilis. Saving a long under this key with
	 * saveLong would make this getString throw ClassCastException.
	 */
	public static String getAppUpdateRecentMilis(Context c) {
		return getString(c, APP_UPDATE_RECENT_MILIS, "");
	}

	public static void setAppUpdateRecentMilis(Context c, String rate) {
		saveString(c, APP_UPDATE_RECENT_MILIS, rate);
	}
}
