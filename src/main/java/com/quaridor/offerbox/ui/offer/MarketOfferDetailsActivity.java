/*
 * Shows the full details screen for one market offer and lets the user rate it, like it, share it,
 * scan a redeem QR code and open its images, contact number, address or web link. onCreate takes
 * the offer id and party data from the launching intent, picks a cached or saved-state copy of the
 * offer, and starts a REST request; handleOfferResponse or onOfferError then calls bindOffer,
 * which fills the pager, thumbnails, action rows and texts from the shared offer field. Like,
 * rating, share and redeem results change that same offer object in place and then call
 * refreshActionCounts, which rebuilds the counter rows from the offer's totals. The ids of liked
 * offers are kept as a JSON string list in preferences under "loved_offer_list". When the user
 * leaves with back, the offer is written to the recent-offer cache and handed to the caller as a
 * result.
 */
package com.quaridor.offerbox.ui.offer;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.Space;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityMarketOfferDetailsBinding;
import com.quaridor.offerbox.databinding.ImageItemMarketDetailBinding;
import com.quaridor.offerbox.databinding.ListItemRatingBinding;
import com.quaridor.offerbox.databinding.OfferActionCountBinding;
import com.quaridor.offerbox.provider.dao.NotificationDao;
import com.quaridor.offerbox.provider.dao.RecentOfferCache;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.model.LikeDislikeRequest;
import com.quaridor.offerbox.provider.model.Offer;
import com.quaridor.offerbox.provider.model.Rating;
import com.quaridor.offerbox.provider.model.RatingData;
import com.quaridor.offerbox.provider.model.RatingListRequest;
import com.quaridor.offerbox.provider.model.RatingRequest;
import com.quaridor.offerbox.provider.model.ShareOfferRequest;
import com.quaridor.offerbox.provider.model.ShareOfferResponse;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.provider.service.AppNotificationCountService;
import com.quaridor.offerbox.ui.ImagePreviewActivity;
import com.quaridor.offerbox.ui.action.LikesListActivity;
import com.quaridor.offerbox.ui.action.RatingActivity;
import com.quaridor.offerbox.ui.action.RedeemListActivity;
import com.quaridor.offerbox.ui.action.ShareListActivity;
import com.quaridor.offerbox.ui.action.ViewsListActivity;
import com.quaridor.offerbox.ui.contactus.ComplaintActivity;
import com.quaridor.offerbox.ui.qrcodescan.QRCodeScanActivity;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.AvatarLoader;
import com.quaridor.offerbox.utils.HtmlLinkUtils;
import com.quaridor.offerbox.utils.ImageLoader;
import com.quaridor.offerbox.utils.ImageSaver;
import com.quaridor.offerbox.utils.NotificationHelper;
import com.quaridor.offerbox.utils.PermissionRequester;
import com.quaridor.offerbox.utils.RetrofitTransformer;
import com.quaridor.offerbox.utils.SoundPlayer;
import com.quaridor.offerbox.utils.TickTimer;
import com.quaridor.offerbox.view.PageIndicator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.htmlcompat.HtmlCompat;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.parceler.Parcels;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * Implements the popup-menu listener so the favourite icon's menu can switch the rating card into
 * edit mode, and the permission listener so a granted camera request (code 9) opens the QR
 * scanner.
 */
