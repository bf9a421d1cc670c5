/*
 * Declares the singleton-scoped Dagger component built from AppModule. inject fills OfferBoxApp's
 * injected members, and each getter exposes one object from the graph to code outside injection.
 */
package com.quaridor.offerbox;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.PushNotifAckApi;
import com.quaridor.offerbox.utils.SoundPlayer;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
		modules = {
				AppModule.class
		}
)
public interface AppComponent {
	void inject(OfferBoxApp offerBoxApp);

	Context getContext();

	Api getApi();

	PushNotifAckApi getPushNotifAckApi();

	SharedPreferences getSharedPreferences();

	SessionManager getProviderHelper();

	SoundPlayer getAppUtils();
}
