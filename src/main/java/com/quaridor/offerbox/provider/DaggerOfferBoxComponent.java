/*
 * Builds the object graph behind OfferBoxComponent: a Builder takes a DatabaseModule and an
 * AppComponent, the constructor wires every provider and members injector once in initialize, and
 * the public methods then either return an object from a provider or fill an activity's fields
 * through the matching injector. Objects owned by AppComponent are reached through small adapter
 * providers that ask the parent on every get(). Most database-backed providers are wrapped in
 * DoubleCheck, so each yields one shared instance per component; the rest hand out whatever their
 * factory or the parent returns on each call.
 */
package com.quaridor.offerbox.provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.PreferenceUtilsFactory;
import com.quaridor.offerbox.party.PartyDetailActivity;
import com.quaridor.offerbox.party.PartyDetailMembersInjector;
import com.quaridor.offerbox.party.PartyListActivity;
import com.quaridor.offerbox.party.PartyListActivity_MembersInjector;
import com.quaridor.offerbox.provider.dao.BannerDataDaoFactory;
import com.quaridor.offerbox.provider.dao.BannerDataRepository;
import com.quaridor.offerbox.provider.dao.BannerDataRepositoryFactory;
import com.quaridor.offerbox.provider.dao.DatabaseHelper;
import com.quaridor.offerbox.provider.dao.DatabaseHelperFactory;
import com.quaridor.offerbox.provider.dao.DatabaseModule;
import com.quaridor.offerbox.provider.dao.FaqDao;
import com.quaridor.offerbox.provider.dao.FaqDaoFactory;
import com.quaridor.offerbox.provider.dao.FaqDaoFactory2;
import com.quaridor.offerbox.provider.dao.NotificationDao;
import com.quaridor.offerbox.provider.dao.NotificationDaoFactory;
import com.quaridor.offerbox.provider.dao.NotificationDaoFactory2;
import com.quaridor.offerbox.provider.dao.NotificationDaoMembersInjector;
import com.quaridor.offerbox.provider.dao.OfferTypeDao;
import com.quaridor.offerbox.provider.dao.OfferTypeDaoFactory;
import com.quaridor.offerbox.provider.dao.OfferTypeDaoFactory2;
import com.quaridor.offerbox.provider.dao.PartyDetailDao;
import com.quaridor.offerbox.provider.dao.PartyDetailDaoFactory;
import com.quaridor.offerbox.provider.dao.PartyDetailDaoFactory2;
import com.quaridor.offerbox.provider.dao.RecentBasicOfferDao;
import com.quaridor.offerbox.provider.dao.RecentBasicOfferDaoFactory;
import com.quaridor.offerbox.provider.dao.RecentBasicOfferDaoFactory2;
import com.quaridor.offerbox.provider.dao.RecentBasicPartyDao;
import com.quaridor.offerbox.provider.dao.RecentBasicPartyDaoFactory;
import com.quaridor.offerbox.provider.dao.RecentBasicPartyDaoFactory2;
import com.quaridor.offerbox.provider.dao.RecentOfferCache;
import com.quaridor.offerbox.provider.dao.RecentOfferCacheFactory;
import com.quaridor.offerbox.provider.dao.RecentOfferDaoFactory;
import com.quaridor.offerbox.provider.dao.RedeemOfferDaoFactory;
import com.quaridor.offerbox.provider.dao.RedeemOfferRepository;
import com.quaridor.offerbox.provider.dao.RedeemOfferRepositoryFactory;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.dao.StatusDaoFactory;
import com.quaridor.offerbox.provider.dao.StatusRepository;
import com.quaridor.offerbox.provider.dao.StatusRepositoryFactory;
import com.quaridor.offerbox.provider.model.BannerData;
import com.quaridor.offerbox.provider.model.FAQ;
import com.quaridor.offerbox.provider.model.Notification;
import com.quaridor.offerbox.provider.model.OfferType;
import com.quaridor.offerbox.provider.model.PartyDetailDatabase;
import com.quaridor.offerbox.provider.model.RecentBasicOffer;
import com.quaridor.offerbox.provider.model.RecentBasicParty;
import com.quaridor.offerbox.provider.model.RecentOffer;
import com.quaridor.offerbox.provider.model.RedeemOffer;
import com.quaridor.offerbox.provider.model.Status;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.PushNotifAckApi;
import com.quaridor.offerbox.ui.action.CommentActivity;
import com.quaridor.offerbox.ui.action.CommentActivityMembersInjector;
import com.quaridor.offerbox.ui.action.EditCommentActivity;
import com.quaridor.offerbox.ui.action.EditCommentMembersInjector;
import com.quaridor.offerbox.ui.action.RatingActivity;
import com.quaridor.offerbox.ui.action.RatingActivityMembersInjector;
import com.quaridor.offerbox.ui.contactus.AddOfferActivity;
import com.quaridor.offerbox.ui.contactus.AddOfferMembersInjector;
import com.quaridor.offerbox.ui.contactus.ComplaintActivity;
import com.quaridor.offerbox.ui.contactus.ComplaintMembersInjector;
import com.quaridor.offerbox.ui.contactus.ContactUsActivity;
import com.quaridor.offerbox.ui.contactus.ContactUsMembersInjector;
import com.quaridor.offerbox.ui.contactus.NotificationProblemMembersInjector;
import com.quaridor.offerbox.ui.contactus.NotificationQRScanProblemActivity;
import com.quaridor.offerbox.ui.home.HelpActivity;
import com.quaridor.offerbox.ui.home.HelpActivityMembersInjector;
import com.quaridor.offerbox.ui.home.LovedOffersListActivity;
import com.quaridor.offerbox.ui.home.LovedOffersListActivityMembersInjector;
import com.quaridor.offerbox.ui.home.MainActivity;
import com.quaridor.offerbox.ui.home.MainActivityMembersInjector;
import com.quaridor.offerbox.ui.home.NotificationActivity;
import com.quaridor.offerbox.ui.home.NotificationActivityMembersInjector;
import com.quaridor.offerbox.ui.offer.MarketOfferDetailsActivity;
import com.quaridor.offerbox.ui.offer.MarketOfferDetailsActivityInjector;
import com.quaridor.offerbox.ui.offer.OfferDetailsActivity;
import com.quaridor.offerbox.ui.offer.OfferDetailsActivityMembersInjector;
import com.quaridor.offerbox.ui.qrcodescan.QRCodeScanActivity;
import com.quaridor.offerbox.ui.qrcodescan.QRCodeScanActivityInjector;
import com.quaridor.offerbox.ui.user.EditProfileActivity;
import com.quaridor.offerbox.ui.user.EditProfileMembersInjector;
import com.quaridor.offerbox.ui.user.EditStatusActivity;
import com.quaridor.offerbox.ui.user.EditStatusMembersInjector;
import com.quaridor.offerbox.ui.user.EditUserActivity;
import com.quaridor.offerbox.ui.user.EditUserMembersInjector;
import com.quaridor.offerbox.ui.user.ProfileStatusActivity;
import com.quaridor.offerbox.ui.user.ProfileStatusMembersInjector;
import com.quaridor.offerbox.ui.user.UserProfileActivity;
import com.quaridor.offerbox.ui.user.UserProfileMembersInjector;
import com.quaridor.offerbox.utils.SoundPlayer;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds every provider and injector as a field set once in initialize and never reassigned, so the
 * DoubleCheck-wrapped objects live as long as the component does.
 */
