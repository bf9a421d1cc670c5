/*
 * Fills eight dependency fields of a MainActivity for Dagger. The constructor, usually reached
 * through create, keeps one Provider per dependency. injectMembers rejects a null activity with
 * NullPointerException, then calls get on each provider once and assigns the result directly to a
 * field of the activity, so those fields cannot be private. Every call repeats all eight lookups,
 * and whether the same objects come back each time is up to each provider.
 */
package com.quaridor.offerbox.ui.home;

import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.provider.dao.BannerDataRepository;
import com.quaridor.offerbox.provider.dao.NotificationDao;
import com.quaridor.offerbox.provider.dao.OfferTypeDao;
import com.quaridor.offerbox.provider.dao.RecentBasicOfferDao;
import com.quaridor.offerbox.provider.dao.RecentOfferCache;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.rest.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SessionManager> dataStoreProvider;
  private final Provider<Api> apiProvider;
  private final Provider<NotificationDao> userStoreProvider;
  private final Provider<RecentOfferCache> settingsProvider;
  private final Provider<RecentBasicOfferDao> sessionProvider;
  private final Provider<OfferTypeDao> offerStoreProvider;
  private final Provider<BannerDataRepository> notificationStoreProvider;
  private final Provider<PreferenceUtils> appProvider;

  public MainActivityMembersInjector(
      Provider<SessionManager> dataStoreProvider, Provider<Api> apiProvider, Provider<NotificationDao> userStoreProvider, Provider<RecentOfferCache> settingsProvider, Provider<RecentBasicOfferDao> sessionProvider, Provider<OfferTypeDao> offerStoreProvider, Provider<BannerDataRepository> notificationStoreProvider, Provider<PreferenceUtils> appProvider) {  
    // These asserts fire only with assertions enabled; otherwise a null provider is kept and
    // surfaces as NullPointerException when injectMembers calls its get.
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert offerStoreProvider != null;
    this.offerStoreProvider = offerStoreProvider;
    assert notificationStoreProvider != null;
    this.notificationStoreProvider = notificationStoreProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<SessionManager> dataStoreProvider,
      Provider<Api> apiProvider,
      Provider<NotificationDao> userStoreProvider,
      Provider<RecentOfferCache> settingsProvider,
      Provider<RecentBasicOfferDao> sessionProvider,
      Provider<OfferTypeDao> offerStoreProvider,
      Provider<BannerDataRepository> notificationStoreProvider,
      Provider<PreferenceUtils> appProvider) {  
      return new MainActivityMembersInjector(dataStoreProvider, apiProvider, userStoreProvider, settingsProvider, sessionProvider, offerStoreProvider, notificationStoreProvider, appProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Pairings to keep when editing: dataStoreProvider fills userStore, userStoreProvider fills
    // unseenStore, settingsProvider fills syncStore, sessionProvider gives RecentBasicOfferDao to
    // offerTypeStore, offerStoreProvider gives OfferTypeDao to offerCache,
    // notificationStoreProvider fills bannerStore, and appProvider fills prefs.
    instance.userStore = dataStoreProvider.get();
    instance.api = apiProvider.get();
    instance.unseenStore = userStoreProvider.get();
    instance.syncStore = settingsProvider.get();
    instance.offerTypeStore = sessionProvider.get();
    instance.offerCache = offerStoreProvider.get();
    instance.bannerStore = notificationStoreProvider.get();
    instance.prefs = appProvider.get();
  }

}
