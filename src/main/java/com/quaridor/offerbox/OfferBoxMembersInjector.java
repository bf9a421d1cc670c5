/*
 * Copies a SessionManager and the activity lifecycle callbacks from their providers into the
 * fields of an OfferBoxApp; DaggerAppComponent.inject calls it.
 */
package com.quaridor.offerbox;

import android.app.Application;

import com.quaridor.offerbox.provider.dao.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferBoxMembersInjector implements MembersInjector<OfferBoxApp> {
  private final Provider<SessionManager> databaseProvider;
  private final Provider<Application.ActivityLifecycleCallbacks> activityCallbacksProvider;

  public OfferBoxMembersInjector(Provider<SessionManager> databaseProvider, Provider<Application.ActivityLifecycleCallbacks> activityCallbacksProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider
    // surfaces as an exception in injectMembers.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert activityCallbacksProvider != null;
    this.activityCallbacksProvider = activityCallbacksProvider;
  }

  public static MembersInjector<OfferBoxApp> create(Provider<SessionManager> databaseProvider, Provider<Application.ActivityLifecycleCallbacks> activityCallbacksProvider) {
      return new OfferBoxMembersInjector(databaseProvider, activityCallbacksProvider);
  }

  @Override
  public void injectMembers(OfferBoxApp instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again. With the cached providers that DaggerAppComponent passes
    // in, repeated injection sets the same instances.
    instance.sessionManager = databaseProvider.get();
    instance.activityLifecycleCallbacks = activityCallbacksProvider.get();
  }

}