public final class DaggerOfferBoxComponent implements OfferBoxComponent {
  /**
   * Adds PreferenceUtils to the NotificationDao built by NotificationDaoFactory2; created before
   * notificationStoreProvider, which captures it.
   */
  private MembersInjector<NotificationDao> notificationDaoMembersInjector;

  /**
   * Raw ORMLite DAO for PartyDetailDatabase rows keyed by String, one per component through
   * DoubleCheck; wrapped by partyDetailStoreProvider.
   */
  private Provider<RuntimeExceptionDao<PartyDetailDatabase, String>> partyDetailDaoProvider;

  private Provider<RuntimeExceptionDao<Notification, String>> notificationDaoProvider;

  private Provider<RuntimeExceptionDao<RecentBasicParty, String>> recentBasicPartyDaoProvider;

  /**
   * Supplies the RecentBasicPartyDao, not a SessionManager; the party list, party detail and loved
   * offers injectors all receive this same singleton.
   */
  private Provider<RecentBasicPartyDao> sessionProvider;

  private Provider<PartyDetailDao> partyDetailStoreProvider;

  /**
   * One injector per activity type, each built once in initialize and used only by the matching
   * inject method below.
   */
  private MembersInjector<MainActivity> mainActivityInjector;

  private MembersInjector<ContactUsActivity> contactUsInjector;

