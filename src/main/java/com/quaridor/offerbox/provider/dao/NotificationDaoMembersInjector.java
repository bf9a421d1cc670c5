/*
 * Sets NotificationDao's injected offerBoxHelper field from a PreferenceUtils provider;
 * injectMembers hands off to the per-field method.
 */
package com.quaridor.offerbox.provider.dao;

import com.quaridor.offerbox.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDaoMembersInjector implements MembersInjector<NotificationDao> {
  private final Provider<PreferenceUtils> offerBoxProvider;

  public NotificationDaoMembersInjector(Provider<PreferenceUtils> offerBoxProvider) {  
    assert offerBoxProvider != null;
    this.offerBoxProvider = offerBoxProvider;
  }

  @Override
  public void injectMembers(NotificationDao instance) {  
    injectOfferBoxHelper(instance);
  }

  public static MembersInjector<NotificationDao> create(Provider<PreferenceUtils> offerBoxProvider) {
    return new NotificationDaoMembersInjector(offerBoxProvider);
  }

  /**
   * Rejects a null instance with a NullPointerException. The provider is called on every
   * injection, so whether DAOs share one PreferenceUtils depends on that provider.
   */
  public void injectOfferBoxHelper(NotificationDao instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.offerBoxHelper = offerBoxProvider.get();
  }
}
