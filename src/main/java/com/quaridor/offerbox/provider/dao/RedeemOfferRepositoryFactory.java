/*
 * Builds a new RedeemOfferRepository on every get(), taking a DAO from the provider at that
 * moment. No repository is cached here; create only wraps the provider.
 */
package com.quaridor.offerbox.provider.dao;

import com.quaridor.offerbox.provider.model.RedeemOffer;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RedeemOfferRepositoryFactory implements Factory {
  private final Provider<RuntimeExceptionDao<RedeemOffer, String>> daoProvider;

  public RedeemOfferRepositoryFactory(Provider<RuntimeExceptionDao<RedeemOffer, String>> daoProvider) {
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  @Override
  public RedeemOfferRepository get() {
    return new RedeemOfferRepository(daoProvider.get());
  }

  public static Factory<RedeemOfferRepository> create(
      Provider<RuntimeExceptionDao<RedeemOffer, String>> daoProvider) {
    return new RedeemOfferRepositoryFactory(daoProvider);
  }
}
