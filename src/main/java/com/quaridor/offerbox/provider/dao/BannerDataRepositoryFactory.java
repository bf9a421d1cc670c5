/*
 * Builds a new BannerDataRepository on each get(), taking a DAO from the injected provider at that
 * moment. Nothing is cached here, so any sharing of repositories or DAOs depends on the provider.
 * create only wraps the provider in a new factory.
 */
package com.quaridor.offerbox.provider.dao;

import com.quaridor.offerbox.provider.model.BannerData;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BannerDataRepositoryFactory implements Factory {
  private final Provider<RuntimeExceptionDao<BannerData, String>> daoProvider;

  public BannerDataRepositoryFactory(Provider<RuntimeExceptionDao<BannerData, String>> daoProvider) {
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  @Override
  public BannerDataRepository get() {
    return new BannerDataRepository(daoProvider.get());
  }

  public static Factory<BannerDataRepository> create(
      Provider<RuntimeExceptionDao<BannerData, String>> daoProvider) {
    return new BannerDataRepositoryFactory(daoProvider);
  }
}
