/*
 * Dagger factory for OfferTypeDao: each get() wraps the provider's ORMLite DAO in a new
 * OfferTypeDao, with no members injection because the class uses only constructor injection.
 */
package com.quaridor.offerbox.provider.dao;

import com.quaridor.offerbox.provider.model.OfferType;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferTypeDaoFactory2 implements Factory<OfferTypeDao> {

  private final Provider<RuntimeExceptionDao<OfferType, String>> provider;

  public OfferTypeDaoFactory2(Provider<RuntimeExceptionDao<OfferType, String>> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public OfferTypeDao get() {
    return new OfferTypeDao(provider.get());
  }

  public static Factory<OfferTypeDao> create(
      Provider<RuntimeExceptionDao<OfferType, String>> provider) {
    return new OfferTypeDaoFactory2(provider);
  }
}
