/*
 * Dagger factory for PartyDetailDao: each get() takes the ORMLite DAO for PartyDetailDatabase rows
 * from the provider and returns a new PartyDetailDao around it. No members injection step is
 * needed, since the class uses only constructor injection.
 */
package com.quaridor.offerbox.provider.dao;

import com.quaridor.offerbox.provider.model.PartyDetailDatabase;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartyDetailDaoFactory2 implements Factory<PartyDetailDao> {

  private final Provider<RuntimeExceptionDao<PartyDetailDatabase, String>> provider;

  public PartyDetailDaoFactory2(Provider<RuntimeExceptionDao<PartyDetailDatabase, String>> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PartyDetailDao get() {
    return new PartyDetailDao(provider.get());
  }

  public static Factory<PartyDetailDao> create(
      Provider<RuntimeExceptionDao<PartyDetailDatabase, String>> provider) {
    return new PartyDetailDaoFactory2(provider);
  }
}
