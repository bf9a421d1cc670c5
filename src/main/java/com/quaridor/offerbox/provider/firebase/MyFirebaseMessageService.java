/*
 * Receives Firebase Cloud Messaging pushes, parses the JSON string under the data key "message"
 * into a Notification, and turns it into a system notification plus local side effects.
 * onMessageReceived checks the user's notification preference, may schedule an acknowledgement
 * job, and hands off to showNotification. showNotification branches on the type string to pick a
 * notification id and build a back stack of activity intents ending in the tapped target. It also
 * stores the notification through NotificationDao and sends count-update broadcasts. Optional
 * images are then downloaded synchronously through blocking RxJava observables and passed through
 * small static callback helpers into showNotificationWithImages, which posts the notification on
 * one shared channel; type "7" pushes with several stored rows go to an inbox-style notification
 * instead.
 */
package com.quaridor.offerbox.provider.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.party.PartyDetailActivity;
import com.quaridor.offerbox.party.PartyListActivity;
import com.quaridor.offerbox.provider.dao.NotificationDao;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.job.PushNotifAckJob;
import com.quaridor.offerbox.provider.model.Business;
import com.quaridor.offerbox.provider.model.Notification;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.receiver.NotificationDismissedReceiver;
import com.quaridor.offerbox.provider.service.AppNotificationCountService;
import com.quaridor.offerbox.ui.SupportNotificationActivity;
import com.quaridor.offerbox.ui.action.CommentActivity;
import com.quaridor.offerbox.ui.contactus.ContactUsActivity;
import com.quaridor.offerbox.ui.home.HelpActivity;
import com.quaridor.offerbox.ui.home.LovedOffersListActivity;
import com.quaridor.offerbox.ui.home.MainActivity;
import com.quaridor.offerbox.ui.offer.MarketOfferDetailsActivity;
import com.quaridor.offerbox.ui.offer.OfferDetailsActivity;
import com.quaridor.offerbox.ui.user.UserProfileActivity;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.GsonUtils;
import com.quaridor.offerbox.utils.ImageLoader;
import com.quaridor.offerbox.utils.NotificationHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.parceler.Parcels;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;

/**
 * Each push reaches onMessageReceived, which the Firebase library calls on a background thread;
 * the blocking image downloads further down rely on that.
 */
public class MyFirebaseMessageService extends FirebaseMessagingService {
    /**
     * A public no-argument constructor lets the system instantiate the service.
     */
    public MyFirebaseMessageService() {
    }

    /**
     * Reused only to parse incoming payloads; the pop-up branches serialize with a fresh Gson
     * instead.
     */
    private Gson gson = new Gson();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Check if message contains a data payload.
        if (remoteMessage.getData() != null) {
            Log.d("MyFirebase", remoteMessage.getData().toString());
        }