  private MembersInjector<CommentActivity> commentInjector;

  private MembersInjector<EditCommentActivity> editCommentInjector;

  private MembersInjector<QRCodeScanActivity> qrCodeScanInjector;

  private MembersInjector<AddOfferActivity> addOfferInjector;

  private MembersInjector<EditUserActivity> editUserInjector;

  private MembersInjector<UserProfileActivity> userProfileInjector;

  private MembersInjector<OfferDetailsActivity> offerDetailsInjector;

  private MembersInjector<HelpActivity> helpInjector;

  private MembersInjector<ComplaintActivity> complaintInjector;

  private MembersInjector<NotificationQRScanProblemActivity> notificationQRScanProblemInjector;

  private MembersInjector<LovedOffersListActivity> lovedOffersListInjector;

  private MembersInjector<NotificationActivity> notificationInjector;

  private MembersInjector<EditProfileActivity> editProfileInjector;

  private MembersInjector<MarketOfferDetailsActivity> marketOfferDetailsInjector;

  private MembersInjector<RatingActivity> ratingInjector;

  private MembersInjector<ProfileStatusActivity> profileStatusInjector;

  private MembersInjector<EditStatusActivity> editStatusInjector;

  private MembersInjector<PartyListActivity> partyListInjector;

  private MembersInjector<PartyDetailActivity> partyDetailInjector;

  /**
   * Not cached: each get() asks AppComponent.getAppUtils again, so reuse depends on the parent.
   */
  private Provider<SoundPlayer> soundPlayerProvider;

  private Provider<Context> contextProvider;

  /**
   * Single DatabaseHelper behind every ORMLite DAO provider here; getSessionStore returns this
   * same instance.
   */
  private Provider<DatabaseHelper> databaseHelperProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() runs PreferenceUtilsFactory again with the current
   * Context and SharedPreferences.
   */
  private Provider<PreferenceUtils> preferenceUtilsProvider;

  private Provider<NotificationDao> notificationStoreProvider;

  /**
   * Comes from AppComponent.getProviderHelper and is fetched from the parent on every get().
   */
  private Provider<SessionManager> sessionManagerProvider;

  private Provider<Api> apiProvider;

  private Provider<PushNotifAckApi> pushNotifAckApiProvider;

  private Provider<RuntimeExceptionDao<RecentOffer, String>> recentOfferDaoProvider;

  private Provider<RecentOfferCache> recentOfferStoreProvider;

  private Provider<RuntimeExceptionDao<RedeemOffer, String>> redeemOfferDaoProvider;

  /**
   * Unscoped, unlike its neighbours; it feeds only qrCodeScanInjector, while getOfferRepository
   * builds its own instance from redeemOfferDaoProvider.
   */
  private Provider<RedeemOfferRepository> redeemOfferStoreProvider;

  private Provider<RuntimeExceptionDao<RecentBasicOffer, String>> recentBasicOfferDaoProvider;

  private Provider<RecentBasicOfferDao> recentBasicOfferStoreProvider;

  private Provider<RuntimeExceptionDao<OfferType, String>> offerTypeDaoProvider;

  private Provider<OfferTypeDao> offerTypeStoreProvider;

  private Provider<RuntimeExceptionDao<FAQ, String>> faqDaoProvider;

  private Provider<FaqDao> faqStoreProvider;

  private Provider<RuntimeExceptionDao<Status, String>> statusDaoProvider;

  private Provider<StatusRepository> statusStoreProvider;

  private Provider<RuntimeExceptionDao<BannerData, String>> bannerDataDaoProvider;

  private Provider<BannerDataRepository> bannerDataStoreProvider;

