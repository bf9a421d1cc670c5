/*
 * Dagger members injector that fills five fields of an OfferDetailsActivity from five providers.
 * The constructor only stores the providers; injectMembers asks each provider for a value on every
 * call and writes it into the matching field, so whether activities share an instance depends on
 * each provider. create is a static factory that builds the injector with the same five arguments
 * in the same order.
 */
package com.quaridor.offerbox.ui.offer;

import com.quaridor.offerbox.provider.dao.NotificationDao;
import com.quaridor.offerbox.provider.dao.PartyDetailDao;
import com.quaridor.offerbox.provider.dao.RecentOfferCache;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.utils.SoundPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferDetailsActivityMembersInjector implements MembersInjector<OfferDetailsActivity> {
  private final Provider<SoundPlayer> utilsProvider;
  private final Provider<Api> apiProvider;
  private final Provider<RecentOfferCache> offerRepositoryProvider;
  private final Provider<NotificationDao> userRepositoryProvider;
  private final Provider<PartyDetailDao> marketRepositoryProvider;

  /**
   * Each provider must be non-null; these asserts check that only when assertions are enabled at
   * runtime.
   */
  public OfferDetailsActivityMembersInjector(Provider<SoundPlayer> utilsProvider, Provider<Api> apiProvider, Provider<RecentOfferCache> offerRepositoryProvider, Provider<NotificationDao> userRepositoryProvider, Provider<PartyDetailDao> marketRepositoryProvider) {  
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert offerRepositoryProvider != null;
    this.offerRepositoryProvider = offerRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert marketRepositoryProvider != null;
    this.marketRepositoryProvider = marketRepositoryProvider;
  }

  public static MembersInjector<OfferDetailsActivity> create(Provider<SoundPlayer> utilsProvider, Provider<Api> apiProvider, Provider<RecentOfferCache> offerRepositoryProvider, Provider<NotificationDao> userRepositoryProvider, Provider<PartyDetailDao> marketRepositoryProvider) {  
      return new OfferDetailsActivityMembersInjector(utilsProvider, apiProvider, offerRepositoryProvider, userRepositoryProvider, marketRepositoryProvider);
  }

  @Override
  public void injectMembers(OfferDetailsActivity instance) {  
    // A null target is rejected up front with an explicit NullPointerException message, before any
    // provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field names do not follow provider names: the SoundPlayer goes to likeTracker,
    // RecentOfferCache to offerStore, NotificationDao to viewedStore and PartyDetailDao to
    // sessionStore; keep this mapping if constructor parameters change.
    instance.likeTracker = utilsProvider.get();
    instance.api = apiProvider.get();
    instance.offerStore = offerRepositoryProvider.get();
    instance.viewedStore = userRepositoryProvider.get();
    instance.sessionStore = marketRepositoryProvider.get();
  }
}