        OfferBoxApp app = OfferBoxApp.get(this);
        // When the preference is off the push is dropped entirely: no acknowledgement, no storage,
        // no display and no time update.
        if (app.getPreferences().notificationPreference().isEnabled()) {
            // The whole notification arrives as one JSON string in the data map, not as separate
            // keys.
            String message = remoteMessage.getData().get("message");

            // Any exception from parsing or handling, including a null field dereferenced in a
            // branch, is caught and printed, so one bad push cannot crash the service; when that
            // happens the current-notification time below is not updated.
            try {
                Log.e("FCM message", "" + message);
                // A missing or empty "message" entry skips parsing, display and the time update.
                if (!TextUtils.isEmpty(message)) {
                    Notification notification = gson.fromJson(message, Notification.class);

                    // If acknowledge enabled, ack the push notification
                    if (notification.data.isAcknowledge) {
                        // The acknowledgement is queued before display, so it is scheduled even if
                        // showing the notification later throws; the job gets the notification
                        // re-serialized, keyed by its notificationId.
                        String payload = GsonUtils.toJson(notification);
                        PushNotifAckJob.schedule(notification.notificationId, payload);
                    }

                    // Mutates the notification in place (time, seen flag, personalized text, and
                    // for type "7" title and description) before and while storing it.
                    showNotification(notification);

                    // Set Current Notification time
                    NotificationHelper.setCurrentNotificationTime(getApplicationContext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The intents list is the back stack for the tap; notificationIntent is appended last so it is
     * the activity shown on top. notifId decides replacement: posting with an id already showing
     * replaces that notification. Types not handled here return without storing or showing
     * anything, and types "25", "23" and "27" store or update state but show nothing.
     */
    private void showNotification(Notification notification) {

        Intent[] intentsArray;
        Intent notificationIntent;
        List<Intent> intentsList = new ArrayList<>();
        int notifId;

        // Receive time and unread state are set before any branch saves the row, and the name
        // placeholder is filled in first so stored text matches the shown text.
        notification.time = Calendar.getInstance().getTimeInMillis();
        notification.seen = false;

        // Replace name placeholder
        personalizeText(notification);

        // OfferFeed

        notificationIntent = new Intent();
        // The "notification_id" extra tells the target activity which push opened it.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.putExtra("notification_id", notification.notificationId);

        if (notification.type.equalsIgnoreCase("1")) {
            // Custom pushes are keyed by their own notificationId, others by data.id, so two
            // non-custom pushes with the same data.id get equal hashCodes and the second replaces
            // the first instead of stacking.
            notifId = notification.data.isCustom ? notification.notificationId.hashCode() : notification.data.id.hashCode();
            // Main and party list screens are put behind the detail only when a category is known;
            // otherwise the stack starts at party detail.
            if (!TextUtils.isEmpty(notification.data.category)) {
                Intent intent = new Intent(this, MainActivity.class);
                intentsList.add(intent);
                intent = new Intent(this, PartyListActivity.class);
                intent.putExtra("extra_offer_type_id_for_partylist", notification.data.category);
                intentsList.add(intent);
            }
            Intent partyDetailsIntent = new Intent(this, PartyDetailActivity.class);
            partyDetailsIntent.putExtra("extra_party_id", notification.data.partyId);
            intentsList.add(partyDetailsIntent);
            // Tapping opens SupportNotificationActivity with the whole notification parcelled in,
            // and the intents added above sit behind it.
            notificationIntent.setClass(this, SupportNotificationActivity.class);
            notificationIntent.putExtra("notification", Parcels.wrap(notification));
            // Save Offer if valid
            saveNotification(notification);
            // Sent after the save so receivers that recount see the new row.
            sendOfferUpdateBroadcast();

        } else if (notification.type.equalsIgnoreCase("35")) {
            notifId = notification.data.isCustom ? notification.notificationId.hashCode() : notification.data.id.hashCode();
            // Unlike type "1", this branch needs both category and partyId before building the
            // upper part of the stack.
            if (!TextUtils.isEmpty(notification.data.category) && !TextUtils.isEmpty(notification.data.partyId)) {
                Intent mainIntent = new Intent(this, MainActivity.class);
                intentsList.add(mainIntent);
                Intent intent = new Intent(this, PartyListActivity.class);
                intent.putExtra("extra_offer_type_id_for_partylist", notification.data.category);
                intentsList.add(intent);
                Intent partDetailIntent = new Intent(this, PartyDetailActivity.class);
                partDetailIntent.putExtra("extra_party_id", notification.data.partyId);
                partDetailIntent.putExtra("from_notification", true);
                intentsList.add(partDetailIntent);
            }
            // Offer details is always added, so from the tapped screen back leads here, then to
            // the party stack when it was built.
            Intent detailIntent = new Intent(this, OfferDetailsActivity.class);
            detailIntent.putExtra("offer_id", notification.data.id);
            detailIntent.putExtra("from_notification", true);
            intentsList.add(detailIntent);
            notificationIntent.setClass(this, SupportNotificationActivity.class);
            notificationIntent.putExtra("notification", Parcels.wrap(notification));
            // Save Offer if valid
            saveNotification(notification);
            sendOfferUpdateBroadcast();

        } else if (notification.type.equalsIgnoreCase("2")) {

            notifId = notification.data.isCustom ? notification.notificationId.hashCode() : notification.data.id.hashCode();
            if (!TextUtils.isEmpty(notification.data.category)) {
                Intent intent = new Intent(this, MainActivity.class);
                intentsList.add(intent);
                intent = new Intent(this, PartyListActivity.class);
                intent.putExtra("extra_offer_type_id_for_partylist", notification.data.category);
                intentsList.add(intent);
            }
            Intent partyDetailsIntent = new Intent(this, PartyDetailActivity.class);
            partyDetailsIntent.putExtra("extra_party_id", notification.data.partyId);
            partyDetailsIntent.putExtra("from_notification", true);
            intentsList.add(partyDetailsIntent);
            notificationIntent.setClass(this, SupportNotificationActivity.class);
            notificationIntent.putExtra("notification", Parcels.wrap(notification));
            // Save Offer if valid
            saveNotification(notification);
            sendOfferUpdateBroadcast();

        } else if (notification.type.equalsIgnoreCase("36")) {
            notifId = notification.data.isCustom ? notification.notificationId.hashCode() : notification.data.id.hashCode();
            if (!TextUtils.isEmpty(notification.data.category) && !TextUtils.isEmpty(notification.data.partyId)) {
                Intent mainIntent = new Intent(this, MainActivity.class);
                intentsList.add(mainIntent);
                Intent intent = new Intent(this, PartyListActivity.class);
                intent.putExtra("extra_offer_type_id_for_partylist", notification.data.category);
                intentsList.add(intent);
                Intent partDetailIntent = new Intent(this, PartyDetailActivity.class);
                partDetailIntent.putExtra("extra_party_id", notification.data.partyId);
                partDetailIntent.putExtra("from_notification", true);
                intentsList.add(partDetailIntent);
            }
            // Same stack shape as type "35", but the offer opens in MarketOfferDetailsActivity.
            Intent detailIntent = new Intent(this, MarketOfferDetailsActivity.class);
            detailIntent.putExtra("offer_id", notification.data.id);
            detailIntent.putExtra("from_notification", true);
            intentsList.add(detailIntent);
            notificationIntent.setClass(this, SupportNotificationActivity.class);
            notificationIntent.putExtra("notification", Parcels.wrap(notification));
            // Save Offer if valid
            saveNotification(notification);
            sendOfferUpdateBroadcast();

        } else if (notification.type.equalsIgnoreCase("25")) {
            // Stored and counted only; returning here means no notification id or intents are
            // needed.
            saveNotification(notification);
            sendOfferUpdateBroadcast();
            return;

        } else if (notification.type.equalsIgnoreCase("37")) {
            notifId = notification.data.isCustom ? notification.notificationId.hashCode() : notification.data.id.hashCode();
            if (!TextUtils.isEmpty(notification.data.category)) {
                Intent intent = new Intent(this, MainActivity.class);
                intentsList.add(intent);
            }
            // The party list is added even without a category, in which case its category extra is
            // null.
            Intent partyListIntent = new Intent(this, PartyListActivity.class);
            partyListIntent.putExtra("extra_offer_type_id_for_partylist", notification.data.category);
            intentsList.add(partyListIntent);
            notificationIntent.setClass(this, SupportNotificationActivity.class);
            notificationIntent.putExtra("notification", Parcels.wrap(notification));

            // Save Offer if valid
            saveNotification(notification);
            sendOfferUpdateBroadcast();
            // Also signals that a party was added, on top of the offer count update.
            sendNewPartyBroadcast();

        } else if (notification.type.equalsIgnoreCase("38")) {
            notifId = notification.data.isCustom ? notification.notificationId.hashCode() : notification.data.id.hashCode();
            if (!TextUtils.isEmpty(notification.data.category)) {
                Intent intent = new Intent(this, MainActivity.class);
                intentsList.add(intent);

                Intent partyListIntent = new Intent(this, PartyListActivity.class);
                partyListIntent.putExtra("extra_offer_type_id_for_partylist", notification.data.category);
                intentsList.add(partyListIntent);
            }
            Intent partyDetailsIntent = new Intent(this, PartyDetailActivity.class);
            partyDetailsIntent.putExtra("extra_party_id", notification.data.partyId);
            intentsList.add(partyDetailsIntent);
            notificationIntent.setClass(this, SupportNotificationActivity.class);
            notificationIntent.putExtra("notification", Parcels.wrap(notification));
            // Save Offer if valid
            saveNotification(notification);
            sendOfferUpdateBroadcast();
        }

        // Personal Notifications

        else if (notification.type.equalsIgnoreCase("3")) {
            // Each pop-up push has its own id; MainActivity receives the full notification as JSON
            // under "pop_up" and there is no back stack.
            notifId = notification.notificationId.hashCode();
            notificationIntent.setClass(this, MainActivity.class);
            notificationIntent.putExtra("pop_up", new Gson().toJson(notification, Notification.class));
            // Save Notification Popup
            saveNotification(notification);

        } else if (notification.type.equalsIgnoreCase("5")) {
            // A fixed id from the hash of the type literal means every type "5" push replaces the
            // previous one; types "9" and "10" work the same way with their own literals.
            notifId = ("5").hashCode();
            Intent intent = new Intent(this, MainActivity.class);
            intentsList.add(intent);
            // Besides storing, this branch copies otherId and otherName into the saved user's
            // business.
            notificationIntent.setClass(this, UserProfileActivity.class);
            // Save Notification
            saveNotification(notification);
            // Update user object with business
            updateBusinessType(notification.data.otherId, notification.data.otherName);

        } else if (notification.type.equalsIgnoreCase("9")) {
            notifId = ("9").hashCode();
            Intent intent = new Intent(this, MainActivity.class);
            intentsList.add(intent);
            // The push carries a full user object, which replaces the stored one only when someone
            // is logged in.
            notificationIntent.setClass(this, UserProfileActivity.class);
            // Save Notification
            saveNotification(notification);
            // Update user Object
            saveUserIfLoggedIn(notification.data.user);

        } else if (notification.type.equalsIgnoreCase("10")) {
            notifId = ("10").hashCode();
            Intent intent = new Intent(this, MainActivity.class);
            intentsList.add(intent);
            notificationIntent.setClass(this, UserProfileActivity.class);
            // Save Notification
            saveNotification(notification);
            // Update user Object
            saveUserIfLoggedIn(notification.data.user);

        } else if (notification.type.equalsIgnoreCase("23")) {
            // Type "23" shows nothing; it stores the row and refreshes the stored user.
            saveNotification(notification);
            // Update user Object
            saveUserIfLoggedIn(notification.data.user);
            return;

        } else if (notification.type.equalsIgnoreCase("4")) {
            notifId = notification.notificationId.hashCode();
            notificationIntent.setClass(this, MainActivity.class);
            notificationIntent.putExtra("pop_up", new Gson().toJson(notification, Notification.class));
            // Notification popup
            saveNotification(notification);
            sendPersonalUpdateBroadcast();

        } else if (notification.type.equalsIgnoreCase("7")) {
            // The id depends only on data.id, so all comment pushes about one item share a
            // notification slot.
            notifId = NotificationHelper.computeTypeHash(notification.data.id);
            // Sent before the open-screen check so a comment screen already showing this item
            // reloads even when the notification is dropped.
            sendRefreshCommentsBroadcast(notification);
            NotificationDao notificationDao = OfferBoxApp.get(this).getOfferBoxComponent().getCache();

            // Comments of this item are open already: drop the notification
            if (CommentActivity.currentId != null && CommentActivity.currentId.equals(notification.data.id)) {
                // The shown notification and every stored type "7" row for this item are removed,
                // so the next comment push starts a fresh count.
                NotificationHelper.cancelNotification(this, notifId);
                notificationDao.deleteNotificationsByType("7", notification.data.id);
                return;
            }
            if (!TextUtils.isEmpty(notification.data.category)) {
                Intent intent = new Intent(this, MainActivity.class);
                intentsList.add(intent);
                intent = new Intent(this, PartyListActivity.class);
                intent.putExtra("extra_offer_type_id_for_partylist", notification.data.category);
                intentsList.add(intent);
                Intent partyIntent = new Intent(this, PartyDetailActivity.class);
                partyIntent.putExtra("extra_party_id", notification.data.partyId);
                intentsList.add(partyIntent);
            }
            Intent offerDetailsIntent = new Intent(this, OfferDetailsActivity.class);
            offerDetailsIntent.putExtra("offer_id", notification.data.id);
            intentsList.add(offerDetailsIntent);
            // The tap target is the comment list of this item, opened with type 1 on top of the
            // offer details.
            notificationIntent.setClass(this, CommentActivity.class);
            notificationIntent.putExtra("type", 1);
            notificationIntent.putExtra("id", notification.data.id);
            // The comment text moves into the description and the title becomes the commenter
            // line. This happens before the one save of this push so the stored row matches what
            // is shown, and the save comes before the query below so the count includes it.
            notification.data.description = notification.data.title;
            notification.data.title = getString(R.string.title_single_comment, notification.data.userName);
            saveNotification(notification);
            // Show as Inbox notification
            List<Notification> list = notificationDao.getNotificationsByType(notification.type, notification.data.id);
            // Example: with one stored row the list has size 1 and the regular path runs with the
            // comment highlighted; a second comment makes size 2 and an inbox notification headed
            // "2 new reviews" replaces it. notificationIntent is appended here because the return
            // skips the shared append below.
            if (list != null && list.size() > 1) {
                intentsList.add(notificationIntent);
                showInboxNotification(notifId, list, intentsList.toArray(new Intent[intentsList.size()]));
                return;

            } else {
                notificationIntent.putExtra("extra_highlight_comment_id", notification.data.commentId);
            }

        } else if (notification.type.equalsIgnoreCase("20")) {
            // Types "20", "17" and "34" each use their own push id, keep MainActivity at the
            // bottom and differ only in the middle screen.
            notifId = notification.notificationId.hashCode();
            Intent mainIntent = new Intent(this, MainActivity.class);
            intentsList.add(mainIntent);
            notificationIntent.setClass(this, SupportNotificationActivity.class);
            notificationIntent.putExtra("notification", Parcels.wrap(notification));
            // Save Notification
            saveNotification(notification);

        } else if (notification.type.equalsIgnoreCase("17")) {
            notifId = notification.notificationId.hashCode();
            Intent mainIntent = new Intent(this, MainActivity.class);
            intentsList.add(mainIntent);
            Intent contactUsIntent = new Intent(this, ContactUsActivity.class);
            intentsList.add(contactUsIntent);
            notificationIntent.setClass(this, SupportNotificationActivity.class);
            notificationIntent.putExtra("notification", Parcels.wrap(notification));
            // Save Notification
            saveNotification(notification);

        } else if (notification.type.equalsIgnoreCase("27")) {
            // Update redeem block status
            saveNotification(notification);
            // Only the redeem-block flag on the stored user changes; nothing is shown.
            updateRedeemBlocked(notification.data.block);
            return;

        } else if (notification.type.equalsIgnoreCase("34")) {
            notifId = notification.notificationId.hashCode();
            Intent mainIntent = new Intent(this, MainActivity.class);
            intentsList.add(mainIntent);
            Intent helpPageIntent = new Intent(this, HelpActivity.class);
            intentsList.add(helpPageIntent);
            notificationIntent.setClass(this, SupportNotificationActivity.class);
            notificationIntent.putExtra("notification", Parcels.wrap(notification));
            // Save Notification
            saveNotification(notification);

        } else if (notification.type.equalsIgnoreCase("40")) {
            // Types "40" and "41" share the party-detail stack of the offer types but refresh the
            // personal count instead.
            notifId = notification.data.isCustom ? notification.notificationId.hashCode() : notification.data.id.hashCode();
            if (!TextUtils.isEmpty(notification.data.category)) {
                Intent intent = new Intent(this, MainActivity.class);
                intentsList.add(intent);

                Intent partyListIntent = new Intent(this, PartyListActivity.class);
                partyListIntent.putExtra("extra_offer_type_id_for_partylist", notification.data.category);
                intentsList.add(partyListIntent);
            }

            Intent partyDetailIntent = new Intent(this, PartyDetailActivity.class);
            partyDetailIntent.putExtra("extra_party_id", notification.data.partyId);
            partyDetailIntent.putExtra("from_notification", true);
            intentsList.add(partyDetailIntent);
            notificationIntent.setClass(this, SupportNotificationActivity.class);
            notificationIntent.putExtra("notification", Parcels.wrap(notification));
            // Save Offer if valid
            saveNotification(notification);
            // This broadcast also starts the count service, so together with the save the service
            // is started twice for this push.
            sendPersonalUpdateBroadcast();

        } else if (notification.type.equalsIgnoreCase("41")) {
            notifId = notification.data.isCustom ? notification.notificationId.hashCode() : notification.data.id.hashCode();
            if (!TextUtils.isEmpty(notification.data.category)) {
                Intent intent = new Intent(this, MainActivity.class);
                intentsList.add(intent);

                Intent partyListIntent = new Intent(this, PartyListActivity.class);
                partyListIntent.putExtra("extra_offer_type_id_for_partylist", notification.data.category);
                intentsList.add(partyListIntent);
            }

            Intent partyDetailIntent = new Intent(this, PartyDetailActivity.class);
            partyDetailIntent.putExtra("extra_party_id", notification.data.partyId);
            partyDetailIntent.putExtra("from_notification", true);
            intentsList.add(partyDetailIntent);
            notificationIntent.setClass(this, SupportNotificationActivity.class);
            notificationIntent.putExtra("notification", Parcels.wrap(notification));
            // Save Offer if valid
            saveNotification(notification);
            sendPersonalUpdateBroadcast();

        } else if (notification.type.equalsIgnoreCase("18")) {
            // Types "18" and "19" place the loved offers list behind the support screen only when
            // a category is known.
            notifId = notification.data.isCustom ? notification.notificationId.hashCode() : notification.data.id.hashCode();
            if (!TextUtils.isEmpty(notification.data.category)) {
                Intent intent = new Intent(this, MainActivity.class);
                intentsList.add(intent);

                Intent offerFeedIntent = new Intent(this, LovedOffersListActivity.class);
                intentsList.add(offerFeedIntent);
            }

            notificationIntent.setClass(this, SupportNotificationActivity.class);
            notificationIntent.putExtra("notification", Parcels.wrap(notification));
            // Save Offer if valid
            saveNotification(notification);
            sendPersonalUpdateBroadcast();

        } else if (notification.type.equalsIgnoreCase("19")) {
            notifId = notification.data.isCustom ? notification.notificationId.hashCode() : notification.data.id.hashCode();
            if (!TextUtils.isEmpty(notification.data.category)) {
                Intent intent = new Intent(this, MainActivity.class);
                intentsList.add(intent);

                Intent offerFeedIntent = new Intent(this, LovedOffersListActivity.class);
                intentsList.add(offerFeedIntent);
            }

            notificationIntent.setClass(this, SupportNotificationActivity.class);
            notificationIntent.putExtra("notification", Parcels.wrap(notification));
            // Save Offer if valid
            saveNotification(notification);
            sendPersonalUpdateBroadcast();

        } else if (notification.type.equalsIgnoreCase("13")) {
            notifId = notification.data.isCustom ? notification.notificationId.hashCode() : notification.data.id.hashCode();
            if (!TextUtils.isEmpty(notification.data.category)) {
                Intent intent = new Intent(this, MainActivity.class);
                intentsList.add(intent);
            }

            // The party list is always added, with a null category extra when none was sent.
            Intent partyListIntent = new Intent(this, PartyListActivity.class);
            partyListIntent.putExtra("extra_offer_type_id_for_partylist", notification.data.category);
            intentsList.add(partyListIntent);
            notificationIntent.setClass(this, SupportNotificationActivity.class);
            notificationIntent.putExtra("notification", Parcels.wrap(notification));
            // Save Offer if valid
            saveNotification(notification);
            sendPersonalUpdateBroadcast();

        } else {
            // Unknown types are ignored; onMessageReceived still records the notification time
            // afterwards.
            return;
        }

        // Appended last so it is the top of the stack the user lands on.
        intentsList.add(notificationIntent);

        // Built after the append so the array holds the full stack in order.
        intentsArray = intentsList.toArray(new Intent[intentsList.size()]);

        // The image URL is chosen for the screen width; an empty result means no big picture.
        final String bigImageUrl = ImageLoader.urlCache.getUrlForWidth(notification.data.image,
                ActivityUtils.getScreenWidth(MyFirebaseMessageService.this));

        // Four paths by which images are present. Each download is subscribed with toBlocking, so
        // it runs and the notification is posted on this thread before the method returns. A
        // failed download usually yields a null bitmap rather than an error, because
        // downloadBitmap catches IOException; the error actions handle anything else thrown and
        // fall back to no images.
        if (!TextUtils.isEmpty(bigImageUrl) && !TextUtils.isEmpty(notification.data.categoryIcon)) {
            // Big image and category icon
            final int finalNotifId = notifId;
            // zip emits only after both downloads have produced a value, and the combined value
            // carries both bitmaps to the show action.
            Observable.zip(
                    loadBitmapObservable(bigImageUrl),
                    loadBitmapObservable(ImageLoader.urlCache.getMaxWidthUrl(notification.data.categoryIcon)),
                    BitmapCombineFunction.getInstance())
                    .toBlocking()
                    .subscribe(ShowNotificationsAction.create(this, finalNotifId, notification, intentsArray),
                            ShowNotificationsErrorAction.create(this, finalNotifId, notification, intentsArray));

        } else if (!TextUtils.isEmpty(bigImageUrl)) {
            // Regular notification with image
            loadBitmapObservable(bigImageUrl)
                    .toBlocking()
                    .subscribe(ShowLargeIconAction.create(this, notifId, notification, intentsArray),
                            ShowLargeIconErrorAction.create(this, notifId, notification, intentsArray));

        } else if (!TextUtils.isEmpty(notification.data.categoryIcon)) {
            // Category icon only
            final int finalNotifId1 = notifId;
            // Only the category icon is fetched, at its maximum-width URL, and used as the large
            // icon.
            loadBitmapObservable(ImageLoader.urlCache.getMaxWidthUrl(notification.data.categoryIcon))
                    .toBlocking()
                    .subscribe(ShowSmallIconAction.create(this, finalNotifId1, notification, intentsArray),
                            ShowSmallIconErrorAction.create(this, finalNotifId1, notification, intentsArray));

        } else {
            // No images: the default large icon is filled in by showNotificationWithImages.
            showNotificationWithImages(notifId, notification, intentsArray, null, null);
        }

    }

    // Pairs the big image and the category icon in that order for showNotifications.
    static Object combineBitmaps(Bitmap bigImage, Bitmap smallImage) {
        // Order matters: showNotifications reads index 0 as the big picture and index 1 as the
        // icon.
        return Arrays.asList(bigImage, smallImage);
    }

    /**
     * Either bitmap may be null; a null big picture skips the picture style and a null icon is
     * replaced by the default.
     */
    static void showNotifications(MyFirebaseMessageService service, int id, Notification notification,
                                  Intent[] intents, List bitmaps) {
        service.showNotificationWithImages(id, notification, intents, (Bitmap) bitmaps.get(0), (Bitmap) bitmaps.get(1));
    }

    /**
     * Any failure in the combined load falls back to a text-only notification with the default
     * icon.
     */
    static void showNotificationsError(MyFirebaseMessageService service, int id, Notification notification,
                                       Intent[] intents, Throwable throwable) {
        service.showNotificationWithImages(id, notification, intents, null, null);
    }

    /**
     * Only the big picture is used; the default large icon is filled in.
     */
    static void showLargeIcon(MyFirebaseMessageService service, int id, Notification notification,
                              Intent[] intents, Bitmap bitmap) {
        service.showNotificationWithImages(id, notification, intents, bitmap, null);
    }

    /**
     * The notification is still posted without images, then the failure is printed.
     */
    static void showLargeIconError(MyFirebaseMessageService service, int id, Notification notification,
                                   Intent[] intents, Throwable throwable) {
        service.showNotificationWithImages(id, notification, intents, null, null);
        throwable.printStackTrace();
    }

    /**
     * The downloaded category icon becomes the large icon, with no big picture.
     */
    static void showSmallIcon(MyFirebaseMessageService service, int id, Notification notification,
                              Intent[] intents, Bitmap bitmap) {
        service.showNotificationWithImages(id, notification, intents, null, bitmap);
    }

    /**
     * Same fallback as the other error helpers: post without images, then print.
     */
    static void showSmallIconError(MyFirebaseMessageService service, int id, Notification notification,
                                   Intent[] intents, Throwable throwable) {
        service.showNotificationWithImages(id, notification, intents, null, null);
        throwable.printStackTrace();
    }

    // Replace the $name$ placeholder with the user's name
    private void personalizeText(Notification notification) {
        // Both title and description are personalized from the same session lookup.
        OfferBoxApp app = OfferBoxApp.get(this);
        SessionManager sessionManager = app.getOfferBoxComponent().getOfferStore();

        // Pattern.quote is needed because $ is special in a regex pattern. Example: "Hi $name$!"
        // becomes "Hi " followed by the full name and "!" when logged in, and "Hi !" when not.
        if (notification.data.title != null && notification.data.title.contains("$name$")) {
            // Logged-out users get the placeholder removed rather than left in the text.
            String name = sessionManager.isLoggedIn() ? sessionManager.getUser().getFullName() : "";
            notification.data.title = notification.data.title.replaceAll(Pattern.quote("$name$"), name);
        }

        if (notification.data.description != null && notification.data.description.contains("$name$")) {
            String name = sessionManager.isLoggedIn() ? sessionManager.getUser().getFullName() : "";
            notification.data.description = notification.data.description.replaceAll(Pattern.quote("$name$"), name);
        }
    }

    // Bitmap downloader
    private Observable<Bitmap> loadBitmapObservable(final String url) {
        // Nothing runs until subscription; the observable emits exactly one bitmap, possibly null,
        // then completes. With no scheduler the download runs on the subscribing thread.
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                subscriber.onNext(downloadBitmap(url));
                subscriber.onCompleted();
            }
        });
    }

    // Create notification
    final void showNotificationWithImages(int id, Notification notification,
                                          Intent[] intents, Bitmap image, Bitmap smallImage) {

        // Must match the id created in createNotificationChannel, otherwise notifications would
        // not show on Android O and later.
        String channelId = "offerbox_notification_channel";

        // Creating a channel that already exists is allowed; an existing channel keeps the
        // importance it was first created with.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Log.e("channel----->", "Push--->");
            Log.d("channel---------->", "Psush----->");
            createNotificationChannel();
        }

        // Clearing the task on the first intent makes a tap replace any existing task with the
        // stack built here; the array is changed in place.
        intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The request code is the notification id and FLAG_UPDATE_CURRENT is set, so pushes
        // sharing an id reuse one PendingIntent and the newest extras win, while different ids
        // keep separate intents.
        PendingIntent pendingIntent = PendingIntent.getActivities(
                this, id, intents, PendingIntent.FLAG_UPDATE_CURRENT);

        // When the user swipes the notification away, NotificationDismissedReceiver gets the
        // push's notificationId.
        Intent dismissedPendingIntent = new Intent(MyFirebaseMessageService.this,
                NotificationDismissedReceiver.class);
        dismissedPendingIntent.putExtra("extra_resend_notification_id",
                notification.notificationId);
        PendingIntent deleteIntent =
                PendingIntent.getBroadcast(this, id, dismissedPendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Without a downloaded category icon the app's default large icon is used.
        if (smallImage == null) {
            smallImage = getLargeIcon();
        }

        // Color resource applied to the small icon background.
        int color = ContextCompat.getColor(this, R.color.small_notif_background);
        // data.description must be non-null here; Windows line breaks are turned into br tags so
        // they survive HTML parsing into the styled text.
        String notifMsg = notification.data.description.replaceAll("\r\n", "<br/>");
        Spanned contentTextStyledSpanned = ActivityUtils.fromHtml(getApplicationContext(), notifMsg);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(MyFirebaseMessageService.this);
        // Only the last setStyle call takes effect, so the picture style set in this chain is
        // replaced by the title or image branches below.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyFirebaseMessageService.this, channelId) /*Notification Channel
         */
                .setContentText(contentTextStyledSpanned)
                .setSmallIcon(getSmallIconResId())
                .setLargeIcon(smallImage)
                .setColor(color)
                .setDefaults(-1)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigLargeIcon(smallImage))
                .setContentIntent(pendingIntent)
                .setDeleteIntent(deleteIntent);
        // Without a title, only the expandable body text is set.
        if (notification.data.title != null) {
            Spanned titleStyledSpanned = ActivityUtils.fromHtml(getApplicationContext(), notification.data.title);
            // Both branches currently build the same title and big-text style.
            if (notification.type.equalsIgnoreCase("1") || notification.type.equalsIgnoreCase("2")) {
                builder.setContentTitle(titleStyledSpanned)
                        .setTicker(titleStyledSpanned)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .setBigContentTitle(titleStyledSpanned)
                                .bigText(contentTextStyledSpanned));

            } else {
                builder.setContentTitle(titleStyledSpanned)
                        .setTicker(titleStyledSpanned)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .setBigContentTitle(titleStyledSpanned)
                                .bigText(contentTextStyledSpanned));
            }
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(contentTextStyledSpanned));
        }
        // With a big image the final style is the picture, with the description as its summary;
        // this overrides the big-text style chosen above.
        if (image != null) {
            builder.setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(contentTextStyledSpanned));
            builder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(image)
                    .setSummaryText(contentTextStyledSpanned));
        }
        // Posting with an id already showing replaces that notification.
        notificationManager.notify(id, builder.build());
    }

    private int getSmallIconResId() {
        // A different small icon drawable is used below Lollipop.
        return (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                ? R.drawable.ic_notification_small :
                R.drawable.ic_notification_small_prelollipop;
    }

    private Bitmap getLargeIcon() {
        // The resource is decoded anew on each call.
        return BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_large);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService
                (Context.NOTIFICATION_SERVICE);
        CharSequence name = getApplicationContext().getString(R.string.app_name);
        String description = getApplicationContext().getString(R.string.app_name);
        // On Android O and later, low importance means these notifications make no sound, whatever
        // the builder defaults say.
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel mChannel = new NotificationChannel("offerbox_notification_channel", name, importance);
        mChannel.setDescription(description);
        // No launcher badge, and the full content is visible on the lock screen.
        mChannel.setShowBadge(false);
        mChannel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
        assert notificationManager != null;
        notificationManager.createNotificationChannel(mChannel);

    }

    /**
     * Combines the stored comment rows for one item into a single inbox notification posted under
     * the shared comment id, so it replaces the single-comment one. The header counts every stored
     * row and the content text is the title of the first row the DAO returns. Example: 12 stored
     * rows give "12 new reviews" with 10 lines shown.
     */
    private void showInboxNotification(int id, List<Notification> list, Intent[] intents) {
        String channelId = "offerbox_notification_channel";

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Log.e("channel----->", "INBOX--->");
            createNotificationChannel();
        }

        Notification notification = list.get(0);
        String header = list.size() + " new reviews";
        String title = notification.data.title;

        // Same task clearing as the single notification; no delete intent is attached here.
        intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivities(MyFirebaseMessageService.this,
                id, intents, PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyFirebaseMessageService.this, channelId);
        // Defaults of -1 request all default sound, vibration and lights.
        builder.setAutoCancel(true)
                .setSmallIcon(getSmallIconResId())
                .setLargeIcon(getLargeIcon())
                .setColor(ContextCompat.getColor(this, R.color.small_notif_background))
                .setWhen(System.currentTimeMillis())
                .setTicker(header)
                .setContentTitle(header)
                .setContentText(title)
                .setContentIntent(pendingIntent)
                .setDefaults(-1);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle(builder);

        inboxStyle.setBigContentTitle(header).setSummaryText(title);
        // At most ten lines are listed even when more rows are stored.
        for (int i = 0; i < (list.size() > 10 ? 10 : list.size()); i++) {
            Notification notificationItem = list.get(i);
            // Each line is the commenter's name and the comment text, which type "7" moved into
            // description before saving.
            inboxStyle.addLine(new StringBuilder(notificationItem.data.userName)
                    .append(" : ").append(notificationItem.data.description));
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(MyFirebaseMessageService.this);

        // The inbox style builds the notification from the builder it was created with.
        notificationManager.notify(id, inboxStyle.build());
    }

    /**
     * Method to download remote bitmap. Should be called from Non-UI Thread
     *
     * @param url Imageurl
     * @return image as bitmap
     */
    public static Bitmap downloadBitmap(String url) {

        HttpURLConnection connection;
        InputStream input;
        Bitmap bitmap = null;
        try {
            // Percent-escapes are decoded before parsing, for example "%2F" becomes "/" and "+"
            // becomes a space.
            url = URLDecoder.decode(url, "UTF-8");
            URL bitmapUrl = new URL(url);
            connection = (HttpURLConnection) bitmapUrl.openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            // decodeStream returns null when the data is not a decodable image, so callers can get
            // null without an error.
            bitmap = BitmapFactory.decodeStream(input);

        } catch (IOException e) {
            // Network and URL failures are printed and leave the result null.
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Null input is ignored. Old rows are trimmed before the insert, and the count service
     * restarts after every stored push.
     */
    private void saveNotification(Notification notification) {
        if (notification != null) {
            NotificationDao NotificationDao = OfferBoxApp.get(MyFirebaseMessageService.this).getOfferBoxComponent().getCache();
            // Trim old notifications
            NotificationDao.trimOldNotifications();
            NotificationDao.storeNotification(notification);
            startNotificationCountService();
        }
    }

    /**
     * Signals listeners of the offer-count action; the count service is not started here.
     */
    private void sendOfferUpdateBroadcast() {
        sendBroadcast(new Intent("notif_update_count_offer"));
    }

    private void startNotificationCountService() {
        startService(new Intent(this, AppNotificationCountService.class));
    }

    /**
     * Unlike the offer broadcast, this one also restarts the count service.
     */
    private void sendPersonalUpdateBroadcast() {
        sendBroadcast(new Intent("notif_update_count_personal"));
        startNotificationCountService();
    }

    /**
     * Carries the item id and the new comment id so an open comment list can reload and highlight
     * it.
     */
    private void sendRefreshCommentsBroadcast(Notification notification) {
        Intent intent = new Intent("notif_refresh_comments");
        intent.putExtra("id", notification.data.id);
        intent.putExtra("extra_highlight_comment_id", notification.data.commentId);
        sendBroadcast(intent);
    }

    /**
     * Changes nothing unless a user with a business is stored; the name is written to both the
     * type string and the other-type field.
     */
    private void updateBusinessType(String id, String businessTypeName) {
        OfferBoxApp app = OfferBoxApp.get(this);
        SessionManager sessionManager = app.getOfferBoxComponent().getOfferStore();
        User user = sessionManager.getUser();
        if (user != null) {
            Business business = user.getBusiness();
            if (business != null) {
                business.setBusinessType(id);
                business.setBusinessTypeString(businessTypeName);
                business.setBusinessTypeOther(businessTypeName);
                user.setBusiness(business);
                sessionManager.saveUser(user);
            }
        }
    }

    /**
     * Replaces the stored user with the one from the push, and only while someone is logged in.
     */
    private void saveUserIfLoggedIn(User user) {
        if (user != null) {
            OfferBoxApp app = OfferBoxApp.get(MyFirebaseMessageService.this);
            SessionManager sessionManager = app.getOfferBoxComponent().getOfferStore();
            if (sessionManager.isLoggedIn()) {
                sessionManager.saveUser(user);
            }
        }
    }

    /**
     * Writes the flag onto the stored user and saves it back.
     */
    private void updateRedeemBlocked(boolean blocked) {
        OfferBoxApp app = OfferBoxApp.get(MyFirebaseMessageService.this);
        SessionManager sessionManager = app.getOfferBoxComponent().getOfferStore();
        User user = sessionManager.getUser();
        user.setRedeemBlocked(blocked);
        sessionManager.saveUser(user);
    }

    /**
     * Like the personal broadcast, this also restarts the count service, so a type "37" push
     * starts it twice.
     */
    private void sendNewPartyBroadcast() {
        sendBroadcast(new Intent("notif_new_party_add"));
        startNotificationCountService();
    }
}
