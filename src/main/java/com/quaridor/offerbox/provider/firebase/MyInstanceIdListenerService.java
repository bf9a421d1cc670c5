/*
 * When Firebase refreshes the instance token, a logged-in session is marked as not registered and
 * registration is started again through SessionManager; a logged-out session is left unchanged.
 */
package com.quaridor.offerbox.provider.firebase;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyInstanceIdListenerService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        SessionManager sessionManager = OfferBoxApp.get(this).getAppComponent().getProviderHelper();
        if (sessionManager.isLoggedIn()) {
            sessionManager.setGcmRegistered(false);
            sessionManager.registerGcm();
        }
    }
}
