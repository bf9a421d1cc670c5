/*
 * Injects a NotificationQRScanProblemActivity: injectMembers rejects a null target, then takes one
 * value from each stored provider and writes them to the activity's api and sessionStore fields,
 * which onCreate and sendReport later read.
 */
package com.quaridor.offerbox.ui.contactus;

import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.rest.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationProblemMembersInjector implements MembersInjector<NotificationQRScanProblemActivity> {
  private final Provider<Api> apiProvider;
  private final Provider<SessionManager> sessionProvider;
  
  public NotificationProblemMembersInjector(Provider<Api> apiProvider, Provider<SessionManager> sessionProvider) {  
    // Only enforced with assertions enabled; otherwise a null provider is stored and fails on its
    // first get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }
  
  @Override
  public void injectMembers(NotificationQRScanProblemActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // api is assigned first; if the session provider throws, sessionStore stays unset and
    // sessionStore.getUser in onCreate throws NullPointerException.
    instance.api = apiProvider.get();
    instance.sessionStore = sessionProvider.get();
  }

  public static MembersInjector<NotificationQRScanProblemActivity> create(Provider<Api> apiProvider, Provider<SessionManager> sessionProvider) {
      return new NotificationProblemMembersInjector(apiProvider, sessionProvider);
  }
}
