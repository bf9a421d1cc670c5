/*
 * Builds AuthHeaderInterceptor instances for Dagger injection. get and newCache each take a
 * Context and SharedPreferences from the stored providers and build a new interceptor, so nothing
 * is cached between calls.
 */
package com.quaridor.offerbox.utils;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class CacheFactory implements dagger.internal.Factory<AuthHeaderInterceptor>
{
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> prefsProvider;
    
    public CacheFactory(Provider<Context> contextProvider, Provider<SharedPreferences> prefsProvider)
    {
        // These asserts run only when the JVM has assertions enabled. Otherwise null providers are
        // accepted here and fail later, in newCache.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }
    
    @Override
    public AuthHeaderInterceptor get()
    {
        return newCache();
    }
    
    public AuthHeaderInterceptor newCache()
    {
        return new AuthHeaderInterceptor(contextProvider.get(), prefsProvider.get());
    }
    
    public static dagger.internal.Factory<AuthHeaderInterceptor> create(Provider<Context> contextProvider, Provider<SharedPreferences> prefsProvider)
    {
        return new CacheFactory(contextProvider, prefsProvider);
    }
}
