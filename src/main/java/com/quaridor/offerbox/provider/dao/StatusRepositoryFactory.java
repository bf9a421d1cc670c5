/*
 * Builds a new StatusRepository on every get(), taking a DAO from the provider at that moment.
 * Nothing is cached here; create only wraps the provider.
 */
package com.quaridor.offerbox.provider.dao;

import com.quaridor.offerbox.provider.model.Status;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StatusRepositoryFactory implements Factory {
  private final Provider<RuntimeExceptionDao<Status, String>> daoProvider;

  public StatusRepositoryFactory(Provider<RuntimeExceptionDao<Status, String>> daoProvider) {
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  @Override
  public StatusRepository get() {
    return new StatusRepository(daoProvider.get());
  }

  public static Factory<StatusRepository> create(
      Provider<RuntimeExceptionDao<Status, String>> daoProvider) {
    return new StatusRepositoryFactory(daoProvider);
  }
}
