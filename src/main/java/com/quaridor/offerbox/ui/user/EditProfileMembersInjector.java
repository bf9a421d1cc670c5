/*
 * Fills the api and userCache fields of an EditProfileActivity from two providers, as a Dagger
 * members injector. The constructor only stores the providers. Each injectMembers call asks both
 * providers for a value again, so whether instances are shared depends on how those providers are
 * scoped.
 */
package com.quaridor.offerbox.ui.user;

import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.rest.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileMembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<SessionManager> sessionProvider;
  private final Provider<Api> apiProvider;

  public EditProfileMembersInjector(Provider<SessionManager> sessionProvider,
      Provider<Api> apiProvider) {
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // A null activity fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userCache = sessionProvider.get();
    instance.api = apiProvider.get();
  }

  public static MembersInjector<EditProfileActivity> create(Provider<SessionManager> sessionProvider,
      Provider<Api> apiProvider) {
    return new EditProfileMembersInjector(sessionProvider, apiProvider);
  }
}
