/*
 * A Dagger members injector that fills EditUserActivity's api and sessionManager fields from two
 * Providers, calling get() on each provider once per injection.
 */
package com.quaridor.offerbox.ui.user;

import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.rest.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets api and then sessionManager on EditUserActivity.
 */
public final class EditUserMembersInjector implements MembersInjector<EditUserActivity> {
  private final Provider<Api> apiProvider;

  private final Provider<SessionManager> userStoreProvider;

  public EditUserMembersInjector(Provider<Api> apiProvider,
      Provider<SessionManager> userStoreProvider) {
    // These assert checks run only when the JVM has assertions enabled. Otherwise a null provider
    // is stored and fails later at get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public void injectMembers(EditUserActivity instance) {
    // Rejects a null target with a descriptive message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.sessionManager = userStoreProvider.get();
  }

  public static MembersInjector<EditUserActivity> create(Provider<Api> apiProvider,
      Provider<SessionManager> userStoreProvider) {
    return new EditUserMembersInjector(apiProvider, userStoreProvider);
  }

  /**
   * Makes the same assignments as injectMembers, but as a public method outside the
   * MembersInjector interface, so a change to one must be copied to the other.
   */
  public void injectFields(EditUserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.sessionManager = userStoreProvider.get();
  }
}
