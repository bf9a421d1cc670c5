/*
 * Supplies the Notification DAO. Each get() fetches a DatabaseHelper from the provider, calls
 * DatabaseModule.provideNotificationDao with it, and rejects a null result with a
 * NullPointerException carrying the fixed message. create just constructs the factory.
 */
package com.quaridor.offerbox.provider.dao;

import com.quaridor.offerbox.provider.model.Notification;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationDaoFactory implements Factory {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseProvider;

  public NotificationDaoFactory(DatabaseModule module, Provider<DatabaseHelper> databaseProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RuntimeExceptionDao<Notification, String> get() {
    // A helper is requested on every call, so whether repeated calls return the same DAO object
    // depends on that helper.
    return Preconditions.checkNotNull(
        module.provideNotificationDao(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RuntimeExceptionDao<Notification, String>> create(
      DatabaseModule module, Provider<DatabaseHelper> databaseProvider) {
    return new NotificationDaoFactory(module, databaseProvider);
  }
}