  /**
   * The assert runs only with assertions enabled; build() never passes null anyway.
   */
  private DaggerOfferBoxComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: set both the module and the parent component, then call build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each create call receives the current value of the fields it names, so a provider must be
   * assigned before any line that passes it; for example soundPlayerProvider is set just before
   * commentInjector, the first line using it, and moving it below would hand that injector null.
   */
  private void initialize(final Builder builder) {  
    // Context reaches DatabaseHelperFactory and PreferenceUtilsFactory only through this adapter.
    this.contextProvider = new ContextProvider(builder.component);
    // The no-op members injector means nothing is field-injected into DatabaseHelper after
    // construction; DoubleCheck makes every DAO below share one helper.
    this.databaseHelperProvider = DoubleCheck.provider(DatabaseHelperFactory.create(MembersInjectors.noOp(), contextProvider));
    this.sharedPreferencesProvider = new SettingsProvider(builder.component);
    this.preferenceUtilsProvider = PreferenceUtilsFactory.create(contextProvider, sharedPreferencesProvider);
    // The NotificationDao is assembled in two steps: NotificationDaoFactory yields the raw DAO,
    // and NotificationDaoFactory2 wraps it and receives the PreferenceUtils injector from this
    // line.
    this.notificationDaoMembersInjector = NotificationDaoMembersInjector.create(preferenceUtilsProvider);
    // Each DAO factory takes the module and the shared helper; DoubleCheck builds the DAO on the
    // first get() and returns that same object afterwards, also when first calls arrive from
    // several threads.
    this.notificationDaoProvider = DoubleCheck.provider(NotificationDaoFactory.create(builder.module, databaseHelperProvider));
    this.notificationStoreProvider = DoubleCheck.provider(NotificationDaoFactory2.create(notificationDaoMembersInjector, notificationDaoProvider));
    // The SessionManager is taken from AppComponent.getProviderHelper; see OfferStoreProvider.
    this.sessionManagerProvider = new OfferStoreProvider(builder.component);
    // Api and PushNotifAckApi are taken from the parent, not built here.
    this.apiProvider = new RestApiProvider(builder.component);
    this.pushNotifAckApiProvider = new PushNotificationProvider(builder.component);
    this.recentOfferDaoProvider = DoubleCheck.provider(RecentOfferDaoFactory.create(builder.module, databaseHelperProvider));
    // RecentOfferCache depends on its DAO, SharedPreferences and Api, so all three providers must
    // be set above this line.
    this.recentOfferStoreProvider = DoubleCheck.provider(RecentOfferCacheFactory.create(recentOfferDaoProvider, sharedPreferencesProvider, apiProvider));
    this.redeemOfferDaoProvider = DoubleCheck.provider(RedeemOfferDaoFactory.create(builder.module, databaseHelperProvider));
    // The only store here without DoubleCheck; each get() goes back to
    // RedeemOfferRepositoryFactory.
    this.redeemOfferStoreProvider = RedeemOfferRepositoryFactory.create(redeemOfferDaoProvider);
    this.recentBasicOfferDaoProvider = DoubleCheck.provider(RecentBasicOfferDaoFactory.create(builder.module, databaseHelperProvider));
    this.recentBasicOfferStoreProvider = DoubleCheck.provider(RecentBasicOfferDaoFactory2.create(recentBasicOfferDaoProvider));
    this.offerTypeDaoProvider = DoubleCheck.provider(OfferTypeDaoFactory.create(builder.module, databaseHelperProvider));
    // Single OfferTypeDao, handed to main and to the party list as offerTypeStore.
    this.offerTypeStoreProvider = DoubleCheck.provider(OfferTypeDaoFactory2.create(offerTypeDaoProvider));
    this.faqDaoProvider = DoubleCheck.provider(FaqDaoFactory.create(builder.module, databaseHelperProvider));
    // The FAQ store reaches only HelpActivity.
    this.faqStoreProvider = DoubleCheck.provider(FaqDaoFactory2.create(faqDaoProvider));
    this.statusDaoProvider = DoubleCheck.provider(StatusDaoFactory.create(builder.module, databaseHelperProvider));
    this.statusStoreProvider = DoubleCheck.provider(StatusRepositoryFactory.create(statusDaoProvider));
    this.bannerDataDaoProvider = DoubleCheck.provider(BannerDataDaoFactory.create(builder.module, databaseHelperProvider));
    // The banner store is used only by main.
    this.bannerDataStoreProvider = DoubleCheck.provider(BannerDataRepositoryFactory.create(bannerDataDaoProvider));
    // Party DAOs come last, yet still precede the injectors that need sessionProvider and
    // partyDetailStoreProvider.
    this.recentBasicPartyDaoProvider = DoubleCheck.provider(RecentBasicPartyDaoFactory.create(builder.module, databaseHelperProvider));
    this.sessionProvider = DoubleCheck.provider(RecentBasicPartyDaoFactory2.create(recentBasicPartyDaoProvider));
    this.partyDetailDaoProvider = DoubleCheck.provider(PartyDetailDaoFactory.create(builder.module, databaseHelperProvider));
    this.partyDetailStoreProvider = DoubleCheck.provider(PartyDetailDaoFactory2.create(partyDetailDaoProvider));

    // MainActivity receives eight providers, the most of any injector; all of them are already
    // assigned above.
    this.mainActivityInjector = MainActivityMembersInjector.create(sessionManagerProvider, apiProvider, notificationStoreProvider, recentOfferStoreProvider, recentBasicOfferStoreProvider, offerTypeStoreProvider, bannerDataStoreProvider, preferenceUtilsProvider);

    this.contactUsInjector = ContactUsMembersInjector.create(apiProvider);

    // Assigned only here because the first injector needing a SoundPlayer is the next one.
    this.soundPlayerProvider = new UtilsProvider(builder.component);

    // Comment and rating injectors take identical providers in the same order: Api, SoundPlayer,
    // SessionManager.
    this.commentInjector = CommentActivityMembersInjector.create(apiProvider, soundPlayerProvider, sessionManagerProvider);

    this.editCommentInjector = EditCommentMembersInjector.create(apiProvider);

    // QR scanning is the only injector given redeemOfferStoreProvider.
    this.qrCodeScanInjector = QRCodeScanActivityInjector.create(recentOfferStoreProvider, recentBasicOfferStoreProvider, redeemOfferStoreProvider, sessionManagerProvider, apiProvider);

    this.addOfferInjector = AddOfferMembersInjector.create(apiProvider, sessionManagerProvider);

    this.editUserInjector = EditUserMembersInjector.create(apiProvider, sessionManagerProvider);

    this.userProfileInjector = UserProfileMembersInjector.create(sessionManagerProvider, apiProvider);

    // Offer details gets the NotificationDao and PartyDetailDao but no SessionManager, unlike
    // market offer details.
    this.offerDetailsInjector = OfferDetailsActivityMembersInjector.create(soundPlayerProvider, apiProvider, recentOfferStoreProvider, notificationStoreProvider, partyDetailStoreProvider);

    this.helpInjector = HelpActivityMembersInjector.create(apiProvider, faqStoreProvider);

    this.complaintInjector = ComplaintMembersInjector.create(apiProvider, sessionManagerProvider);

    this.notificationQRScanProblemInjector = NotificationProblemMembersInjector.create(apiProvider, sessionManagerProvider);

    // Loved offers gets sessionProvider, i.e. the RecentBasicPartyDao, alongside both recent-offer
    // stores.
    this.lovedOffersListInjector = LovedOffersListActivityMembersInjector.create(apiProvider, recentBasicOfferStoreProvider, recentOfferStoreProvider, sessionProvider);

    // Notifications need no Api, only PreferenceUtils and the NotificationDao.
    this.notificationInjector = NotificationActivityMembersInjector.create(preferenceUtilsProvider, notificationStoreProvider);

    this.editProfileInjector = EditProfileMembersInjector.create(sessionManagerProvider, apiProvider);

    this.marketOfferDetailsInjector = MarketOfferDetailsActivityInjector.createMembersInjector(soundPlayerProvider, apiProvider, recentOfferStoreProvider, sessionManagerProvider, notificationStoreProvider);

    this.ratingInjector = RatingActivityMembersInjector.create(apiProvider, soundPlayerProvider, sessionManagerProvider);

    // Status screens share statusStoreProvider, one StatusRepository per component.
    this.profileStatusInjector = ProfileStatusMembersInjector.create(apiProvider, sessionManagerProvider, statusStoreProvider);

    this.editStatusInjector = EditStatusMembersInjector.create(apiProvider, sessionManagerProvider, statusStoreProvider);

    // Positional mapping into PartyListActivity_MembersInjector: apiProvider becomes api,
    // sessionProvider becomes partyStore and offerTypeStoreProvider becomes offerTypeStore.
    this.partyListInjector = PartyListActivity_MembersInjector.create(apiProvider, sessionProvider, offerTypeStoreProvider);

    // Party detail shares the RecentBasicPartyDao singleton with the party list and the
    // PartyDetailDao singleton with offer details.
    this.partyDetailInjector = PartyDetailMembersInjector.create(recentBasicOfferStoreProvider, apiProvider, partyDetailStoreProvider, sessionProvider);
  }

