/*
 * Supplies the OfferType DAO. Every get() takes a fresh DatabaseHelper from the provider, calls
 * DatabaseModule.provideOfferTypeDao, and throws a NullPointerException with the fixed message
 * when the module returns null. create is an alias for the constructor.
 */
package com.quaridor.offerbox.provider.dao;

import com.quaridor.offerbox.provider.model.OfferType;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfferTypeDaoFactory implements Factory {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseProvider;

  public OfferTypeDaoFactory(DatabaseModule module, Provider<DatabaseHelper> databaseProvider) {
    // The asserts take effect only with assertions enabled; a null otherwise surfaces later as a
    // failure in get().
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RuntimeExceptionDao<OfferType, String> get() {
    return Preconditions.checkNotNull(
        module.provideOfferTypeDao(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RuntimeExceptionDao<OfferType, String>> create(
      DatabaseModule module, Provider<DatabaseHelper> databaseProvider) {
    return new OfferTypeDaoFactory(module, databaseProvider);
  }
}
