/*
 * Dagger members injector that fills the five @Inject fields of QRCodeScanActivity from providers
 * given at construction. Each injection asks every provider for a value, so whether instances are
 * shared depends on the providers. The provider names differ from the target fields:
 * offerStoreProvider fills offerDao, sessionProvider fills cacheStore and cacheProvider fills
 * offerCache.
 */
package com.quaridor.offerbox.ui.qrcodescan;

import com.quaridor.offerbox.provider.dao.RecentBasicOfferDao;
import com.quaridor.offerbox.provider.dao.RecentOfferCache;
import com.quaridor.offerbox.provider.dao.RedeemOfferRepository;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.rest.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeScanActivityInjector
    implements MembersInjector<QRCodeScanActivity> {
  private final Provider<RecentOfferCache> offerStoreProvider;

  private final Provider<RecentBasicOfferDao> sessionProvider;

  private final Provider<RedeemOfferRepository> redeemStoreProvider;

  private final Provider<SessionManager> cacheProvider;

  private final Provider<Api> apiProvider;

  public QRCodeScanActivityInjector(Provider<RecentOfferCache> offerStoreProvider,
      Provider<RecentBasicOfferDao> sessionProvider,
      Provider<RedeemOfferRepository> redeemStoreProvider,
      Provider<SessionManager> cacheProvider, Provider<Api> apiProvider) {
    // These asserts check the providers only when Java assertions are enabled.
    assert offerStoreProvider != null;
    this.offerStoreProvider = offerStoreProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert redeemStoreProvider != null;
    this.redeemStoreProvider = redeemStoreProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<QRCodeScanActivity> create(
      Provider<RecentOfferCache> offerStoreProvider, Provider<RecentBasicOfferDao> sessionProvider,
      Provider<RedeemOfferRepository> redeemStoreProvider, Provider<SessionManager> cacheProvider,
      Provider<Api> apiProvider) {
    return new QRCodeScanActivityInjector(offerStoreProvider, sessionProvider, redeemStoreProvider,
        cacheProvider, apiProvider);
  }

  @Override
  public void injectMembers(QRCodeScanActivity instance) {
    injectFields(instance);
  }

  /**
   * Fields are assigned directly, so they must stay non-private and in this package.
   */
  public void injectFields(QRCodeScanActivity instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.offerDao = offerStoreProvider.get();
    instance.cacheStore = sessionProvider.get();
    instance.redeemStore = redeemStoreProvider.get();
    instance.offerCache = cacheProvider.get();
    instance.api = apiProvider.get();
  }
}
