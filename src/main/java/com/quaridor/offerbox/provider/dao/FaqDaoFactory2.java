/*
 * Dagger factory for FaqDao: each get() wraps the DAO from the provider in a new FaqDao. FaqDao
 * has no injected fields, so no members step follows.
 */
package com.quaridor.offerbox.provider.dao;

import com.quaridor.offerbox.provider.model.FAQ;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqDaoFactory2 implements Factory<FaqDao> {

  private final Provider<RuntimeExceptionDao<FAQ, String>> provider;

  public FaqDaoFactory2(Provider<RuntimeExceptionDao<FAQ, String>> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public FaqDao get() {
    return new FaqDao(provider.get());
  }

  public static Factory<FaqDao> create(
      Provider<RuntimeExceptionDao<FAQ, String>> provider) {
    return new FaqDaoFactory2(provider);
  }
}
