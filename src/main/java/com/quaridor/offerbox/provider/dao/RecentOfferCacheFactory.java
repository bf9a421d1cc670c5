/*
 * Dagger factory that builds a new RecentOfferCache on each get() call, pulling the DAO, shared
 * preferences and Api from their providers at that moment. The constructor checks the providers
 * for null only through assert statements, which run only when assertions are enabled.
 */
package com.quaridor.offerbox.provider.dao;

import android.content.SharedPreferences;

import com.quaridor.offerbox.provider.model.RecentOffer;
import com.quaridor.offerbox.provider.rest.Api;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RecentOfferCacheFactory implements Factory<RecentOfferCache> {
    private final Provider<RuntimeExceptionDao<RecentOffer, String>> daoProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<Api> apiProvider;

    public RecentOfferCacheFactory(Provider<RuntimeExceptionDao<RecentOffer, String>> daoProvider, 
            Provider<SharedPreferences> preferencesProvider, 
            Provider<Api> apiProvider) {  
        assert daoProvider != null;
        this.daoProvider = daoProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public RecentOfferCache get() {  
        // Argument order must match the RecentOfferCache constructor: dao, then preferences, then
        // api.
        return new RecentOfferCache(daoProvider.get(), preferencesProvider.get(), apiProvider.get());
    }

    /**
     * Static entry point that returns the factory typed as Factory<RecentOfferCache>.
     */
    public static Factory<RecentOfferCache> create(Provider<RuntimeExceptionDao<RecentOffer, String>> daoProvider, Provider<SharedPreferences> preferencesProvider, Provider<Api> apiProvider) {  
        return new RecentOfferCacheFactory(daoProvider, preferencesProvider, apiProvider);
    }
}
