/*
 * Fills the three injectable fields of a RatingActivity from Dagger providers. The constructor, or
 * the static create factory, keeps the providers. Every injectMembers call then takes one value
 * from each provider and assigns it directly to the activity's package-visible api, settings and
 * localStore fields.
 */
package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.utils.SoundPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingActivityMembersInjector implements MembersInjector<RatingActivity> {
  private final Provider<Api> apiProvider;

  /**
   * Despite its name, this provider yields the SoundPlayer stored in the activity's settings
   * field.
   */
  private final Provider<SoundPlayer> settingsProvider;

  private final Provider<SessionManager> localStoreProvider;

  public RatingActivityMembersInjector(Provider<Api> apiProvider,
      Provider<SoundPlayer> settingsProvider,
      Provider<SessionManager> localStoreProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is kept and
    // fails with a NullPointerException on the first injection.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
  }

  public static MembersInjector<RatingActivity> create(Provider<Api> apiProvider,
      Provider<SoundPlayer> settingsProvider,
      Provider<SessionManager> localStoreProvider) {
    return new RatingActivityMembersInjector(apiProvider, settingsProvider, localStoreProvider);
  }

  @Override
  public void injectMembers(RatingActivity instance) {
    // A null target is refused before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.settings = settingsProvider.get();
    instance.localStore = localStoreProvider.get();
  }
}
