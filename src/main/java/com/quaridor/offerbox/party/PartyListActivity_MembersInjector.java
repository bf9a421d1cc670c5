/*
 * Fills three fields of a PartyListActivity from providers handed in at construction: api from an
 * Api provider, partyStore from a RecentBasicPartyDao provider and offerTypeStore from an
 * OfferTypeDao provider. Each injectMembers call asks every provider anew, so whether instances
 * are shared depends on the providers passed in.
 */
package com.quaridor.offerbox.party;

import com.quaridor.offerbox.provider.dao.OfferTypeDao;
import com.quaridor.offerbox.provider.dao.RecentBasicPartyDao;
import com.quaridor.offerbox.provider.rest.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartyListActivity_MembersInjector implements MembersInjector<PartyListActivity> {
  private final Provider<Api> apiProvider;

  private final Provider<RecentBasicPartyDao> helperProvider;

  private final Provider<OfferTypeDao> repositoryProvider;

  public PartyListActivity_MembersInjector(
      Provider<Api> apiProvider,
      Provider<RecentBasicPartyDao> helperProvider,
      Provider<OfferTypeDao> repositoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PartyListActivity> create(
      Provider<Api> apiProvider,
      Provider<RecentBasicPartyDao> helperProvider,
      Provider<OfferTypeDao> repositoryProvider) {
    return new PartyListActivity_MembersInjector(apiProvider, helperProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(PartyListActivity instance) {
    // Null is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.partyStore = helperProvider.get();
    instance.offerTypeStore = repositoryProvider.get();
  }
}
