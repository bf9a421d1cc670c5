/*
 * Keeps the signed-in session. saveUser stores the user as JSON in the injected preferences, marks
 * the session as logged in, and creates the per-user component. logout clears those preferences,
 * calls resetDatabase on the local store, disables the settings store, and releases that
 * component. registerGcm sends the Firebase token to the push-registration endpoint on an IO
 * scheduler and records the flag the server returns. Login and last QR scan times are TickTimer
 * readings kept under their own keys.
 */
package com.quaridor.offerbox.provider.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.provider.UserComponent;
import com.quaridor.offerbox.provider.model.RegisterGCMRequest;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.utils.GsonUtils;
import com.quaridor.offerbox.utils.TickTimer;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@Singleton
public class SessionManager {
    Context context;
    private SharedPreferences preferences;

    @Inject
    public SessionManager(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public void saveUser(User user) {
        // The JSON is written before the logged-in flag, and the user component is created only
        // after both edits are applied.
        String userJsonString = new Gson().toJson(user);
        preferences.edit().putString("user_information", userJsonString).apply();
        preferences.edit().putBoolean("logged_in", true).apply();
        OfferBoxApp.get(context).createUserComponent(user);
    }

    public User getUser() {
        // With nothing stored, Gson.fromJson receives a null string and returns null, so getUser
        // gives null before any saveUser call and after logout.
        String json = preferences.getString("user_information", null);
        return new Gson().fromJson(json, User.class);
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("logged_in", false);
    }

    public void logout() {
        // clear() also drops is_gcm_registered; the next call writes that key back explicitly as
        // false.
        preferences.edit().clear().apply();
        setGcmRegistered(false);
        // The component is used without a null check, so logout needs a user component to already
        // exist, for example one created by saveUser.
        UserComponent db = OfferBoxApp.get(context).getUserComponent();
        db.localStore().resetDatabase();
        db.settingsStore().setEnabled(false);
        // Released last, because the two calls above still go through it.
        OfferBoxApp.get(context).releaseUserComponent();
    }

    public void setGcmRegistered(boolean isRegistered) {
        preferences.edit().putBoolean("is_gcm_registered", isRegistered).apply();
    }

    public boolean isGcmRegistered() {
        return preferences.getBoolean("is_gcm_registered", false);
    }

    public void registerGcm() {
        Log.d("--", "registerGCM.. ");
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                // Emits a single value, the response flag. Any exception, including a null
                // response reaching isFlag(), is sent to onError instead.
                Subscriber subscriber = (Subscriber) o;
                try {
                    String token = FirebaseInstanceId.getInstance().getToken();
                    Response response = OfferBoxApp.get(context).getAppComponent().getApi()
                            .registerPushNotification(new RegisterGCMRequest(context, token));
                    Log.d("true----->", "" + GsonUtils.toJson(response));
                    subscriber.onNext(response.isFlag());
                } catch (Exception e) {
                    Log.d("False------->", "" + e.toString());
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                // The server's flag is stored as returned; a false reply marks the session as not
                // registered.
                setGcmRegistered((boolean) o);
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                ((Throwable) o).printStackTrace();
            }
        });
    }

    /**
     * Returns 0 when no scan time has been stored. These times go through PreferenceUtils, not
     * the injected preferences.
     */
    public long getLastQrScanTime(Context context) {
        return PreferenceUtils.getLong(context, "current_qr_scan_time", 0L);

    }

    public void setLastQrScanTime(Context context) {
        // Storage goes through the context passed in, not the context field.
        PreferenceUtils.saveLong(context, "current_qr_scan_time", TickTimer.currentTime());
    }

    /**
     * Static, so it can be called without a SessionManager; it returns 0 when no login time has
     * been stored.
     */
    public static long getLoginTime(Context context) {
        return PreferenceUtils.getLong(context, "current_login_time", 0L);

    }

    public static void setLoginTime(Context context) {
        PreferenceUtils.saveLong(context, "current_login_time", TickTimer.currentTime());
    }
}
