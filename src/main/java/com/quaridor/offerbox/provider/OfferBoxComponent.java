/*
 * Declares, for Dagger, the graph built from DatabaseModule on top of a parent AppComponent:
 * provision methods hand out shared services, and one inject method per activity fills that
 * activity's injected fields. DaggerOfferBoxComponent implements it, taking Context,
 * SharedPreferences, Api, PushNotifAckApi, SessionManager and SoundPlayer from the parent and
 * building the database-backed stores itself.
 */
package com.quaridor.offerbox.provider;

import com.quaridor.offerbox.AppComponent;
import com.quaridor.offerbox.party.PartyDetailActivity;
import com.quaridor.offerbox.party.PartyListActivity;
import com.quaridor.offerbox.provider.dao.DatabaseHelper;
import com.quaridor.offerbox.provider.dao.DatabaseModule;
import com.quaridor.offerbox.provider.dao.NotificationDao;
import com.quaridor.offerbox.provider.dao.RecentOfferCache;
import com.quaridor.offerbox.provider.dao.RedeemOfferRepository;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.PushNotifAckApi;
import com.quaridor.offerbox.ui.action.CommentActivity;
import com.quaridor.offerbox.ui.action.EditCommentActivity;
import com.quaridor.offerbox.ui.action.RatingActivity;
import com.quaridor.offerbox.ui.contactus.AddOfferActivity;
import com.quaridor.offerbox.ui.contactus.ComplaintActivity;
import com.quaridor.offerbox.ui.contactus.ContactUsActivity;
import com.quaridor.offerbox.ui.contactus.NotificationQRScanProblemActivity;
import com.quaridor.offerbox.ui.home.HelpActivity;
import com.quaridor.offerbox.ui.home.LovedOffersListActivity;
import com.quaridor.offerbox.ui.home.MainActivity;
import com.quaridor.offerbox.ui.home.NotificationActivity;
import com.quaridor.offerbox.ui.offer.MarketOfferDetailsActivity;
import com.quaridor.offerbox.ui.offer.OfferDetailsActivity;
import com.quaridor.offerbox.ui.qrcodescan.QRCodeScanActivity;
import com.quaridor.offerbox.ui.user.EditProfileActivity;
import com.quaridor.offerbox.ui.user.EditStatusActivity;
import com.quaridor.offerbox.ui.user.EditUserActivity;
import com.quaridor.offerbox.ui.user.ProfileStatusActivity;
import com.quaridor.offerbox.ui.user.UserProfileActivity;

import dagger.Component;

/**
 * Listing AppComponent as a dependency means an AppComponent instance must be handed to the
 * builder; build() throws IllegalStateException without it or without a DatabaseModule.
 */
@Component(
modules = DatabaseModule.class,
dependencies = AppComponent.class
)
public interface OfferBoxComponent {
    /**
     * Return types, not names, tell what comes back: getSessionStore yields the DatabaseHelper and
     * getCache the NotificationDao. In DaggerOfferBoxComponent the helper, cache and recent store
     * are one instance per component, getOfferStore, getApi and getPushNotifAckApi ask
     * AppComponent on every call, and getOfferRepository builds a new RedeemOfferRepository each
     * time.
     */
    SessionManager getOfferStore();
    DatabaseHelper getSessionStore();
    NotificationDao getCache();
    Api getApi();
    PushNotifAckApi getPushNotifAckApi();
    RecentOfferCache getRecentStore();
    RedeemOfferRepository getOfferRepository();
    
    /**
     * Members injection works on the declared type, so each activity class needs its own method
     * here, and a subclass passed in gets only the fields of the declared class filled.
     */
    void injectMain(MainActivity mainActivity);
    void injectUserProfile(UserProfileActivity userProfileActivity);
    void injectEditUser(EditUserActivity editUserActivity);
    void injectEditProfile(EditProfileActivity editProfileActivity);
    void injectEditComment(EditCommentActivity editCommentActivity);
    void injectComment(CommentActivity commentActivity);
    void injectEditStatus(EditStatusActivity editStatusActivity);
    void injectProfileStatus(ProfileStatusActivity profileStatusActivity);
    void injectAddOffer(AddOfferActivity addOfferActivity);
    void injectMarketOfferDetails(MarketOfferDetailsActivity marketOfferDetailsActivity);
    void injectOfferDetails(OfferDetailsActivity offerDetailsActivity);
    void injectHelp(HelpActivity helpActivity);
    void injectComplaint(ComplaintActivity complaintActivity);
    void injectNotification(NotificationActivity notificationActivity);
    void injectRating(RatingActivity ratingActivity);
    void injectContactUs(ContactUsActivity contactUsActivity);
    void injectNotificationQRScanProblem(NotificationQRScanProblemActivity notificationQRScanProblemActivity);
    void injectLovedOffersList(LovedOffersListActivity lovedOffersListActivity);
    void injectQRCodeScan(QRCodeScanActivity qrCodeScanActivity);
    void injectPartyList(PartyListActivity partyListActivity);
    void injectPartyDetail(PartyDetailActivity partyDetailActivity);
}
