/*
 * Sets the api, userCache and statusCache fields of an EditStatusActivity from three providers, as
 * a Dagger members injector. Each injectMembers call asks every provider for a value again, so
 * whether instances are shared depends on how those providers are scoped.
 */
package com.quaridor.offerbox.ui.user;

import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.dao.StatusRepository;
import com.quaridor.offerbox.provider.rest.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditStatusMembersInjector implements MembersInjector<EditStatusActivity> {
  private final Provider<Api> apiProvider;
  private final Provider<SessionManager> sessionProvider;
  private final Provider<StatusRepository> statusProvider;

  public EditStatusMembersInjector(Provider<Api> apiProvider,
      Provider<SessionManager> sessionProvider, Provider<StatusRepository> statusProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, on its first get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert statusProvider != null;
    this.statusProvider = statusProvider;
  }

  @Override
  public void injectMembers(EditStatusActivity instance) {
    // A null activity is rejected before any provider is called, so no field is left half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.userCache = sessionProvider.get();
    instance.statusCache = statusProvider.get();
  }

  public static MembersInjector<EditStatusActivity> create(Provider<Api> apiProvider,
      Provider<SessionManager> sessionProvider, Provider<StatusRepository> statusProvider) {
    return new EditStatusMembersInjector(apiProvider, sessionProvider, statusProvider);
  }
}
