/*
 * Owns the app's SQLite database through ORMLite: opening it at schema version 12 creates ten
 * entity tables on a new file and migrates older files in onUpgrade. Migrations either change a
 * few tables or, for old enough files and for any failed step, drop every table and rebuild the
 * full set through resetDatabase, which reuses onCreate. onCreate, the below-7 upgrade step and
 * resetDatabase each list the entity classes. A new entity table therefore has to be added to all
 * three lists, and the version raised so existing installs reach onUpgrade.
 */
package com.quaridor.offerbox.provider.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quaridor.offerbox.provider.model.BannerData;
import com.quaridor.offerbox.provider.model.BasicOffer;
import com.quaridor.offerbox.provider.model.FAQ;
import com.quaridor.offerbox.provider.model.Notification;
import com.quaridor.offerbox.provider.model.OfferType;
import com.quaridor.offerbox.provider.model.PartyDetailDatabase;
import com.quaridor.offerbox.provider.model.RecentBasicOffer;
import com.quaridor.offerbox.provider.model.RecentBasicParty;
import com.quaridor.offerbox.provider.model.RecentOffer;
import com.quaridor.offerbox.provider.model.RedeemOffer;
import com.quaridor.offerbox.provider.model.Status;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * Dagger builds this helper from a Context. The name and version 12 go to the SQLite open
	 * helper, which calls onCreate for a new file and onUpgrade when the stored version is lower.
	 */
	@Inject
	public DatabaseHelper(Context context) {
		super(context, "merabox.db", null, 12);
	}

	/**
	 * This is called when the database is first created. Usually you should
	 * call createTable statements here to create the tables that will store
	 * your data.
	 */
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			Log.i(DatabaseHelper.class.getName(), "onCreate");
			TableUtils.createTable(connectionSource, Notification.class);
			TableUtils.createTable(connectionSource, RecentOffer.class);
			TableUtils.createTable(connectionSource, RedeemOffer.class);
			TableUtils.createTable(connectionSource, RecentBasicOffer.class);
			TableUtils.createTable(connectionSource, FAQ.class);
			TableUtils.createTable(connectionSource, OfferType.class);
			TableUtils.createTable(connectionSource, Status.class);
			TableUtils.createTable(connectionSource, BannerData.class);
			TableUtils.createTable(connectionSource, RecentBasicParty.class);
			TableUtils.createTable(connectionSource, PartyDetailDatabase.class);
		} catch (SQLException e) {
			Log.e(DatabaseHelper.class.getName(), "Can't create database", e);
			// onCreate cannot declare SQLException, so the failure is rethrown unchecked and
			// opening the database fails instead of going on without tables.
			throw new RuntimeException(e);
		}

	}

	/**
	 * This is called when your application is upgraded and it has a higher
	 * version number. This allows you to adjust the various data to match the
	 * new version number.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		Log.i(DatabaseHelper.class.getName(), "onUpgrade");
		try {

			// The step for versions below 7 also runs after the two steps before it; otherwise
			// only the first bound above oldVersion runs. For example, upgrading from 9 runs only
			// the notification clear, not the step for versions below 12.
			if (oldVersion < 5) {

				// Files older than version 5 lose these tables and the BasicOffer table, then get
				// the full current set from onCreate. The true flag ignores errors for tables that
				// are already gone.
				TableUtils.dropTable(connectionSource, Notification.class, true);
				TableUtils.dropTable(connectionSource, RecentOffer.class, true);
				TableUtils.dropTable(connectionSource, RedeemOffer.class, true);
				TableUtils.dropTable(connectionSource, FAQ.class, true);
				TableUtils.dropTable(connectionSource, BannerData.class, true);
				// BasicOffer's table name comes from its class annotations, and the class is in
				// none of the create lists, so its table stays gone after this.
				db.execSQL("DROP TABLE "
						+ DatabaseTableConfig.extractTableName(BasicOffer.class)
						+ ";");

				onCreate(db, connectionSource);
			} else if (oldVersion < 6) {
				db.execSQL("DROP TABLE "
						+ DatabaseTableConfig.extractTableName(BasicOffer.class)
						+ ";");
				TableUtils.createTable(connectionSource, RecentBasicOffer.class);
				TableUtils.createTable(connectionSource, OfferType.class);
				TableUtils.createTable(connectionSource, Status.class);

			}
			if (oldVersion < 7) {
				// resetDatabase drops every table and rebuilds them through onCreate before these
				// createTable calls run.
				resetDatabase();
				TableUtils.createTable(connectionSource, Notification.class);
				TableUtils.createTable(connectionSource, RecentOffer.class);
				TableUtils.createTable(connectionSource, RedeemOffer.class);
				TableUtils.createTable(connectionSource, RecentBasicOffer.class);
				TableUtils.createTable(connectionSource, FAQ.class);
				TableUtils.createTable(connectionSource, OfferType.class);
				TableUtils.createTable(connectionSource, Status.class);
				TableUtils.createTable(connectionSource, BannerData.class);
				TableUtils.createTable(connectionSource, RecentBasicParty.class);
				TableUtils.createTable(connectionSource, PartyDetailDatabase.class);

			} else if (oldVersion < 11) {
				// Files from versions 7 to 10 keep all their tables but lose every stored
				// notification row.
				TableUtils.clearTable(connectionSource, Notification.class);
			} else if (oldVersion < 12) {
				// Version 11 files only get the RecentOffer table created.
				TableUtils.createTable(connectionSource, RecentOffer.class);
			}
		} catch (SQLException e) {
			// Any migration failure is logged with both versions and answered by wiping and
			// rebuilding every table, so stored data is lost but the schema matches the current
			// classes.
			util.logging.Logs.errorWithThrowable(e,
					"Database upgrade error : old Version %d, new Version %d",
					oldVersion, newVersion);
			resetDatabase();
		}
	}

	/**
	 * Drops all ten entity tables, ignoring errors for missing ones, then recreates them via
	 * onCreate. onCreate never reads its db argument, so null is passed here. A drop failure is
	 * only printed, and the rebuild still runs.
	 */
	public void resetDatabase() {
		try {
			TableUtils.dropTable(connectionSource, Notification.class, true);
			TableUtils.dropTable(connectionSource, RecentOffer.class, true);
			TableUtils.dropTable(connectionSource, RedeemOffer.class, true);
			TableUtils.dropTable(connectionSource, RecentBasicOffer.class, true);
			TableUtils.dropTable(connectionSource, OfferType.class, true);
			TableUtils.dropTable(connectionSource, FAQ.class, true);
			TableUtils.dropTable(connectionSource, Status.class, true);
			TableUtils.dropTable(connectionSource, BannerData.class, true);
			TableUtils.dropTable(connectionSource, RecentBasicParty.class, true);
			TableUtils.dropTable(connectionSource,
					PartyDetailDatabase.class, true);

		} catch (SQLException e) {
			e.printStackTrace();
		}
		onCreate(null, connectionSource);
	}

}
