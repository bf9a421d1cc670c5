/*
 * Supplies the Status DAO that StatusRepository uses. get() takes a DatabaseHelper from the
 * provider, calls DatabaseModule.provideStatusDao, and throws a NullPointerException with the
 * fixed message if the module returns null. create only constructs the factory.
 */
package com.quaridor.offerbox.provider.dao;

import com.quaridor.offerbox.provider.model.Status;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatusDaoFactory implements Factory {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseProvider;

  public StatusDaoFactory(DatabaseModule module, Provider<DatabaseHelper> databaseProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RuntimeExceptionDao<Status, String> get() {
    // Both the helper and the DAO lookup are fetched again on each call.
    return Preconditions.checkNotNull(
        module.provideStatusDao(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RuntimeExceptionDao<Status, String>> create(
      DatabaseModule module, Provider<DatabaseHelper> databaseProvider) {
    return new StatusDaoFactory(module, databaseProvider);
  }
}
