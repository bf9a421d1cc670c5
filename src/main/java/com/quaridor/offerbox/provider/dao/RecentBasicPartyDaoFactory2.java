/*
 * Dagger factory for RecentBasicPartyDao: each get() pulls the ORMLite DAO for RecentBasicParty
 * rows from the provider and wraps it in a new RecentBasicPartyDao. The class uses only
 * constructor injection, so no members injector is involved.
 */
package com.quaridor.offerbox.provider.dao;

import com.quaridor.offerbox.provider.model.RecentBasicParty;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentBasicPartyDaoFactory2 implements Factory<RecentBasicPartyDao> {

  private final Provider<RuntimeExceptionDao<RecentBasicParty, String>> provider;

  public RecentBasicPartyDaoFactory2(Provider<RuntimeExceptionDao<RecentBasicParty, String>> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public RecentBasicPartyDao get() {
    return new RecentBasicPartyDao(provider.get());
  }

  public static Factory<RecentBasicPartyDao> create(
      Provider<RuntimeExceptionDao<RecentBasicParty, String>> provider) {
    return new RecentBasicPartyDaoFactory2(provider);
  }
}