  /**
   * Same DatabaseHelper on every call, via DoubleCheck.
   */
  @Override
  public DatabaseHelper getSessionStore() {  
    return databaseHelperProvider.get();
  }

  /**
   * Same NotificationDao instance as injected into main, offer details, market offer details and
   * notifications.
   */
  @Override
  public NotificationDao getCache() {  
    return notificationStoreProvider.get();
  }

  /**
   * Fetched from AppComponent on each call; a null from the parent becomes a NullPointerException
   * in OfferStoreProvider.
   */
  @Override
  public SessionManager getOfferStore() {  
    return sessionManagerProvider.get();
  }

  /**
   * Goes to the parent on each call.
   */
  @Override
  public Api getApi() {  
    return apiProvider.get();
  }

  @Override
  public PushNotifAckApi getPushNotifAckApi() {  
    return pushNotifAckApiProvider.get();
  }

  /**
   * One RecentOfferCache per component, the same one injected into main, QR scan, offer details,
   * market offer details and loved offers.
   */
  @Override
  public RecentOfferCache getRecentStore() {  
    return recentOfferStoreProvider.get();
  }

  /**
   * Bypasses redeemOfferStoreProvider and constructs a new RedeemOfferRepository per call, each
   * wrapping the one shared RedeemOffer DAO.
   */
  @Override
  public RedeemOfferRepository getOfferRepository() {  
    return new RedeemOfferRepository(redeemOfferDaoProvider.get());
  }