public class MarketOfferDetailsActivity extends BaseActivity
        implements PopupMenu.OnMenuItemClickListener, PermissionRequester.PermissionListener {


    /**
     * When true, the next showRatings posts a scroll runnable once and then clears the flag.
     */
    private boolean scrollToRatings;
    @Inject
    SoundPlayer soundPlayer;

    PageIndicator pageIndicator;

    @Inject
    Api api;
    @Inject
    RecentOfferCache offerCache;
    @Inject
    SessionManager sessionManager;
    @Inject
    NotificationDao notificationDao;

    /**
     * Stays null when onCreate finishes early for a missing offer id, which is why
     * setProgressVisible and showRatings check it.
     */
    ActivityMarketOfferDetailsBinding binding;
    private FrameLayout avatarContainer;
    String offerId;
    /**
     * Can be null when neither the cache nor the saved state has a copy and no response has
     * arrived yet. Some handlers check for null; others, such as the rating and like paths, expect
     * a bound offer.
     */
    Offer offer;
    private User user;
    /**
     * Starts from the intent extra and is switched to true by onOfferError on a network-type
     * failure. It blocks rating and edit mode and hides the loading spinner in loadOffer.
     */
    boolean offline;
    /**
     * Always set to 1 in onCreate; buildRatingRequest builds a request only for 1 and otherwise
     * returns null, in which case postRating sends nothing.
     */
    private int ratingType;
    private String partyName;
    private ImageSaver imageSaver;
    private PermissionRequester permissionRequester;
    private Animation pulseAnimation;
    private ImagePagerAdapter imagePagerAdapter;
    private OfferImageAdapter offerImageAdapter;
    /**
     * Auto-advance timer for the image pager. bindOffer replaces it on every call and onDestroy
     * cancels it, so no page-change task outlives the screen.
     */
    private Timer imageTimer;
    /**
     * The newest ratings shown under the offer, capped at five by handleRatingsResponse.
     */
    private List<Rating> ratings;
    /**
     * Taken from the intent and passed unchanged to the QR scan screen.
     */
    String partyCode;

    // ====================================== methods ==============================================
    public static Intent newIntent(Context packageContext, String offerId, String partyName, String partyCode, boolean offline) {
        // The extra keys here must match those read in onCreate. "from_notification" is read
        // elsewhere in this class but not set here, so intents built by this method count as not
        // coming from a notification.
        Intent i = new Intent(packageContext, MarketOfferDetailsActivity.class);
        i.putExtra("offer_id", offerId);
        i.putExtra("party_name", partyName);
        i.putExtra("offline", offline);
        i.putExtra("party_code", partyCode);
        return i;
    }

    @Override
    protected void initViews() {
        // When there is no data provider the activity finishes and the @Inject fields, including
        // sessionManager and api, are left unset.
        if(getDataProvider() != null) {
            getDataProvider().injectMarketOfferDetails(this);
            user = sessionManager.getUser();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Party name is kept so onBackPressed can put it back on the offer, since bindOfferText
        // overwrites the offer's party name with its title.
        offerId = getIntent().getStringExtra("offer_id");
        partyName = getIntent().getStringExtra("party_name");
        partyCode = getIntent().getStringExtra("party_code");
        offline = getIntent().getBooleanExtra("offline", false);
        // Value 1 is the only rating type buildRatingRequest handles.
        ratingType = 1;

        // Without an id nothing can be loaded or cancelled, so the activity stops before any view
        // or dao work and binding stays null.
        if(offerId == null) {
            finish();
            return;
        }

        // Must exist before requestCameraPermission can run; grant callbacks arrive in
        // onPermissionGranted.
        permissionRequester = new PermissionRequester(this);
        permissionRequester.setListener(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_offer_details);

        notificationDao.markOfferNotificationSeen(offerId);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_offer_details);
        notificationDao.markOfferNotificationSeen(offerId);
        // Later receives every onActivityResult call, before this activity handles its own request
        // codes.
        imageSaver = new ImageSaver(this);
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.titleText.setText(R.string.title_toolbar_offer_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The cached copy comes first, but a copy saved in onSaveInstanceState replaces it, so
        // likes and ratings changed in this session survive recreation. Neither is shown yet:
        // binding waits for the server response or the offline fallback in onOfferError.
        offer = offerCache.getOffer(offerId);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("state_offer")) {
                offer = Parcels.unwrap(savedInstanceState.getParcelable("state_offer"));
            }
        }

        AnimationUtils.loadAnimation(this, R.anim.anim_bg_image);

        // The retry layout's text and button are set once here; setNetworkErrorVisible only
        // toggles its visibility later.
        binding.networkErrorLayout.messageText.setText(R.string.msg_network_error_offer_details);
        binding.networkErrorLayout.retryButton.setOnClickListener(MarketOfferDetailsClickListener.create(this));

        // Starts the network load first so it runs while the rest of the screen is wired up.
        loadOffer(offerId);
        setupImageTints();

        //Rating Bar
        binding.myRating.setOnRatingBarChangeListener(
                MarketRatingChangeListener.create(this));

        // The popup offers the edit action handled in onMenuItemClick, which calls enterEditMode.
        binding.favoriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(MarketOfferDetailsActivity.this, view);
                popupMenu.setOnMenuItemClickListener(MarketOfferDetailsActivity.this);
                popupMenu.inflate(R.menu.menu_popup);
                popupMenu.show();
            }
        });

        binding.remarksLabel.setOnClickListener(MarketRateClickListener.create(this));

        binding.userNameText.setOnClickListener(MarketOfferFacebookClickListener.create(this));

        binding.btnViewAllRatingsContainer.setOnClickListener(MarketReviewClickListener.create(this));

        binding.offerImageFrame.setOnClickListener(MarketOfferWhatsappBusinessClickListener.create(this));

        // The views bubble and the QR "new" tag are hidden once their preference flags are set;
        // onViewClick sets the bubble flag and onRestart re-reads the QR flag.
        binding.bubbleText.setVisibility(PreferenceUtils.isViewsBubbleSeen(this, false) ? View.GONE : View.VISIBLE);
        binding.qrcodeScanTag.setVisibility(PreferenceUtils.isQrcodeScanNew(this, false) ? View.GONE : View.VISIBLE);

        binding.actionMenuButton.setOnClickListener(MarketBuyClickListener.create(this));
    }

    /**
     * Needs a non-null offer. It passes the offer group and the fixed value 22 as the dialog's
     * arguments.
     */
    final void showIndicatorDialog(View view) {
            OfferIndicatorDialogFragment dialog = new OfferIndicatorDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("extra_user_information", offer.getOfferGroup());
            arguments.putInt("extra_from", 22);
            dialog.setArguments(arguments);
            dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * With no stored rating the editable bar is cleared; otherwise the card switches to the
     * read-only rated layout, with the same view changes submitRating makes.
     */
    final void resetRatingView() {
        if(offer.getRating() == 0) {
            binding.myRating.setRating(0);
            binding.notRatedHintText.setText("");
        }
        else {
            binding.favoriteIcon.setVisibility(View.VISIBLE);
            binding.ratedLayout.setVisibility(View.VISIBLE);
            binding.notRatedLayout.setVisibility(View.GONE);
            binding.remarksLabel.setVisibility(View.GONE);
            binding.userNameText.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the bar shows zero stars and only shows a message when offline. Otherwise
     * it switches to the rated layout before the request is sent, copies the stars into the
     * read-only bar and posts the rating with the current user's id, name and avatar.
     */
    public void submitRating() {
        if(!offline) {
            if(binding.myRating.getRating() != 0) {

                binding.favoriteIcon.setVisibility(View.VISIBLE);
                binding.ratedLayout.setVisibility(View.VISIBLE);
                binding.notRatedLayout.setVisibility(View.GONE);
                binding.remarksLabel.setVisibility(View.GONE);
                binding.userNameText.setVisibility(View.GONE);
                binding.userRatingBar.setRating(binding.myRating.getRating());

                // The float stars become an int by truncation, so 3.5 would be sent as 3; Math.abs
                // keeps the value non-negative.
                postRating(new Rating(
                        (int) Math.abs(binding.myRating.getRating()),
                        TickTimer.currentTime(),
                        new Rating.UserInformation(user.getId(), user.getFullName(), user.getAttachmentUrl()), true));
            }
        }
        else {
            showMessage(getString(R.string.msg_network_error));
        }
    }

    /**
     * Rounds half up before picking a label, so 2.5 becomes 3 and shows "good", while 0.4 becomes
     * 0 and hides the remarks label and user name. Values that round outside 0 to 5 leave the
     * views as they were.
     */
    private void updateRatingLabel(float rating) {
        int roundedRating = Math.round(rating);
        if (roundedRating == 0) {
            binding.remarksLabel.setVisibility(View.GONE);
            binding.userNameText.setVisibility(View.GONE);
            binding.notRatedHintText.setText("");
            binding.ratedHintText.setText("");
        } else if (roundedRating == 1) {
            binding.remarksLabel.setVisibility(View.VISIBLE);
            binding.notRatedHintText.setText(getString(R.string.tag_poor));
            binding.ratedHintText.setText(getString(R.string.tag_poor));
            binding.userNameText.setVisibility(View.VISIBLE);
        } else if (roundedRating == 2) {
            binding.remarksLabel.setVisibility(View.VISIBLE);
            binding.notRatedHintText.setText(getString(R.string.tag_average));
            binding.ratedHintText.setText(getString(R.string.tag_average));
            binding.userNameText.setVisibility(View.VISIBLE);
        } else if (roundedRating == 3) {
            binding.remarksLabel.setVisibility(View.VISIBLE);
            binding.notRatedHintText.setText(getString(R.string.tag_good));
            binding.ratedHintText.setText(getString(R.string.tag_good));
            binding.userNameText.setVisibility(View.VISIBLE);
        } else if (roundedRating == 4) {
            binding.remarksLabel.setVisibility(View.VISIBLE);
            binding.notRatedHintText.setText(getString(R.string.tag_very_good));
            binding.ratedHintText.setText(getString(R.string.tag_very_good));
            binding.userNameText.setVisibility(View.VISIBLE);
        } else if (roundedRating == 5) {
            binding.remarksLabel.setVisibility(View.VISIBLE);
            binding.notRatedHintText.setText(getString(R.string.tag_excellent));
            binding.ratedHintText.setText(getString(R.string.tag_excellent));
            binding.userNameText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the retry layout first, so an expired offer never shows both layouts.
     */
    final void showExpiredLayout() {
        binding.networkErrorLayout.rootLayout.setVisibility(View.GONE);
        binding.offerExpiredLayout.rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The spinner is shown only in online mode. The retry layout is hidden only when the device
     * reports a network; otherwise its current visibility is kept until the result arrives.
     */
    void loadOffer(String offerId) {
        if (!offline) {
            setProgressVisible(true);
        }

        if(ActivityUtils.isNetworkAvailable(this)) {
            setNetworkErrorVisible(false);
        }

        // Success goes to a response action and failure to an error action, both built around this
        // activity; the subscription is kept in the shared subscriptions collection.
        Subscription operation = api.getOfferDetails(offerId)
                .compose(new RetrofitTransformer<Response<Offer>>())
                .subscribe(MarketOfferDetailsResponseAction.create(this), MarketOfferErrorAction.create(this));

        subscriptions.add(operation);
    }

    /**
     * Handles a failed offer load. A network-type error with an offer already on hand switches to
     * offline mode and shows that copy.
     */
    final void onOfferError(Throwable throwable) {
        setNetworkErrorVisible(false);
        // The error is treated as "offline" only when its localized message
        // equals the network error string. Any other error is shown and
        // leaves the retry layout.
        if (throwable.getLocalizedMessage().equals(getString(R.string.msg_network_error))) {
            // Offline fallback: the cached or saved offer is shown with its viewed time set to
            // now, and bindOffer hides the actions that need a connection.
            binding.progressViewInclude.getRoot().setVisibility(View.GONE);
            offline = true;
            if (offer != null) {
                offer.setViewedTime(TickTimer.currentTime());
                bindOffer();
            } else {
                // With no offer to show, the retry layout stays visible so the user can try again.
                setNetworkErrorVisible(true);
                if (offer == null && !offline) {
                    binding.progressViewInclude.getRoot().setVisibility(View.GONE);
                    showExpiredLayout();
                }
                // An offer opened from a notification with nothing cached ends here with the
                // spinner hidden and the retry layout visible.
                if (getIntent().getBooleanExtra("from_notification", false) && offer == null
                        && offline) {
                    binding.progressViewInclude.getRoot().setVisibility(View.GONE);
                    setNetworkErrorVisible(true);
                }
            }
        } else {
            // Any other failure keeps the current offline value, shows the error text and offers a
            // retry.
            binding.progressViewInclude.getRoot().setVisibility(View.GONE);
            setProgressVisible(false);
            showMessage(throwable.getLocalizedMessage());
            setNetworkErrorVisible(true);
        }
    }

    /**
     * A null operation means the rating type has no request, and nothing is sent. The error action
     * is given the rating so onRatingError can mark that same object as failed.
     */
    private void postRating(final Rating rating) {
        Observable<Response<RatingData>> operation = buildRatingRequest(rating);

        if (operation != null) {
            operation = operation.compose(new RetrofitTransformer<Response<RatingData>>());

            subscriptions.add(operation
                    .subscribe(MarketResponseHandler.create(this), MarketRatingErrorAction.create(this, rating)));
        }
    }

    /**
     * Runs only when the response flag is set. The user's own stars come from the bar, truncated
     * to an int, while the total and the average come from the server. The offer is then rebound,
     * cached, its counters rebuilt and the ratings list reloaded so the new rating appears. On an
     * unset flag nothing changes and the card stays in the rated layout.
     */
    final void onSimilarMarketResponse(Response<RatingData> response) {
        if (response.isFlag()) {
            RatingData ratingData = new RatingData();
            ratingData = response.getData();
            offer.setRating((int) binding.myRating.getRating());
            offer.setTotalRatings(ratingData.getTotalRating());
            offer.setAverageRating(ratingData.getAverageRating());
            offer.setRatingTime(TickTimer.currentTime());
            binding.setOffer(offer);
            offerCache.saveOffer(offer);
            updateAverageRating();
            refreshActionCounts();
            loadRatings();
        }
    }

    /**
     * Only network-type errors are shown to the user; they also clear the rating's pending flag
     * and set its failed flag. Other errors are only printed.
     */
    final void onRatingError(Rating rating, Throwable throwable) {
        if (throwable.getLocalizedMessage().equals(getString(R.string.msg_network_error))) {
            showMessage(throwable.getLocalizedMessage());
            rating.setProgressPending(false);
            rating.setProgressFailed(true);
        } else {
            throwable.printStackTrace();
        }
    }

    /**
     * Builds RatingRequest(1, offer id, stars, rating id) and maps the result through
     * MarketResponseMapper; it needs a non-null offer.
     */
    private Observable<Response<RatingData>> buildRatingRequest(Rating rating) {

        Observable<Response<RatingData>> operation = null;
        if (ratingType == 1) {

            operation = api.ratingOffer(new RatingRequest(1, offer
                    .getOfferId(), rating.getRating(), rating.getRatingId()))
                    .map(MarketResponseMapper.getInstance());
        }
        return operation;
    }

    /**
     * Returns the response unchanged.
     */
    static Response<RatingData> mapRatingResponse(Response<RatingData> response) {
        return response;
    }

    /**
     * Checks binding because error paths can run when the layout was never set.
     */
    private void setProgressVisible(boolean flag) {
        if(binding != null) {
            binding.progressView.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Posting through runOnUiThread lets response handlers call this whatever thread they run on;
     * on the UI thread the runnable runs at once.
     */
    private void setNetworkErrorVisible(final boolean flag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.networkErrorLayout.rootLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * On success the server copy replaces any cached offer, is bound, cached and, for notification
     * launches, triggers the count service. A failed or empty response from a notification shows
     * retry when offline or the expired layout when online. Any other failure ends the screen with
     * result code 60 for the caller.
     */
    void handleOfferResponse(Response<Offer> response) {
        setNetworkErrorVisible(false);
        if (response.isFlag() && response.getData() != null) {
            offer = response.getData();
            bindOffer();

            offerCache.saveOffer(offer);
            startCountService();
        } else if((getIntent().getBooleanExtra("from_notification", false) && offer == null && offline)) {
            binding.progressViewInclude.getRoot().setVisibility(View.GONE);
            setNetworkErrorVisible(true);
        }
        else if((getIntent().getBooleanExtra("from_notification", false) && offer == null && !offline)) {
            binding.progressViewInclude.getRoot().setVisibility(View.GONE);
            showExpiredLayout();
        }
        else {
            setResult(60);
            finish();
        }
    }

    /**
     * Code 9 is the one onPermissionGranted handles, where it opens the QR scanner.
     */
    final void requestCameraPermission() {
        permissionRequester.requestPermission(9);
    }

    /**
     * Safe to call more than once, as happens for an offline fallback followed by a later bind:
     * the pager, indicator, timer and thumbnail adapter are recreated on each call.
     */
    public void bindOffer() {
        if((getIntent().getBooleanExtra("from_notification", false) && offer == null && offline)) {
            binding.progressViewInclude.getRoot().setVisibility(View.GONE);
            setNetworkErrorVisible(true);
        }

        // Everything below needs an offer; with none, bindOffer changes nothing else.
        if (offer != null) {

            binding.progressViewInclude.getRoot().setVisibility(View.GONE);

            // An expired offer is still bound underneath, but the expired layout covers it when
            // online.
            if(offer != null && !offline && offer.isExpired()) {
                binding.progressViewInclude.getRoot().setVisibility(View.GONE);
                showExpiredLayout();
            }

            // Action buttons are wired when there is a network or the screen is online, and only
            // for offers with actions enabled. pulseAnimation is loaded here, so the like and
            // share pulses depend on this branch having run.
            if(ActivityUtils.isNetworkAvailable(this) || !offline) {
                if (offer.isActionsEnabled()) {
                    binding.cardViewActionCounts.setVisibility(View.VISIBLE);
                    binding.layoutActions.setVisibility(View.VISIBLE);

                    pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.offer_action_pulse);
                    binding.likeButton.setOnClickListener(MarketFavoriteClickListener.create(this));

                    binding.actionsButton.setOnClickListener(MarketShareClickListener.create(this));

                    if(!offline) {
                        // "View all" appears only above five ratings, which matches the five
                        // entries loadRatings asks for.
                        if (offer.getTotalRatings() > 5) {
                            binding.btnViewAllRatingsContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            else if(!ActivityUtils.isNetworkAvailable(this) && offline) {
                binding.layoutActions.setVisibility(View.GONE);
            }

            imagePagerAdapter = new ImagePagerAdapter(MarketOfferDetailsActivity.this, offer.getAdditionalImages());
            binding.offerViewPager.setAdapter(imagePagerAdapter);
            binding.offerViewPager.setCurrentItem(0);

            pageIndicator = new PageIndicator(this,
                    binding.bannerLayout,
                    binding.offerViewPager, R.drawable.indicator_circle);
            pageIndicator.setPageCount(offer.getAdditionalImages().size());
            pageIndicator.show();

            // Cancelling the old timer keeps a second bindOffer from stacking two auto-advance
            // tasks.
            if (imageTimer != null) {
                imageTimer.cancel();
                imageTimer = null;
            }

            // With one image or none, the pager is not auto-advanced.
            if(offer.getAdditionalImages().size() > 1) {

                // A one-element array lets the anonymous Runnable change a counter it captured.
                // With 3 images the pages set are 0, 1, 2, then the index reaches 3, is reset, and
                // 0 is shown again.
                final int[] index = {0};
                // TimerTask runs on the Timer's own thread, so each tick posts to this Handler,
                // which is bound to the thread running bindOffer, where the pager is changed.
                final Handler handler = new Handler();
                final Runnable imageRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // While the pager is hidden a tick is skipped and the index is not
                        // advanced.
                        if(binding.offerViewPager.getVisibility() == View.VISIBLE) {
                            if(index[0] == offer.getAdditionalImages().size()) {
                                index[0] = 0;
                            }
                            binding.offerViewPager.setCurrentItem(index[0]++, true);
                        }
                    }
                };

                imageTimer = new Timer();
                // First tick after 1 second, then every 3 seconds.
                imageTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(imageRunnable);
                    }
                }, 1000L, 3000L);
            }

            // The thumbnail strip shows the same image list as the pager; its adapter reads the
            // offer directly.
            if (offer.getAdditionalImages().size() != 0) {
                binding.additionalImagesLayout.setVisibility(View.VISIBLE);
                offerImageAdapter = new OfferImageAdapter();
                binding.additionalImagesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                binding.additionalImagesList.setItemAnimator(new DefaultItemAnimator());
                binding.additionalImagesList.setAdapter(offerImageAdapter);
            } else {
                binding.additionalImagesLayout.setVisibility(View.GONE);
            }

            // Wired even when the thumbnail strip is hidden.
            binding.additionalImagesCount.setOnClickListener(MarketOfferCloseClickListener.create(this));

            binding.descriptionLabel.setOnClickListener(MarketOfferOtherClickListener.create(this));

            binding.ratingsListContainer.setOnClickListener(view -> openRatingScreen());

            bindOfferText();
        }
    }

    /**
     * Runs only for launches marked as coming from a notification.
     */
    private void startCountService() {
        if (getIntent().getBooleanExtra("from_notification", false)) {
            startService(new Intent(this, AppNotificationCountService.class));
        }
    }

    /**
     * Passes three colour resources to AvatarLoader for the section background images.
     */
    private void setupImageTints() {
        AvatarLoader.load(this, binding.imgBackImage, R.color.img_back_images);
        AvatarLoader.load(this, binding.imgBackAboutUs, R.color.img_back_aboutus);
        AvatarLoader.load(this, binding.imgBackRemarks, R.color.img_back_remarks);
    }

    /**
     * Fills title, subtitle, remarks and description, then the user, counters, like state and
     * ratings.
     */
    private void bindOfferText() {
        String title = offer.getTitle();
        binding.titleText.setText(ActivityUtils.fromHtml(this, title));

        String holiday = offer.getHoliday();
        binding.offerSubtitleText.setText(ActivityUtils.fromHtml(this, holiday));

        String contactUs = getString(R.string.pattern_contact_us);
        String helpFaq = getString(R.string.pattern_help_faq);
        // Pattern.quote is needed because replaceAll takes a regular expression, where a bare "$"
        // would be an end-of-input anchor. The user's full name comes from the offer store.
        if(offer.getRemarks() != null && offer.getRemarks().contains("$name$")) {
            offer.setRemarks(offer.getRemarks().replaceAll(Pattern.quote("$name$"), getDataProvider().getOfferStore().getUser().getFullName()));
        }

        // Remarks replacements are written back into the offer, so the cached copy keeps the
        // replaced text; a later bind of the same object finds no markers and takes the plain HTML
        // branch.
        if(offer.getRemarks() != null && offer.getRemarks().contains("$contactus$") && offer.getRemarks().contains("$help$")) {
            offer.setRemarks(offer.getRemarks().replaceAll(Pattern.quote("$contactus$"), contactUs));
            offer.setRemarks(offer.getRemarks().replaceAll(Pattern.quote("$help$"), helpFaq));
            HtmlLinkUtils.setClickableLinks(this, binding.remarksText, offer.getRemarks(), contactUs, helpFaq);
        }
        else if(offer.getRemarks() != null && offer.getRemarks().contains("$contactus$")) {
            offer.setRemarks(offer.getRemarks().replaceAll(Pattern.quote("$contactus$"), contactUs));
            HtmlLinkUtils.setClickableLink(this, binding.remarksText, offer.getRemarks(), contactUs);
        }
        else if(offer.getRemarks() != null && offer.getRemarks().contains("$help$")) {
            offer.setRemarks(offer.getRemarks().replaceAll(Pattern.quote("$help$"), helpFaq));
            HtmlLinkUtils.setClickableLink(this, binding.remarksText, offer.getRemarks(), helpFaq);
        }
        else {
            // Both SDK branches make the same HtmlCompat call with flags 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.remarksText.setText(HtmlCompat.fromHtml(this, offer.getRemarks(), 0));
            }
            else {
                binding.remarksText.setText(HtmlCompat.fromHtml(this, offer.getRemarks(), 0));
            }
        }

        // The name marker is written back into the offer, as for remarks.
        if(offer.getDescription() != null && offer.getDescription().contains("$name$")) {
            offer.setDescription(offer.getDescription().replaceAll(Pattern.quote("$name$"), getDataProvider().getOfferStore().getUser().getFullName()));
        }

        // Unlike remarks, description placeholders are replaced only in the displayed text. The
        // offer keeps $contactus$ and $help$, and the replaced text shown in the view is what goes
        // to HtmlLinkUtils.
        if(offer.getDescription() != null && offer.getDescription().contains("$contactus$") && offer.getDescription().contains("$help$")) {
            binding.descriptionText.setText(offer
                    .getDescription().replaceAll(Pattern.quote("$contactus$"), contactUs));
            binding.descriptionText.setText(binding.descriptionText.getText().toString()
                    .replaceAll(Pattern.quote("$help$"), helpFaq));
            HtmlLinkUtils.setClickableLinks(this, binding.descriptionText, binding.descriptionText.getText().toString(), contactUs, helpFaq);
        }
        else if(offer.getDescription() != null && offer.getDescription().contains("$contactus$")) {
            binding.descriptionText.setText(offer
                    .getDescription().replaceAll(Pattern.quote("$contactus$"), contactUs));
            HtmlLinkUtils.setClickableLink(this, binding.descriptionText, binding.descriptionText.getText().toString(), contactUs);
        }
        else if(offer.getDescription() != null && offer.getDescription().contains("$help$")) {
            binding.descriptionText.setText(offer
                    .getDescription().replaceAll(Pattern.quote("$help$"), helpFaq));
            HtmlLinkUtils.setClickableLink(this, binding.descriptionText, binding.descriptionText.getText().toString(), helpFaq);
        }
        else {
            // Without link markers the description is rendered as HTML.
            binding.descriptionText.setText(HtmlCompat.fromHtml(this, offer.getDescription(), 0));
        }

        // Web URLs are linked after the text is set; website() later reads the URLSpans added
        // here.
        Linkify.addLinks(binding.descriptionText, Linkify.WEB_URLS);
        Linkify.addLinks(binding.remarksText, Linkify.WEB_URLS);

        // The rated hint is set only when the user has already rated.
        if(offer.getRating() > 0)
            setRatingText(offer.getRating());
        updateAverageRating();

        // Overwrites the party name with the title; onBackPressed puts the intent's party name
        // back before caching.
        offer.setPartyName(title);
        binding.setOffer(offer);
        // Shows the basic party's name with a leading "@".
        binding.offerDetailText.setText("@" + offer.getBasicParty().getPartyName());
        // Forces the offer and user bindings to apply now rather than on the next frame.
        binding.executePendingBindings();
        User user = sessionManager.getUser();
        binding.setUser(user);
        binding.executePendingBindings();

        // Counters are always rebuilt; the like colours are set only when likes are enabled.
        refreshActionCounts();
        if (offer.isLikeEnabled()) {
            updateLikeState();
        }

        checkAttachment();
        setProgressVisible(false);
        // Each bind fires a new ratings request.
        loadRatings();

        // The thumbnail adapter reads the offer on each bind, so a replaced offer needs a data-set
        // refresh.
        if (offerImageAdapter != null) {
            offerImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * "0.0" keeps one decimal: 3.456 shows as "3.5" and 4 as "4.0".
     */
    final void updateAverageRating() {

        DecimalFormat decimalFormat = new DecimalFormat("0.0");

        binding.averageRatingNo.setText(decimalFormat.format(offer.getAverageRating()));
    }

    //On the basis of user's rating.
    private void setRatingText(int rating) {
        if(rating == 1) {
            binding.ratedHintText.setText(getString(R.string.tag_poor));
        }
        else if(rating == 2) {
           binding.ratedHintText.setText(getString(R.string.tag_average));
        }
        else if(rating == 3) {
            binding.ratedHintText.setText(getString(R.string.tag_good));
        }
        else if(rating == 4) {
            binding.ratedHintText.setText(getString(R.string.tag_very_good));
        }
        else if(rating == 5) {
            binding.ratedHintText.setText(getString(R.string.tag_excellent));
        }
    }

    private void checkAttachment() {
        if (TextUtils.isEmpty(offer.getAttachmentUrl())) {
        }
    }

    /**
     * An empty preference string gives an empty list. The like state flips and the view updates
     * before the request is sent; onFavoriteError undoes the flag and the count if it fails. A
     * like appends the offer id, while an unlike removes its first occurrence.
     */
    final void toggleLike() {
        String jsonLovedList = PreferenceUtils.getString(this, "loved_offer_list", "");
        List<String> lovedOfferList = new ArrayList<>();
        Gson gson = new Gson();
        if(!jsonLovedList.equalsIgnoreCase("")) {
            lovedOfferList = gson.fromJson(jsonLovedList, new TypeToken<List<String>>(){}.getType());
        }

        offer.setIsLiked(!offer.isLiked());
        updateLikeState();
        binding.likeIcon.startAnimation(pulseAnimation);
        if (offer.isLiked()) {
            offer.incrementLikes();
            soundPlayer.playLike();
            lovedOfferList.add(offer.getOfferId());
        } else {
            offer.decrementLikes();
            if (!lovedOfferList.isEmpty())
                lovedOfferList.remove(offer.getOfferId());
        }

        refreshActionCounts();
        // The list is saved before the request, so it reflects the optimistic state.
        PreferenceUtils.saveString(this, "loved_offer_list", gson.toJson(lovedOfferList));
        sendLikeRequest();
    }

    /**
     * Rebuilds both counter rows from the offer's totals. Each tile is followed by a weight-1
     * Space, so a row's child count is twice its tile count. Views, likes and ratings always go in
     * row 1. Redeems and shares move to row 2 once three tiles are counted.
     */
    final void refreshActionCounts() {
        binding.layoutActionsCount1.removeAllViews();
        binding.layoutActionsCount2.removeAllViews();
        binding.layoutActionsCount2.setVisibility(View.GONE);

        if (offer != null) {
            int counts = 0;
            if (offer.getTotalViews() > 0) {
                binding.cardViewActionCounts.setVisibility(View.VISIBLE);
                OfferActionCountBinding actionCountBinding = OfferActionCountBinding.inflate(
                        getLayoutInflater(), binding.layoutActionsCount1, false);
                actionCountBinding.setCount(offer.getTotalViews());
                if(offer.getTotalViews() == 1) actionCountBinding.setText(getString(R.string.label_view));
                else actionCountBinding.setText(getString(R.string.label_views));
                actionCountBinding.rootLayout.setOnClickListener(OfferDetailsClickListener2.create(this));
                binding.layoutActionsCount1.addView(actionCountBinding.getRoot());

                Space space = new Space(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                space.setLayoutParams(params);
                binding.layoutActionsCount1.addView(space);
                counts = 1;
            }

            if (offer.getTotalLikes() > 0) {
                binding.cardViewActionCounts.setVisibility(View.VISIBLE);
                final OfferActionCountBinding actionCountBinding = OfferActionCountBinding.inflate(
                        getLayoutInflater(), binding.layoutActionsCount1, false);
                actionCountBinding.setCount(offer.getTotalLikes());
                actionCountBinding.setText(getString(R.string.label_likes));
                actionCountBinding.rootLayout.setOnClickListener(view -> startActivity(
                        LikesListActivity.newIntent(this, 1, offer.getOfferId(), offer.getTotalLikes(), false)));
                counts += 1;
                binding.layoutActionsCount1.addView(actionCountBinding.getRoot());

                Space space = new Space(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                space.setLayoutParams(params);
                binding.layoutActionsCount1.addView(space);
            }

            // The ratings tile opens the same rating screen as the ratings list.
            if (offer.getTotalRatings() > 0) {
                final OfferActionCountBinding actionCountBinding = OfferActionCountBinding.inflate(
                        getLayoutInflater(), binding.layoutActionsCount1, false);
                actionCountBinding.setCount(offer.getTotalRatings());
                if(offer.getTotalRatings() == 1) actionCountBinding.setText(getString(R.string.label_rating));
                else actionCountBinding.setText(getString(R.string.label_ratings));
                actionCountBinding.rootLayout.setOnClickListener(view -> openRatingScreen());
                counts += 1;
                binding.layoutActionsCount1.addView(actionCountBinding.getRoot());

                Space space = new Space(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                space.setLayoutParams(params);
                binding.layoutActionsCount1.addView(space);
            }

            // Example: with views, likes and ratings all above zero, counts is 3, so redeems and
            // shares go in row 2. With only likes and shares, counts is 1 and both go in row 1.
            // Either way a row never holds more than three tiles.
            if (offer.getTotalRedeems() > 0) {
                LinearLayout layout = (counts >= 3)
                        ? binding.layoutActionsCount2 : binding.layoutActionsCount1;
                if (counts >= 3) {
                    binding.layoutActionsCount2.setVisibility(View.VISIBLE);
                }

                final OfferActionCountBinding actionCountBinding = OfferActionCountBinding.inflate(
                        getLayoutInflater(), layout, false);
                actionCountBinding.setCount(offer.getTotalRedeems());
                if(offer.getTotalRedeems() == 1) actionCountBinding.setText(getString(R.string.label_redeem));
                else actionCountBinding.setText(getString(R.string.label_redeems));
                // Request code 333 results come from the QR scan, not from this redeem list.
                actionCountBinding.rootLayout.setOnClickListener(view -> {
                    Intent intent = new Intent(this, RedeemListActivity.class);
                    intent.putExtra("offer_id", offer.getOfferId());
                    intent.putExtra("total_redeems", offer.getTotalRedeems());
                    startActivity(intent);
                });
                counts += 1;
                layout.addView(actionCountBinding.getRoot());

                Space space = new Space(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                space.setLayoutParams(params);
                layout.addView(space);
            }

            if (offer.getTotalShares() > 0) {
                binding.cardViewActionCounts.setVisibility(View.VISIBLE);
                LinearLayout layout = (counts >= 3)
                        ? binding.layoutActionsCount2 : binding.layoutActionsCount1;

                if (counts >= 3) {
                    binding.layoutActionsCount2.setVisibility(View.VISIBLE);
                }

                final OfferActionCountBinding actionCountBinding = OfferActionCountBinding.inflate(
                        getLayoutInflater(), layout, false);
                actionCountBinding.setCount(offer.getTotalShares());
                if(offer.getTotalShares() == 1) actionCountBinding.setText(getString(R.string.label_share));
                else actionCountBinding.setText(getString(R.string.label_shares));
                actionCountBinding.rootLayout.setOnClickListener(view -> startActivity(
                        ShareListActivity.newIntent(this, 1, offer.getOfferId(), offer.getTotalShares())));
                layout.addView(actionCountBinding.getRoot());

                Space space = new Space(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                space.setLayoutParams(params);
                layout.addView(space);
            }
        }

        // Padding for partly filled rows: a row with one tile gets a filler of weight 2 and a row
        // with two tiles gets weight 1, so tiles line up as if three columns were used. An empty
        // row gets no filler.
        int updatedCount = binding.layoutActionsCount1.getChildCount()/2;
        if(updatedCount > 0 && updatedCount < 3) {
            Space space = new Space(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 3 - updatedCount);
            space.setLayoutParams(params);
            binding.layoutActionsCount1.addView(space);
        }

        int updatedCount2 = binding.layoutActionsCount2.getChildCount()/2;
        if(updatedCount2 > 0 && updatedCount2 < 3) {
            Space space = new Space(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 3 - updatedCount2);
            space.setLayoutParams(params);
            binding.layoutActionsCount2.addView(space);
        }
    }

    /**
     * Hides the views bubble and stores that it was seen, so onCreate keeps it hidden later.
     */
    final void onViewClick(View view) {
        binding.bubbleText.setVisibility(View.GONE);
        PreferenceUtils.setViewsBubbleSeen(this, true);
        startActivity(ViewsListActivity.newIntent(this, 1, offer.getOfferId(), offer.getTotalViews()));
    }

    /**
     * Only recolours the like text and icon; counts are changed by the callers.
     */
    final void updateLikeState() {
        if (offer.isLiked()) {
            binding.likeText.setTextColor(ContextCompat.getColor(this, R.color.primary_color));
            ImageLoader.setTint(binding.likeIcon, ContextCompat.getColor(this, R.color.primary_color));
        } else {
            binding.likeText.setTextColor(ContextCompat.getColor(this, R.color.secondary_black));
            ImageLoader.setTint(binding.likeIcon, ContextCompat.getColor(this, R.color.grey_600));
        }
    }

    /**
     * The like state is captured when the request is sent, so the error handler reverts to the
     * opposite of what was sent. Like and unlike send the same request.
     */
    private void sendLikeRequest() {
        final boolean likeState = offer.isLiked();
        Observable<Response<Object>> operation = api.likeDislikeOffer(new LikeDislikeRequest(
                1, offer.getOfferId())).compose(new RetrofitTransformer<Response<Object>>());

        subscriptions.add(operation.subscribe(MarketResponseAction.getInstance(),
                MarketBooleanErrorAction.create(this, likeState)));
    }

    static void onRatingResponse(Response response) {
    }

    /**
     * Example: a like sent as true moved the count from 5 to 6; on error the flag becomes false
     * and the count drops back to 5. The loved-offer list in preferences is left as saved.
     */
    final void onFavoriteError(boolean likeState, Throwable throwable) {
        // revert the optimistic like state
        showMessage(throwable.getMessage());
        offer.setIsLiked(!likeState);
        updateLikeState();
        if (offer.isLiked()) {
            offer.incrementLikes();
        } else {
            offer.decrementLikes();
        }
        refreshActionCounts();
    }

    /**
     * Needs only the offer id from the intent, so it works before an offer is bound. It asks with
     * the arguments 0 and 5, and handleRatingsResponse still caps the list at five.
     */
    final void loadRatings() {
        if(offerId != null) {
            subscriptions.add(api.getRatingsList(new RatingListRequest
                    (1, offerId, 0, 5))
                    .compose(new RetrofitTransformer<Response<List<Rating>>>())
                    .subscribe(OfferResponseHandler.create(this), MarketErrorAction.create(this)));
        }
    }

    /**
     * Errors are not shown in offline mode, where network failures are expected.
     */
    final void onFindPartyDetailError(Throwable throwable) {
        if (!offline) {
            showMessage(throwable.getLocalizedMessage());
        }
    }

    /**
     * The list is reversed in place, then only its last five entries are kept: with 7 items after
     * reversal, entries 2 to 6 remain, as a subList view of the response list.
     */
    void handleRatingsResponse(Response<List<Rating>> response) {
        if (response.isFlag()) {

            Collections.reverse(response.getData());

            ratings = response.getData();

            if(ratings.size() > 5) {
                ratings = ratings.subList(ratings.size() - 5, ratings.size());
            }
            showRatings();
        }
    }

    /**
     * Clears and rebuilds the container on every call, so repeated loads do not duplicate rows.
     */
    private void showRatings() {
        if(ratings != null && binding != null && ratings.size() > 0) {
            binding.ratingsListContainer.setVisibility(View.VISIBLE);
            binding.ratingsView.setVisibility(View.VISIBLE);

            binding.ratingsListContainer.removeAllViews();
            for (Rating r : ratings) {
                ListItemRatingBinding ratingBinding = ListItemRatingBinding.inflate(LayoutInflater.from(this));

                //Check if users attachment url is not available.
                if (r.getUserInformation().getAttachmentUrl().equalsIgnoreCase("")) {
                        //If not available load random colors for profile image.
                        int[] rndColors =
                                {R.color.random_bg1, R.color.random_bg2, R.color.random_bg3, R.color.random_bg4,
                                        R.color.random_bg5, R.color.random_bg6, R.color.random_bg7, R.color.random_bg8,
                                        R.color.random_bg9, R.color.random_bg10};
                        // A colour is picked at random on each rebuild, so an avatar without a URL
                        // can change colour between reloads.
                        int randomNo = new Random().nextInt(rndColors.length);

                        avatarContainer = ratingBinding.imageContainer;
                        AvatarLoader.load(this, avatarContainer, rndColors[randomNo]);
                    }

                ratingBinding.setRating(r);
                ratingBinding.executePendingBindings();

                binding.ratingsListContainer.addView(ratingBinding.getRoot());
            }

            // Posted so the scroll runs after the new rows are laid out.
            if(scrollToRatings) {
                binding.scrollview.post(MarketRefreshRunnable.create(this));
                scrollToRatings = false;
            }
        }
    }

    /**
     * Scrolls to the bottom of the screen.
     */
    final void refreshOffers() {
        binding.scrollview.fullScroll(View.FOCUS_DOWN);
    }

    @SuppressLint("NewApi")
    final void requestStoragePermission() {
        // Only offers with a default image can be shared; the background pulse gives feedback
        // while permission is asked.
        if (offer != null && !TextUtils.isEmpty(offer.getDefaultImageAttachmentUrl())) {
            binding.imgBackground.startAnimation(pulseAnimation);

            RxPermissions.getInstance(this)
                    .request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                    .subscribe(MarketBooleanAction.create(this), MarketOfferStackTracePrinterAction.getInstance());
        }
    }

    /**
     * On a grant the offer is shared at once. When Android will not show a rationale, usually
     * after "don't ask again", the dialog leads toward app settings; otherwise it explains the
     * denial and offers a retry.
     */
    final void onFavoriteResponse(Boolean granted) {
        if (granted) {
            shareOffer();
        } else if (!shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.msg_share_permission)
                    .setPositiveButton(R.string.yes,
                            OfferDialogClickListener.create(this))
                    .setNegativeButton(R.string.no, null)
                    .show();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.title_permission_denied)
                    .setMessage(R.string.msg_share_permission_denied)
                    .setNegativeButton(R.string.btn_i_am_sure, null)
                    .setPositiveButton(R.string.btn_retry, MarketOfferDialogClickListener.create(this))
                    .show();
        }
    }

    /**
     * Opens app settings with request code 222; onActivityResult shares if storage permission was
     * granted there.
     */
    final void onDialogClick(DialogInterface dialog, int which) {
        ActivityUtils.openAppSettings(this, 222);
    }

    /**
     * Asks for storage permission again; onShareRetryPermissionResult shares on a grant and does
     * nothing otherwise.
     */
    final void retrySharePermission(DialogInterface dialog, int which) {
        RxPermissions.getInstance(this)
                .request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                .subscribe(MarketOfferBooleanAction.create(this), MarketOfferStackTracePrinterAction.getInstance());
    }

    final void onShareRetryPermissionResult(Boolean retryGranted) {
        if (retryGranted) {
            shareOffer();
        }
    }

    /**
     * fromUser is ignored, so calls to setRating in resetRatingView and enterEditMode also update
     * the labels.
     */
    final void onRatingChange(com.iarcuschin.simpleratingbar.SimpleRatingBar ratingBar, float rating, boolean fromUser) {
        updateRatingLabel(rating);
    }

    final void rate(View view) {
        submitRating();
    }

    final void review(View view) {
        openRatingScreen();
    }

    final void buyOffer(View view) {
        requestCameraPermission();
    }

    final void onFavoriteChange(View view) {
        toggleLike();
    }

    final void share(View view) {
        requestStoragePermission();
    }

    /**
     * The user's own rating is left out of the count: with rating 4 and 10 total, the rating
     * screen gets 9. Request code 1 brings back the like state in onActivityResult.
     */
    final void openRatingScreen() {
        int totalRatings = offer.getRating() > 0 ? offer.getTotalRatings() - 1 : offer.getTotalRatings();
        startActivityForResult(RatingActivity.newIntent(this,
                1,
                offer.getOfferId(), totalRatings,
                offer.isLiked(), offer.getTotalLikes(),
                offer.isLikeEnabled()),
                1);
    }

    /**
     * Request code 87; a result of 9 makes onActivityResult record the share on the server.
     */
    final void shareOffer() {
        String imageUrl = offer.getDefaultImageAttachmentUrl();
        offer.getTitle();
        startActivityForResult(ShareActivity.createIntentForUrl(
                this, imageUrl, null, offer.getShareDescription(), getString(R.string.share_via)),
                87);
    }

    /**
     * Returns true for every item, consuming the click even when nothing matched.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                enterEditMode();
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Every result goes to imageSaver first, then this screen's request codes are checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imageSaver.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // The rating screen returns result 2 with its like state. If it differs from this
            // screen, the flag, count and loved list are brought in line here, without sending a
            // like request.
            if (resultCode == 2 && data != null) {
                boolean restore = data.getBooleanExtra("result_is_liked", false);
                if (offer.isLiked() != restore) {
                    offer.setIsLiked(offer.isLiked() ? false : true);
                    String jsonLovedList = PreferenceUtils.getString(this, "loved_offer_list", "");
                    List<String> lovedOfferList = new ArrayList<>();
                    Gson gson = new Gson();
                    if(!jsonLovedList.equalsIgnoreCase("")) {
                        lovedOfferList = gson.fromJson(jsonLovedList, new TypeToken<List<String>>(){}.getType());
                    }

                    if (offer.isLiked()) {
                        offer.incrementLikes();
                        lovedOfferList.add(offer.getOfferId());
                    } else {
                        offer.decrementLikes();
                        if (!lovedOfferList.isEmpty())
                            lovedOfferList.remove(offer.getOfferId());
                    }

                    PreferenceUtils.saveString(this, "loved_offer_list", gson.toJson(lovedOfferList));
                    refreshActionCounts();
                    updateLikeState();
                }
            }
        } else if (requestCode == 222) {
            if (ActivityUtils.hasStoragePermission(this)) {
                shareOffer();
            }
        } else if (requestCode == 87) {
            // Result 9 marks a completed share.
            if (resultCode == 9) {
                sendShareRequest();
            }
        } else if (requestCode == 111) {
            // Code 111 rechecks camera permission after a settings round trip.
            if (ActivityUtils.hasCameraPermission(this)) {
                openQrScan();
            }
        } else if (requestCode == 333) {
            if (resultCode == RESULT_OK) {
                // The scan screen returns the new redeem total; without the extra -1 is stored,
                // and the redeem tile disappears because tiles need a total above zero.
                int redeemedCount = data.getIntExtra("result_redeemed_count", -1);
                offer.setTotalRedeems(redeemedCount);
                refreshActionCounts();
            }
        }
    }

    /**
     * Uses the offer id from the intent. On success the server's share total replaces the local
     * one.
     */
    private void sendShareRequest() {
        subscriptions.add(api.shareOffer(
                new ShareOfferRequest(offerId)).compose(new RetrofitTransformer<Response<ShareOfferResponse>>()).subscribe(
                MarketOfferResponseAction.create(this), MarketOfferStackTracePrinterAction.getInstance()));
    }

    final void handleShareResponse(Response<ShareOfferResponse> response) {
        if (response.isFlag()) {
            // Takes the server's total rather than adding one locally.
            offer.setTotalShares(response.getData().getTotalShares());
            refreshActionCounts();
        }
    }

    final void back(View view) {
        onBackPressed();
    }

    final void call(View view) {
        // Does nothing without a contact number.
        if (offer != null && !TextUtils.isEmpty(offer.getContactNumber())) {
            ActivityUtils.dialNumber(this, offer.getContactNumber());
        }
    }

    final void openMap(View view) {
        if (offer != null && !TextUtils.isEmpty(offer.getAddress())) {
            // Catches the case where no installed app handles the map intent.
            try {
                startActivity(ActivityUtils.createMapIntent(this, offer.getAddress()));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    final void website(View view) {
        // The first web link found in the description, as Linkify marked it.
        android.text.style.URLSpan[] urls = binding.descriptionText.getUrls();
        // Does nothing when the description has no link.
        if (urls.length > 0) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls[0].getURL())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    final void report(View view) {
        startActivity(new Intent(this, ComplaintActivity.class));
    }

    /**
     * Reverses the rated layout and copies the shown rating into the editable bar. That setRating
     * call fires the change listener, so the hint labels follow the copied value.
     */
    public void enterEditMode() {
        if(!offline) {
            binding.favoriteIcon.setVisibility(View.GONE);
            binding.ratedLayout.setVisibility(View.GONE);
            binding.notRatedLayout.setVisibility(View.VISIBLE);
            binding.remarksLabel.setVisibility(View.VISIBLE);
            if(binding.userRatingBar.getRating() > 0)
                binding.userNameText.setVisibility(View.VISIBLE);
            binding.myRating.setRating(binding.userRatingBar.getRating());
        }
        else {
            showMessage(getString(R.string.msg_network_error));
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only code 9, the camera request, is handled; other codes are ignored.
        if (requestCode == 9) {
            openQrScan();
        }
    }

    /**
     * Denials are ignored, leaving the screen unchanged.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
    }

    /**
     * Request code 333 returns the redeemed count to onActivityResult.
     */
    private void openQrScan() {
        Intent i = new Intent(this, QRCodeScanActivity.class);
        i.putExtra("offer_id", offer.getOfferId());
        i.putExtra("party_code", partyCode);
        startActivityForResult(i, 333);
    }

    /**
     * The image list is copied into an ArrayList for the preview intent.
     */
    final void openImagePreview(final int index) {
        startActivity(ImagePreviewActivity.newIntent(this,
                new ArrayList<>(offer.getAdditionalImages()), index, null));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // offerId is non-null here, since onCreate finishes early without it and Android skips
        // onStart for an activity finished inside onCreate. The notification id is the id's hash,
        // so it must match the id used when the notification was posted.
        NotificationHelper.cancelNotification(this, offerId.hashCode());
    }

    /**
     * Pager adapter over the offer's image URLs; it keeps the list it was given, so a new offer
     * needs a new adapter, which bindOffer creates.
     */
    class ImagePagerAdapter extends PagerAdapter {

        private Context context;
        private LayoutInflater inflater;
        List<String> images;

        public ImagePagerAdapter(Context context, List<String> images) {
            this.context = context;
            this.images = images;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            View view = inflater.inflate(R.layout.layout_party_offer_images, container, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.imgOffer);
            ImageLoader.loadImage(imageView, images.get(position));

            // Each page view is added to the container and returned, which is why isViewFromObject
            // can compare the view with the object directly.
            container.addView(view, 0);

            view.setOnClickListener(v -> openImagePreview(position));

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    /**
     * Reads the offer field on every call rather than keeping a list, so notifyDataSetChanged
     * picks up a replaced offer.
     */
    private class OfferImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(ImageItemMarketDetailBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            String imageUrl = offer.getAdditionalImages().get(position);
            ImageLoader.loadRoundedCornerImage(holder.binding.imageView, imageUrl,
                    ContextCompat.getDrawable(getApplicationContext(), R.drawable.grid_back_image));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // Reports zero items when there is no offer or no image list.
            return (offer != null && offer.getAdditionalImages() != null) ?
                    offer.getAdditionalImages().size() : 0;
        }
    }

    private class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageItemMarketDetailBinding binding;

        /**
         * The whole item is clickable and opens the preview at the holder's current adapter
         * position.
         */
        ImageViewHolder(ImageItemMarketDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            openImagePreview(getAdapterPosition());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up button is handled; false for other items lets the framework keep handling
        // them.
        boolean handled = false;

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            handled = true;
        }

        return handled;
    }

    @Override
    public void onBackPressed() {
        // Puts the intent's party name back, caches the offer and returns it with result code 62.
        // Without an offer no result is set here.
        if (offer != null) {
            Gson gson = new Gson();
            gson.toJson(offer);
            offer.setPartyName(partyName);
            offerCache.saveOffer(offer);
            Intent data = new Intent();
            data.putExtra("updated_offer", Parcels.wrap(offer));
            setResult(62, data);
        }

        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Re-reads the QR "new" flag when the user comes back, for example from the scanner.
        binding.qrcodeScanTag.setVisibility(PreferenceUtils.isQrcodeScanNew(this, false) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops the timer so no further page changes are posted after the screen is gone.
        if (imageTimer != null) {
            imageTimer.cancel();
            imageTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can prefer this copy over the cache on recreation.
        if (offer != null) {
            outState.putParcelable("state_offer", Parcels.wrap(offer));
        }
    }
}
