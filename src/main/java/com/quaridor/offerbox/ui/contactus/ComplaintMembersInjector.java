/*
 * Injects a ComplaintActivity: injectMembers pulls one value from each stored provider per call
 * and assigns them to the activity's api and userStore fields, after rejecting a null target.
 */
package com.quaridor.offerbox.ui.contactus;

import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.rest.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplaintMembersInjector implements MembersInjector<ComplaintActivity> {
  private final Provider<Api> apiProvider;
  private final Provider<SessionManager> sessionProvider;
  
  public ComplaintMembersInjector(Provider<Api> apiProvider, Provider<SessionManager> sessionProvider) {  
    // Checked only with assertions enabled; a null provider otherwise slips through and fails
    // later when injectMembers calls get on it.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }
  
  @Override
  public void injectMembers(ComplaintActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // api is written first, so a throwing session provider leaves the activity with a new api and
    // an unchanged userStore.
    instance.api = apiProvider.get();
    instance.userStore = sessionProvider.get();
  }

  public static MembersInjector<ComplaintActivity> create(Provider<Api> apiProvider,
      Provider<SessionManager> sessionProvider) {
    return new ComplaintMembersInjector(apiProvider, sessionProvider);
  }
}
