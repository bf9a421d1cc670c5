/*
 * Dagger factory for NotificationDao: each get() builds a new NotificationDao around the provided
 * ORMLite DAO, then runs the members injector so the injected field is set before the object is
 * returned. Without that second step offerBoxHelper would stay null.
 */
package com.quaridor.offerbox.provider.dao;

import com.quaridor.offerbox.provider.model.Notification;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationDaoFactory2 implements Factory<NotificationDao> {

  private final MembersInjector<NotificationDao> membersInjector;
  private final Provider<RuntimeExceptionDao<Notification, String>> provider;

  public NotificationDaoFactory2(MembersInjector<NotificationDao> membersInjector,
      Provider<RuntimeExceptionDao<Notification, String>> provider) {  
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public NotificationDao get() {
    return MembersInjectors.injectMembers(membersInjector, new NotificationDao(provider.get()));
  }

  public static Factory<NotificationDao> create(
      MembersInjector<NotificationDao> membersInjector, Provider<RuntimeExceptionDao<Notification, String>> provider) {
    return new NotificationDaoFactory2(membersInjector, provider);
  }
}
