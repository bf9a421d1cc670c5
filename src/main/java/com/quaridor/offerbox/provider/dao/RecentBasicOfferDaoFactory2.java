package com.quaridor.offerbox.provider.dao;

import com.quaridor.offerbox.provider.model.RecentBasicOffer;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new RecentBasicOfferDao from the provider's current dao.
 */
public final class RecentBasicOfferDaoFactory2 implements Factory<RecentBasicOfferDao> {

  private final Provider<RuntimeExceptionDao<RecentBasicOffer, String>> provider;

  public RecentBasicOfferDaoFactory2(Provider<RuntimeExceptionDao<RecentBasicOffer, String>> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public RecentBasicOfferDao get() {
    return new RecentBasicOfferDao(provider.get());
  }

  public static Factory<RecentBasicOfferDao> create(
      Provider<RuntimeExceptionDao<RecentBasicOffer, String>> provider) {
    return new RecentBasicOfferDaoFactory2(provider);
  }
}
