/*
 * Fills the session and notificationRepository fields of a NotificationActivity for Dagger. Both
 * providers are kept from construction, and each injectMembers call rejects a null activity, then
 * takes one value from each provider and writes it straight into the activity.
 */
package com.quaridor.offerbox.ui.home;

import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.provider.dao.NotificationDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActivityMembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<PreferenceUtils> appProvider;
  private final Provider<NotificationDao> userStoreProvider;

  public NotificationActivityMembersInjector(
      Provider<PreferenceUtils> appProvider, Provider<NotificationDao> userStoreProvider) {  
    assert appProvider != null;
    this.appProvider = appProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<NotificationActivity> create(Provider<PreferenceUtils> appProvider,
      Provider<NotificationDao> userStoreProvider) {  
      return new NotificationActivityMembersInjector(appProvider, userStoreProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // appProvider supplies the PreferenceUtils for session, and userStoreProvider supplies the
    // NotificationDao for notificationRepository.
    instance.session = appProvider.get();
    instance.notificationRepository = userStoreProvider.get();
  }

}
