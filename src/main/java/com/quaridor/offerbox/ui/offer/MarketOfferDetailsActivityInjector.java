/*
 * Fills the dependency fields of MarketOfferDetailsActivity from five Dagger providers. A caller
 * builds it through createMembersInjector or the constructor, then calls injectMembers, which
 * delegates to injectActivity. Each injection calls every provider's get once. Whether the
 * activity receives a shared or a new instance therefore depends on how each provider was bound.
 */
package com.quaridor.offerbox.ui.offer;

import com.quaridor.offerbox.provider.dao.NotificationDao;
import com.quaridor.offerbox.provider.dao.RecentOfferCache;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.utils.SoundPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketOfferDetailsActivityInjector implements MembersInjector<MarketOfferDetailsActivity> {
  @Override
  public void injectMembers(MarketOfferDetailsActivity marketOfferDetailsActivity) {
    injectActivity(marketOfferDetailsActivity);
  }

  private final Provider<SoundPlayer> settingsProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RecentOfferCache> configProvider;

  private final Provider<SessionManager> userProvider;

  private final Provider<NotificationDao> offerProvider;

  public MarketOfferDetailsActivityInjector(Provider<SoundPlayer> settingsProvider, Provider<Api> apiProvider, Provider<RecentOfferCache> configProvider, Provider<SessionManager> userProvider, Provider<NotificationDao> offerProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and fails later, inside injectActivity, with NullPointerException.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert offerProvider != null;
    this.offerProvider = offerProvider;
  }

  public static MembersInjector<MarketOfferDetailsActivity> createMembersInjector(Provider<SoundPlayer> settingsProvider, Provider<Api> apiProvider, Provider<RecentOfferCache> configProvider, Provider<SessionManager> userProvider, Provider<NotificationDao> offerProvider) {
    return new MarketOfferDetailsActivityInjector(settingsProvider, apiProvider, configProvider, userProvider, offerProvider);
  }

  /**
   * Rejects a null activity first, then assigns the five fields in a fixed order. If a provider's
   * get throws, the fields assigned before it keep their new values.
   */
  public void injectActivity(MarketOfferDetailsActivity activity) {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activity.soundPlayer = settingsProvider.get();
    activity.api = apiProvider.get();
    activity.offerCache = configProvider.get();
    activity.sessionManager = userProvider.get();
    activity.notificationDao = offerProvider.get();
  }
}