  /**
   * Each inject method only delegates to its injector; for PartyListActivity a null argument
   * throws NullPointerException, and other injectors handle null in their own way.
   */
  @Override
  public void injectPartyDetail(PartyDetailActivity activity) {  
    partyDetailInjector.injectMembers(activity);
  }

  @Override
  public void injectPartyList(PartyListActivity activity) {  
    partyListInjector.injectMembers(activity);
  }

  @Override
  public void injectComment(CommentActivity activity) {  
    commentInjector.injectMembers(activity);
  }

  @Override
  public void injectEditComment(EditCommentActivity activity) {  
    editCommentInjector.injectMembers(activity);
  }

  @Override
  public void injectRating(RatingActivity activity) {  
    ratingInjector.injectMembers(activity);
  }

  @Override
  public void injectAddOffer(AddOfferActivity activity) {  
    addOfferInjector.injectMembers(activity);
  }

  @Override
  public void injectComplaint(ComplaintActivity activity) {  
    complaintInjector.injectMembers(activity);
  }

  @Override
  public void injectContactUs(ContactUsActivity activity) {  
    contactUsInjector.injectMembers(activity);
  }

  @Override
  public void injectNotificationQRScanProblem(NotificationQRScanProblemActivity activity) {  
    notificationQRScanProblemInjector.injectMembers(activity);
  }

  @Override
  public void injectHelp(HelpActivity activity) {  
    helpInjector.injectMembers(activity);
  }

  @Override
  public void injectLovedOffersList(LovedOffersListActivity activity) {  
    lovedOffersListInjector.injectMembers(activity);
  }

