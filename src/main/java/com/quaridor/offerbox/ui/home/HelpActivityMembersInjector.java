/*
 * Fills the api and faqStore fields of a HelpActivity for Dagger. The two providers are stored
 * once at construction, and each injectMembers call rejects a null activity, then takes one value
 * from each provider and writes it straight into the activity's fields.
 */
package com.quaridor.offerbox.ui.home;

import com.quaridor.offerbox.provider.dao.FaqDao;
import com.quaridor.offerbox.provider.rest.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivityMembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<Api> apiProvider;
  private final Provider<FaqDao> userStoreProvider;

  public HelpActivityMembersInjector(
      Provider<Api> apiProvider, Provider<FaqDao> userStoreProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later when injectMembers calls its get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<HelpActivity> create(Provider<Api> apiProvider,
      Provider<FaqDao> userStoreProvider) {  
      return new HelpActivityMembersInjector(apiProvider, userStoreProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.faqStore = userStoreProvider.get();
  }

}
