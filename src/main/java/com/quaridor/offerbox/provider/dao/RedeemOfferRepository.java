/*
 * Wraps the RedeemOffer DAO with three operations. saveRedeemOffer inserts or replaces one offer
 * by its key and ignores null. getRedeemOffers reads every row. deleteAllRedeemOffers deletes
 * exactly the rows that read returns and passes back the DAO's count.
 */
package com.quaridor.offerbox.provider.dao;

import com.quaridor.offerbox.provider.model.RedeemOffer;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

public class RedeemOfferRepository {
    private RuntimeExceptionDao<RedeemOffer, String> dao;

    @Inject
    public RedeemOfferRepository(RuntimeExceptionDao<RedeemOffer, String> dao) {
        this.dao = dao;
    }

    public void saveRedeemOffer(RedeemOffer redeemOffer){
        if(redeemOffer != null){
            this.dao.createOrUpdate(redeemOffer);
        }
    }

    public List<RedeemOffer> getRedeemOffers() {
        // Stays null, rather than becoming an empty list, when the query throws SQLException.
        List<RedeemOffer> redeemOffers = null;
        try {
            redeemOffers = this.dao.queryBuilder().query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return redeemOffers;
    }

    public int deleteAllRedeemOffers(){
        return this.dao.delete(getRedeemOffers());
    }


}
