/*
 * Keeps the stored banner table in step with a banner list. saveBanners first removes every stored
 * row through clearBanners, then writes one BannerData per Banner, copying its id and attaching
 * the whole Banner object. getAllBanners reads every row and logs the result as JSON; clearBanners
 * reuses that read to choose what to delete.
 */
package com.quaridor.offerbox.provider.dao;

import android.util.Log;

import com.quaridor.offerbox.provider.model.Banner;
import com.quaridor.offerbox.provider.model.BannerData;
import com.quaridor.offerbox.utils.GsonUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

public class BannerDataRepository {
    private RuntimeExceptionDao<BannerData, String> dao;

    @Inject
    public BannerDataRepository(RuntimeExceptionDao<BannerData, String> dao) {
        this.dao = dao;
    }

    public List<BannerData> getAllBanners() {
        List<BannerData> dataLibre = null;
        try {
            // If the query throws SQLException, the trace is printed and the method returns null
            // rather than an empty list.
            dataLibre = this.dao.queryBuilder().query();
            Log.d("Banner Provider :--->", " All Banners-------> " + GsonUtils.toJson(dataLibre));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dataLibre;
    }

    public void saveBanners(List<Banner> banners) {
        // A null list leaves the table untouched, while an empty list still clears every stored
        // banner.
        if (banners != null) {
            clearBanners();
            for (Banner b : banners) {
                BannerData bannerData = new BannerData();
                bannerData.setBannerId(b.getBannerId());
                bannerData.setBanner(b);
                // createOrUpdate replaces a row with the same key instead of adding a second one.
                this.dao.createOrUpdate(bannerData);
            }
        }
    }

    public void clearBanners() {
        List<BannerData> dataLibre = getAllBanners();
        Log.d("Banner Provider :--->", " All Banners-------> " + GsonUtils.toJson(dataLibre));
        this.dao.delete(dataLibre);
    }
}
