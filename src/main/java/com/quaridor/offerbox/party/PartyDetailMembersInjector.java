/*
 * Fills four injected fields of a PartyDetailActivity from Dagger providers handed in at
 * construction. The constructor, or create, stores the providers, and each injectFields call reads
 * one value from every provider and assigns it, after rejecting a null activity with
 * NullPointerException. injectMembers is the untyped MembersInjector entry point and only casts to
 * PartyDetailActivity before delegating.
 */
package com.quaridor.offerbox.party;

import com.quaridor.offerbox.provider.dao.PartyDetailDao;
import com.quaridor.offerbox.provider.dao.RecentBasicOfferDao;
import com.quaridor.offerbox.provider.dao.RecentBasicPartyDao;
import com.quaridor.offerbox.provider.rest.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartyDetailMembersInjector
        implements MembersInjector {

    private final Provider<RecentBasicOfferDao> detailStoreProvider;

    private final Provider<Api> apiProvider;

    private final Provider<PartyDetailDao> offerStoreProvider;

    private final Provider<RecentBasicPartyDao> partyStoreProvider;

    public PartyDetailMembersInjector(Provider<RecentBasicOfferDao> provider1,
                                      Provider<Api> provider2,
                                      Provider<PartyDetailDao> provider3,
                                      Provider<RecentBasicPartyDao> provider4) {
        // Each assert checks its provider only when Java assertions are enabled; otherwise a null
        // provider is stored without any check.
        assert (provider1 != null);
        this.detailStoreProvider = provider1;
        assert (provider2 != null);
        this.apiProvider = provider2;
        assert (provider3 != null);
        this.offerStoreProvider = provider3;
        assert (provider4 != null);
        this.partyStoreProvider = provider4;
    }

    public static MembersInjector<PartyDetailActivity> create(Provider<RecentBasicOfferDao> provider1, Provider<Api> provider2, Provider<PartyDetailDao> provider3, Provider<RecentBasicPartyDao> provider4) {
        return new PartyDetailMembersInjector(provider1, provider2, provider3, provider4);
    }

    public void injectFields(PartyDetailActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every call asks each provider for a value; offerRepository receives the
        // RecentBasicOfferDao and partyRepository receives the PartyDetailDao.
        activity.offerRepository = this.detailStoreProvider.get();
        activity.api = this.apiProvider.get();
        activity.partyRepository = this.offerStoreProvider.get();
        activity.basicPartyRepository = this.partyStoreProvider.get();
    }

    @Override
    public void injectMembers(Object instance) {
        // An instance of any other type fails the cast with ClassCastException.
        injectFields((PartyDetailActivity) instance);
    }
}
