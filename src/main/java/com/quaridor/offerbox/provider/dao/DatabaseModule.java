/*
 * Dagger module that hands out the User it was built with, plus one ORMLite RuntimeExceptionDao
 * per stored model type. Each DAO method is a one-line lookup by entity class, with String keys,
 * on the DatabaseHelper the graph passes in. The per-type DAO factories in this package call these
 * methods, passing a helper they take from their provider.
 */
package com.quaridor.offerbox.provider.dao;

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
import com.quaridor.offerbox.provider.model.User;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.Module;
import dagger.Provides;

@Module
public class DatabaseModule {

    /**
     * Fixed at construction. provideUser returns this same reference, which is null if the module
     * was built with null.
     */
    private User user;

    public DatabaseModule(User user) {
        this.user = user;
    }

    @Provides public User provideUser() {
        return user;
    }

    /**
     * The factories wrap calls to these methods in a null check, so none of them may return null.
     */
    @Provides
    RuntimeExceptionDao<Notification, String> provideNotificationDao(DatabaseHelper databaseHelper) {
        return databaseHelper.getRuntimeExceptionDao(Notification.class);
    }

    @Provides
    RuntimeExceptionDao<RecentOffer, String> provideRecentOfferDao(DatabaseHelper databaseHelper) {
        return databaseHelper.getRuntimeExceptionDao(RecentOffer.class);
    }

    @Provides
    RuntimeExceptionDao<RecentBasicOffer, String> provideRecentBasicOfferDao(DatabaseHelper databaseHelper) {
        return databaseHelper.getRuntimeExceptionDao(RecentBasicOffer.class);
    }

    /**
     * Backs RedeemOfferRepository through RedeemOfferDaoFactory.
     */
    @Provides
    RuntimeExceptionDao<RedeemOffer, String> provideRedeemOfferDao(DatabaseHelper databaseHelper) {
        return databaseHelper.getRuntimeExceptionDao(RedeemOffer.class);
    }

    @Provides
    RuntimeExceptionDao<FAQ, String> provideFaqDao(DatabaseHelper databaseHelper) {
        return databaseHelper.getRuntimeExceptionDao(FAQ.class);
    }

    @Provides
    RuntimeExceptionDao<OfferType, String> provideOfferTypeDao(DatabaseHelper databaseHelper) {
        return databaseHelper.getRuntimeExceptionDao(OfferType.class);
    }

    /**
     * Backs StatusRepository, which trims this table down to its first five rows on saves and
     * reads.
     */
    @Provides
    RuntimeExceptionDao<Status, String> provideStatusDao(DatabaseHelper databaseHelper) {
        return databaseHelper.getRuntimeExceptionDao(Status.class);
    }

    /**
     * Backs BannerDataRepository, whose saves replace the whole table.
     */
    @Provides
    RuntimeExceptionDao<BannerData, String> provideBannerDataDao(DatabaseHelper databaseHelper) {
        return databaseHelper.getRuntimeExceptionDao(BannerData.class);
    }

    @Provides
    RuntimeExceptionDao<RecentBasicParty, String> provideRecentBasicPartyDao(DatabaseHelper databaseHelper) {
        return databaseHelper.getRuntimeExceptionDao(RecentBasicParty.class);
    }

    @Provides
    RuntimeExceptionDao<PartyDetailDatabase, String> providePartyDetailDao(DatabaseHelper databaseHelper) {
        return databaseHelper.getRuntimeExceptionDao(PartyDetailDatabase.class);
    }

}
