/*
 * A Dagger members injector that sets UserProfileActivity's userStore and api fields from two
 * Providers, calling get() on each per injection. injectMembers delegates straight to
 * injectFields.
 */
package com.quaridor.offerbox.ui.user;

import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.rest.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileMembersInjector implements MembersInjector<UserProfileActivity> {
  private final Provider<SessionManager> userStoreProvider;

  private final Provider<Api> apiProvider;

  public UserProfileMembersInjector(Provider<SessionManager> userStoreProvider,
      Provider<Api> apiProvider) {
    // These assert statements take effect only when assertions are enabled. Otherwise a null
    // provider is kept and fails at its first get().
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    // Delegating keeps the null check and both assignments in a single place.
    injectFields(instance);
  }

  public static MembersInjector<UserProfileActivity> create(Provider<SessionManager> userStoreProvider,
      Provider<Api> apiProvider) {
    return new UserProfileMembersInjector(userStoreProvider, apiProvider);
  }

  public void injectFields(UserProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userStore = userStoreProvider.get();
    instance.api = apiProvider.get();
  }
}