  @Override
  public void injectMain(MainActivity activity) {  
    mainActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectNotification(NotificationActivity activity) {  
    notificationInjector.injectMembers(activity);
  }

  @Override
  public void injectMarketOfferDetails(MarketOfferDetailsActivity activity) {  
    marketOfferDetailsInjector.injectMembers(activity);
  }

  @Override
  public void injectOfferDetails(OfferDetailsActivity activity) {  
    offerDetailsInjector.injectMembers(activity);
  }

  @Override
  public void injectQRCodeScan(QRCodeScanActivity activity) {  
    qrCodeScanInjector.injectMembers(activity);
  }

  @Override
  public void injectEditProfile(EditProfileActivity activity) {  
    editProfileInjector.injectMembers(activity);
  }

  @Override
  public void injectEditStatus(EditStatusActivity activity) {  
    editStatusInjector.injectMembers(activity);
  }

  @Override
  public void injectEditUser(EditUserActivity activity) {  
    editUserInjector.injectMembers(activity);
  }

  @Override
  public void injectProfileStatus(ProfileStatusActivity activity) {  
    profileStatusInjector.injectMembers(activity);
  }

  @Override
  public void injectUserProfile(UserProfileActivity activity) {  
    userProfileInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; setters may be called in any order and repeatedly, the last
   * value winning.
   */
  public static final class Builder {
    private DatabaseModule module;

    private com.quaridor.offerbox.AppComponent component;

    private Builder() {  
    }

    /**
     * Returns the interface type, so callers see only OfferBoxComponent methods.
     */
    public OfferBoxComponent build() {  
      // Both inputs are checked only at build time, so a missing one surfaces here with the
      // class's canonical name in the message.
      if (module == null) {
        throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(com.quaridor.offerbox.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOfferBoxComponent(this);
    }

    public Builder setModule(DatabaseModule module) {  
      // checkNotNull throws NullPointerException immediately on null, so a null never reaches
      // build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(com.quaridor.offerbox.AppComponent component) {  
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Each of these adapters keeps the parent component and calls it on every get() without caching;
   * a null result throws NullPointerException with the message shown.
   */
  private static class ContextProvider implements Provider<Context> {
    private final com.quaridor.offerbox.AppComponent component;

    ContextProvider(com.quaridor.offerbox.AppComponent component) {  
      this.component = component;
    }

    @Override
    public Context get() {  
      return Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Maps AppComponent.getSharedPreferences; used by PreferenceUtils and RecentOfferCache.
   */
  private static class SettingsProvider implements Provider<SharedPreferences> {
    private final com.quaridor.offerbox.AppComponent component;

    SettingsProvider(com.quaridor.offerbox.AppComponent component) {  
      this.component = component;
    }

    @Override
    public SharedPreferences get() {  
      return Preconditions.checkNotNull(component.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Maps AppComponent.getProviderHelper to SessionManager.
   */
  private static class OfferStoreProvider implements Provider<SessionManager> {
    private final com.quaridor.offerbox.AppComponent component;

    OfferStoreProvider(com.quaridor.offerbox.AppComponent component) {  
      this.component = component;
    }

    @Override
    public SessionManager get() {  
      return Preconditions.checkNotNull(component.getProviderHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds every injector except notifications; each get() asks the parent.
   */
  private static class RestApiProvider implements Provider<Api> {
    private final com.quaridor.offerbox.AppComponent component;

    RestApiProvider(com.quaridor.offerbox.AppComponent component) {  
      this.component = component;
    }

    @Override
    public Api get() {  
      return Preconditions.checkNotNull(component.getApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Maps AppComponent.getAppUtils to SoundPlayer.
   */
  private static class UtilsProvider implements Provider<SoundPlayer> {
    private final com.quaridor.offerbox.AppComponent component;

    UtilsProvider(com.quaridor.offerbox.AppComponent component) {  
      this.component = component;
    }

    @Override
    public SoundPlayer get() {  
      return Preconditions.checkNotNull(component.getAppUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by getPushNotifAckApi; no injector receives PushNotifAckApi.
   */
  private static class PushNotificationProvider implements Provider<PushNotifAckApi> {
    private final com.quaridor.offerbox.AppComponent component;

    PushNotificationProvider(com.quaridor.offerbox.AppComponent component) {  
      this.component = component;
    }

    @Override
    public PushNotifAckApi get() {  
      return Preconditions.checkNotNull(component.getPushNotifAckApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
