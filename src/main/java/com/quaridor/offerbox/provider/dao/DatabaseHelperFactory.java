/*
 * Builds a DatabaseHelper for Dagger: each get() takes a Context from the provider, constructs a
 * new helper and runs it through the members injector before returning it.
 */
package com.quaridor.offerbox.provider.dao;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DatabaseHelperFactory implements Factory<DatabaseHelper> {

  private final MembersInjector<DatabaseHelper> membersInjector;
  private final Provider<Context> contextProvider;

  public DatabaseHelperFactory(MembersInjector<DatabaseHelper> membersInjector,
      Provider<Context> contextProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider fails later, on
    // the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseHelper get() {
    return MembersInjectors.injectMembers(membersInjector, new DatabaseHelper(contextProvider.get()));
  }

  public static Factory<DatabaseHelper> create(
      MembersInjector<DatabaseHelper> membersInjector, Provider<Context> contextProvider) {
    return new DatabaseHelperFactory(membersInjector, contextProvider);
  }
}
