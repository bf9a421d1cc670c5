/*
 * A Dagger members injector that fills ProfileStatusActivity's api, userStore and statusStore
 * fields from three Providers, calling get() on each per injection. injectMembers and injectFields
 * make the same three assignments in the same order.
 */
package com.quaridor.offerbox.ui.user;

import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.dao.StatusRepository;
import com.quaridor.offerbox.provider.rest.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileStatusMembersInjector implements MembersInjector<ProfileStatusActivity> {
  private final Provider<Api> apiProvider;

  private final Provider<SessionManager> userStoreProvider;

  /**
   * Supplies the StatusRepository that is assigned to statusStore.
   */
  private final Provider<StatusRepository> settingsProvider;

  public ProfileStatusMembersInjector(Provider<Api> apiProvider,
      Provider<SessionManager> userStoreProvider,
      Provider<StatusRepository> settingsProvider) {
    // Assertions are checked only when enabled at runtime, so a null provider can otherwise be
    // stored and fail at its first get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(ProfileStatusActivity instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.userStore = userStoreProvider.get();
    instance.statusStore = settingsProvider.get();
  }

  public static MembersInjector<ProfileStatusActivity> create(Provider<Api> apiProvider,
      Provider<SessionManager> userStoreProvider,
      Provider<StatusRepository> settingsProvider) {
    return new ProfileStatusMembersInjector(apiProvider, userStoreProvider, settingsProvider);
  }

  /**
   * A public duplicate of injectMembers outside the MembersInjector interface. Any change to the
   * assignments must be made in both methods.
   */
  public void injectFields(ProfileStatusActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.userStore = userStoreProvider.get();
    instance.statusStore = settingsProvider.get();
  }
}
