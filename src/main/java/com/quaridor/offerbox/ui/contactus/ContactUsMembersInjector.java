/*
 * Injects a ContactUsActivity: each injectMembers call rejects a null target, then asks the one
 * stored provider for an Api and assigns it to the activity's api field.
 */
package com.quaridor.offerbox.ui.contactus;

import com.quaridor.offerbox.provider.rest.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsMembersInjector implements MembersInjector<ContactUsActivity> {
  private final Provider<Api> apiProvider;
  
  public ContactUsMembersInjector(Provider<Api> apiProvider) {  
    // Active only when assertions are enabled; without them a null provider is kept and fails at
    // its first get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }
  
  @Override
  public void injectMembers(ContactUsActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so each activity receives whatever the provider supplies
    // at that moment.
    instance.api = apiProvider.get();
  }

  public static MembersInjector<ContactUsActivity> create(Provider<Api> apiProvider) {
      return new ContactUsMembersInjector(apiProvider);
  }
}
