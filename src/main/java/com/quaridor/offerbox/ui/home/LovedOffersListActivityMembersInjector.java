/*
 * Injects four dependencies into a LovedOffersListActivity through Dagger's MembersInjector
 * contract. The constructor, usually reached through create, keeps one Provider per dependency.
 * Each injectMembers call asks every provider for a value and writes it directly into a field of
 * the activity, so those fields must stay reachable from this package. A null activity is rejected
 * with NullPointerException before any provider is touched.
 */
package com.quaridor.offerbox.ui.home;

import com.quaridor.offerbox.provider.dao.RecentBasicOfferDao;
import com.quaridor.offerbox.provider.dao.RecentBasicPartyDao;
import com.quaridor.offerbox.provider.dao.RecentOfferCache;
import com.quaridor.offerbox.provider.rest.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LovedOffersListActivityMembersInjector implements MembersInjector<LovedOffersListActivity> {
  private final Provider<Api> apiProvider;
  private final Provider<RecentBasicOfferDao> contentProvider;
  private final Provider<RecentOfferCache> sessionProvider;
  private final Provider<RecentBasicPartyDao> notificationStoreProvider;

  public LovedOffersListActivityMembersInjector(
      Provider<Api> apiProvider, Provider<RecentBasicOfferDao> contentProvider, Provider<RecentOfferCache> sessionProvider, Provider<RecentBasicPartyDao> notificationStoreProvider) {  
    // The asserts check only with assertions enabled; without them a null provider is kept and
    // throws NullPointerException inside injectMembers.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contentProvider != null;
    this.contentProvider = contentProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert notificationStoreProvider != null;
    this.notificationStoreProvider = notificationStoreProvider;
  }

  public static MembersInjector<LovedOffersListActivity> create(Provider<Api> apiProvider,
      Provider<RecentBasicOfferDao> contentProvider,
      Provider<RecentOfferCache> sessionProvider,
      Provider<RecentBasicPartyDao> notificationStoreProvider) {  
      return new LovedOffersListActivityMembersInjector(apiProvider, contentProvider, sessionProvider, notificationStoreProvider);
  }

  @Override
  public void injectMembers(LovedOffersListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Pairings to keep when editing: contentProvider gives RecentBasicOfferDao to offerStore,
    // sessionProvider gives RecentOfferCache to offerRepo, and notificationStoreProvider gives
    // RecentBasicPartyDao to cacheStore.
    instance.api = apiProvider.get();
    instance.offerStore = contentProvider.get();
    instance.offerRepo = sessionProvider.get();
    instance.cacheStore = notificationStoreProvider.get();
  }

}
