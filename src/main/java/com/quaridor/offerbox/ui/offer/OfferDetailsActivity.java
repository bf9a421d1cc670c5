/*
 * Shows one offer fetched by id. The API is called first. If the request fails with the
 * network-error message, the screen switches to offline mode and uses the offer cached by
 * RecentOfferCache or restored from saved state. It renders an auto-sliding image pager with
 * thumbnails, HTML text with placeholder substitution, a two-row stats strip and the latest
 * comments. Likes, comments, shares and QR redemptions change the shared offer field, either
 * optimistically or from child-activity results, and then redraw through updateStatsRow and
 * updateLikeState. On back press the offer is cached and returned to the caller. A receiver
 * registered from onResume to onPause reloads comments when a matching broadcast arrives.
 */
package com.quaridor.offerbox.ui.offer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.Space;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import com.quaridor.offerbox.databinding.ActivityOfferDetailsBinding;
import com.quaridor.offerbox.databinding.CommentListItemBinding;
import com.quaridor.offerbox.databinding.GridItemImageBinding;
import com.quaridor.offerbox.databinding.OfferActionCountBinding;
import com.quaridor.offerbox.provider.dao.NotificationDao;
import com.quaridor.offerbox.provider.dao.PartyDetailDao;
import com.quaridor.offerbox.provider.dao.RecentOfferCache;
import com.quaridor.offerbox.provider.model.Comment;
import com.quaridor.offerbox.provider.model.CommentListRequest;
import com.quaridor.offerbox.provider.model.LikeDislikeRequest;
import com.quaridor.offerbox.provider.model.Offer;
import com.quaridor.offerbox.provider.model.ShareOfferRequest;
import com.quaridor.offerbox.provider.model.ShareOfferResponse;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.provider.service.AppNotificationCountService;
import com.quaridor.offerbox.ui.ImagePreviewActivity;
import com.quaridor.offerbox.ui.action.CommentActivity;
import com.quaridor.offerbox.ui.action.LikesListActivity;
import com.quaridor.offerbox.ui.action.RedeemListActivity;
import com.quaridor.offerbox.ui.action.ShareListActivity;
import com.quaridor.offerbox.ui.action.ViewsListActivity;
import com.quaridor.offerbox.ui.qrcodescan.QRCodeScanActivity;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.AvatarLoader;
import com.quaridor.offerbox.utils.TickTimer;
import com.quaridor.offerbox.utils.HtmlLinkUtils;
import com.quaridor.offerbox.utils.ImageLoader;
import com.quaridor.offerbox.utils.ImageSaver;
import com.quaridor.offerbox.utils.NotificationHelper;
import com.quaridor.offerbox.utils.PermissionRequester;
import com.quaridor.offerbox.utils.RetrofitTransformer;
import com.quaridor.offerbox.utils.SoundPlayer;
import com.quaridor.offerbox.view.PageIndicator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.htmlcompat.HtmlCompat;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * User interface for the offer detail screen.
 */
public class OfferDetailsActivity extends BaseActivity implements PermissionRequester.PermissionListener {

    /**
     * Intent extra keys that newIntent writes and onCreate reads. The notification path uses a
     * separate "from_notification" boolean, which is read straight from the intent in several
     * places.
     */
    private static final String EXTRA_OFFER_ID = "offer_id";
    private static final String EXTRA_PARTY_CODE = "party_code";
    private static final String EXTRA_OFFER_NAME = "offer_name";
    private static final String EXTRA_OFFLINE = "offline";

    private static final String STATE_OFFER = "state_offer";
    /**
     * Request codes for startActivityForResult and for permission prompts; onActivityResult tells
     * them apart. REQUEST_PERM_SHARE is also the request code used when the app settings screen is
     * opened, so a return from settings can retry sharing.
     */
    private static final int REQUEST_SHARE = 87;
    private static final int REQUEST_COMMENT = 1;
    private static final int REQUEST_REDEEM = 333;
    private static final int REQUEST_PERM_SHARE = 222;
    private static final int REQUEST_PERM_CAMERA = 111;
    private static final int REQUEST_PERM_QR_CODE = 9;
    /**
     * Preference key for a JSON array of liked offer ids. It is read, changed and written back
     * whenever the like state flips, both in toggleLike and after the comment screen returns.
     */
    private static final String PREF_LOVED_OFFER_LIST = "loved_offer_list";

    /**
     * offerId is required; onCreate finishes at once without it. partyCode is only passed on to
     * the QR scanner.
     */
    String offerId, partyCode, offerName;

    @Inject
    Api api;

    /**
     * At most five comments, kept in the order described in onCommentsLoaded. It stays null until
     * the first successful response, and renderComments does nothing while it is null.
     */
    private List<Comment> commentList;

    @Inject
    RecentOfferCache offerStore;

    @Inject
    NotificationDao viewedStore;

    @Inject
    PartyDetailDao sessionStore;

    ActivityOfferDetailsBinding binding;

    @Inject
    SoundPlayer likeTracker;

    /**
     * The pager adapter, indicator and thumbnail adapter are rebuilt on every showOfferDetails
     * call, so a reload replaces them instead of updating them.
     */
    private ImagePagerAdapter imagePagerAdapter;
    PageIndicator pageIndicator;
    Offer offer;


    private ImageAdapter thumbAdapter;

    private PermissionRequester permissionHelper;
    /**
     * Offline mode starts from the intent extra and is switched on when a load fails with the
     * network-error message. When set, it hides the comment progress overlay, the expired layout,
     * the "view all comments" button and comment error toasts.
     */
    boolean offline;
    /**
     * Set after the comment screen reports a change, and cleared once renderComments has posted a
     * scroll to the bottom. This way the freshly loaded comments are brought into view.
     */
    private boolean scrollToBottomPending;
    private FrameLayout imageBackground;
    /**
     * Every activity result is handed to this helper first, before the request codes are matched.
     */
    private ImageSaver callbackManager;
    /**
     * Created only when the action row is enabled in showOfferDetails. The comment, like and share
     * icons all reuse this one pulse animation.
     */
    Animation likeAnimation;

    /**
     * One-element holder shared by the slide runnable and the page-change listener. Its single
     * entry is the next page the timer will show.
     */
    int[] currentImageIndex = {0};
    /**
     * At most one slide timer exists. showOfferDetails cancels the old one before scheduling a new
     * one, and onDestroy cancels it so its background thread stops posting to the handler.
     */
    private Timer slideTimer;
    /**
     * Reacts only to broadcasts whose "id" extra equals this screen's offer id, and only once an
     * offer is loaded. It raises the comment total by one locally rather than refetching the
     * offer.
     */
    private BroadcastReceiver commentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String offerId = intent.getStringExtra("id");

            if (offerId != null && offerId.equals(OfferDetailsActivity.this.offerId) && offer != null) {
                // comment received.
                loadComments();
                offer.setTotalComments(offer.getTotalComments() + 1);
                updateStatsRow();
            }
        }
    };

    /**
     * Builds the launch intent. Only offerId is required; a null id makes the new screen finish
     * immediately.
     */
    public static Intent newIntent(Context context, String offerId, String offerName, String partyCode, boolean offline) {
        Intent intent = new Intent(context, OfferDetailsActivity.class);
        intent.putExtra(EXTRA_OFFER_ID, offerId);
        intent.putExtra(EXTRA_OFFER_NAME, offerName);
        intent.putExtra(EXTRA_PARTY_CODE, partyCode);
        intent.putExtra(EXTRA_OFFLINE, offline);
        return intent;
    }

    @Override
    protected void initViews() {
        if (getDataProvider() == null) {
            finish();
        } else {
            getDataProvider().injectOfferDetails(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reading the extras comes before anything else so a missing offer id can end the screen
        // before the binding or the stores are touched.
        offerId = getIntent().getStringExtra(EXTRA_OFFER_ID);
        offerName = getIntent().getStringExtra(EXTRA_OFFER_NAME);
        partyCode = getIntent().getStringExtra(EXTRA_PARTY_CODE);
        offline = getIntent().getBooleanExtra(EXTRA_OFFLINE, false);

        if (offerId == null) {
            finish();
            return;
        }

        permissionHelper = new PermissionRequester(this);
        permissionHelper.setListener(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_offer_details);

        // Opening the screen counts as seeing any notification for this offer, even if the later
        // load fails.
        viewedStore.markOfferNotificationSeen(offerId);
        callbackManager = new ImageSaver(this);

        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.titleText.setText(R.string.title_toolbar_offer_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The cached copy is only a fallback. Saved instance state overrides it, and loadOffer
        // replaces both when the network call succeeds.
        offer = offerStore.getOffer(offerId);

        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_OFFER)) {
            offer = Parcels.unwrap(savedInstanceState.getParcelable(STATE_OFFER));
        }

        binding.networkError.messageText.setText(R.string.msg_network_error_offer_details);

        binding.networkError.retryButton.setOnClickListener(OfferDetailsRetryClickListener.create(this));

        // The request starts before the background images and click listeners are set. Its
        // handlers rely on binding, which is already assigned above.
        loadOffer(offerId);
        applyImageBackgrounds();
        binding.imageContainer.setOnClickListener(OfferDetailsViewClickListener.create(this));

        // The QR-scan tag is visible until the preference reports the scan feature as no longer
        // new; onRestart checks this again.
        binding.qrcodeScanTag.setVisibility(PreferenceUtils.isQrcodeScanNew(this, false) ? View.GONE : View.VISIBLE);
        binding.actionMenu.setOnClickListener(OfferDetailsBuyClickListener.create(this));

    }

    final void findOfferDetails(View v) {
        loadOffer(offerId);
    }

    final void buyOffer(View v) {
        requestQrPermission();
    }

    /**
     * Passes the offer's group and a fixed origin code to the dialog under its argument keys. The
     * offer must already be loaded, or the getter fails.
     */
    final void showIndicatorDialog(View v) {
            OfferIndicatorDialogFragment dialog = new OfferIndicatorDialogFragment();
            Bundle args = new Bundle();
            args.putInt("extra_user_information", offer.getOfferGroup());
            args.putInt("extra_from", 33);
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * The network-error layout is hidden first so the two full-screen states never show together.
     */
    final void showExpiredLayout() {

        binding.networkError.rootLayout.setVisibility(View.GONE);
        binding.offerExpired.rootLayout.setVisibility(View.VISIBLE);

    }

    /**
     * A failure whose localized message is not the network-error string is shown with the retry
     * layout. On a network failure the screen switches to offline mode. A cached or restored offer
     * is then shown with its viewed time set to now; without one, the retry layout is shown.
     */
    private void loadOffer(String offerId) {
        // The comment overlay is shown only online. bindOfferText hides it again after the offer
        // renders.
        if (!offline) {
            setCommentProgressVisible(true);
        }
        // When the device reports a connection, any earlier network-error layout is hidden before
        // retrying.
        if (ActivityUtils.isNetworkAvailable(this))
            showProgress(false);

        // The subscription is added to the shared subscriptions list. Success goes to
        // onOfferLoaded and failure to onFindOfferError through the two action objects.
        subscriptions.add(api.getOfferDetails(offerId)
                .compose(new RetrofitTransformer<>())
                .subscribe(OfferDetailsResponseAction2.create(this), OfferDetailsErrorAction2.create(this)));

    }

    final void onFindOfferError(Throwable throwable) {
        showProgress(false);
        // A network failure is recognised only by matching the localized message text exactly
        // against the network-error string. Any other text, such as a server message, takes the
        // else branch and is shown as a toast.
        if (throwable.getLocalizedMessage().equals(getString(R.string.msg_network_error))) {
            try {
                binding.progressView.getRoot().setVisibility(View.GONE);
                offline = true;
                if (offer != null) {
                    // The cached copy is stamped with the current time as its viewed time before
                    // it is displayed, so it reads as just seen.
                    offer.setViewedTime(TickTimer.currentTime());
                    showOfferDetails();
                } else {
                    // Without any copy of the offer, the network-error layout with its retry
                    // button stays visible.
                    showProgress(true);
                    if (offer == null && !offline) {
                        binding.progressView.getRoot().setVisibility(View.GONE);
                        showExpiredLayout();
                    }
                    if (getIntent().getBooleanExtra("from_notification", false) && offer == null
                            && offline) {
                        binding.progressView.getRoot().setVisibility(View.GONE);
                        showProgress(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Non-network failures show the message and also the retry layout, so the user can
            // request the offer again.
            binding.progressView.getRoot().setVisibility(View.GONE);
            showMessage(throwable.getLocalizedMessage());
            showProgress(true);
        }
    }

    /**
     * Despite its name, this only shows (true) or hides (false) the network-error layout. It goes
     * through runOnUiThread so callers on any thread can use it.
     */
    private void showProgress(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.networkError.rootLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }


    void onOfferLoaded(Response<Offer> response) {


        showProgress(false);
        // Success needs both the flag and non-null data. The fresh offer replaces any cached or
        // restored copy, is displayed, and only then is written back to the cache.
        if (response.isFlag() && response.getData() != null) {

            offer = response.getData();

            showOfferDetails();

            offerStore.cacheOffer(offer);

            startNotificationService();
        } else {

            // On failure, a screen opened from a notification with no offer either keeps the retry
            // layout when offline or shows the expired layout when online. Any other failure
            // finishes with result code 60 so the caller can react.
            if (getIntent().getBooleanExtra("from_notification", false) && offer == null && offline) {
                binding.progressView.getRoot().setVisibility(View.GONE);
                showProgress(true);
            } else {

                if (getIntent().getBooleanExtra("from_notification", false) && offer == null && !offline) {

                    binding.progressView.getRoot().setVisibility(View.GONE);
                    showExpiredLayout();

                } else {

                    setResult(60);
                    finish();

                }
            }

        }

    }

    final void showOfferDetails() {

        // Only a screen opened from a notification, offline and with no offer, shows the retry
        // layout here; the rest of the method needs an offer.
        if (getIntent().getBooleanExtra("from_notification", false) && offer == null && offline) {
            binding.progressView.getRoot().setVisibility(View.GONE);
            showProgress(true);
        }

        if (offer != null) {
            binding.progressView.getRoot().setVisibility(View.GONE);

            // Expiry is shown only online. An offline cached offer is still shown even if it has
            // expired.
            if (offer != null && !offline && offer.isExpired()) {
                binding.progressView.getRoot().setVisibility(View.GONE);
                showExpiredLayout();
            }


            // The action row is hidden only when the device has no connection and the screen is in
            // offline mode. Otherwise it appears only if the offer enables actions.
            if (!ActivityUtils.isNetworkAvailable(this) && offline) {

                binding.layoutActions.setVisibility(View.GONE);
            } else {

                if (offer.isActionsEnabled()) {
                    binding.layoutActions.setVisibility(View.VISIBLE);
                    likeAnimation = AnimationUtils.loadAnimation(OfferDetailsActivity.this, R.anim.offer_action_pulse);
                    binding.commentsLayout.setOnClickListener(OfferFacebookClickListener.create(this));
                    binding.likeLayout.setOnClickListener(OfferDetailsBackClickListener.create(this));
                    binding.shareLayout.setOnClickListener(OfferDetailsShareClickListener.create(this));

                    // "View all comments" appears only online and only when the total is above the
                    // five rows this screen shows. For example, a total of 6 shows it and a total
                    // of 5 does not.
                    if (!offline && offer.getTotalComments() > 5) {
                        binding.btnViewAllCommentContainer.setVisibility(View.VISIBLE);
                    }
                    binding.btnViewAllCommentContainer.setOnClickListener(OfferDetailsClickListener.create(this));
                }
            }

            // The pager shows the offer's additional images, not its default image. An empty list
            // gives an empty pager and zero indicator pages.
            imagePagerAdapter = new ImagePagerAdapter(this, offer.getAdditionalImages());
            binding.offerViewPager.setAdapter(imagePagerAdapter);
            binding.offerViewPager.setCurrentItem(0);

            pageIndicator = new PageIndicator(this, binding.bannerLayout, binding.offerViewPager, R.drawable.indicator_circle);
            pageIndicator.setPageCount(offer.getAdditionalImages().size());
            pageIndicator.show();
            // Cancelling first keeps repeated calls, such as a retry followed by a successful
            // load, from stacking several timers on the same pager.
            if (slideTimer != null) {
                slideTimer.cancel();
                slideTimer = null;
            }
            if (offer.getAdditionalImages().size() > 1) {
                // Auto-advance the image pager every three seconds, wrapping at the end.
                final Handler handler = new Handler();
                final Runnable slideRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (binding.offerViewPager.getVisibility() == View.VISIBLE) {
                            // With three images the timer shows pages 0, 1 and 2. The index then
                            // reaches 3, equal to the size, and wraps to 0. The first tick comes
                            // after 1000 ms and the next ones every 3000 ms, and nothing moves
                            // while the pager is hidden.
                            if (currentImageIndex[0] == offer.getAdditionalImages().size())
                                currentImageIndex[0] = 0;
                            binding.offerViewPager.setCurrentItem(currentImageIndex[0]++, true);
                        }
                    }
                };


                slideTimer = new Timer();
                slideTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the Timer's own thread, so the page change is
                        // posted to a Handler created on the UI thread, where ViewPager must be
                        // touched.
                        handler.post(slideRunnable);

                    }
                }, 1000, 3000);


            }


            binding.offerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Overwriting the index with the page being scrolled keeps the timer in step
                    // after a manual swipe, so it carries on from the page the user is on.
                    currentImageIndex[0] = position;
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // This draws whatever comments are already loaded. bindOfferText then requests fresh
            // ones, which redraw the list when they arrive.
            renderComments();
            binding.comments.setOnClickListener(OfferDetailsSecondaryClickListener.create(this));

            // The thumbnail strip is shown only when there are additional images. Its adapter
            // reads the list from the current offer on every bind.
            if (offer.getAdditionalImages().size() != 0) {
                binding.additionalImagesLayout.setVisibility(View.VISIBLE);

                thumbAdapter = new ImageAdapter();
                binding.additionalImages.setLayoutManager(new LinearLayoutManager(this,
                        LinearLayoutManager.HORIZONTAL, false));
                binding.additionalImages.setItemAnimator(new DefaultItemAnimator());
                binding.additionalImages.setAdapter(thumbAdapter);

            } else {
                binding.additionalImagesLayout.setVisibility(View.GONE);
            }

            binding.additionalImagesCount.setOnClickListener(OfferDetailsTertiaryClickListener.create(this));
            bindOfferText();

        }


    }

    final void onCommentClick(View v) {
        // Depends on likeAnimation, which showOfferDetails creates only when actions are enabled.
        binding.commentIcon.startAnimation(likeAnimation);
        openCommentScreen();
    }

    final void share(View v) {
        requestShareStoragePermission();
    }

    private void applyImageBackgrounds() {

        AvatarLoader.load(this, binding.imgBackImage, R.color.img_back_images);
        AvatarLoader.load(this, binding.imgBackAboutUs, R.color.img_back_aboutus);
        AvatarLoader.load(this, binding.imgBackRemarks, R.color.img_back_remarks);

    }

    private void startNotificationService() {
        if (getIntent().getBooleanExtra("from_notification", false)) {
            startService(new Intent(this, AppNotificationCountService.class));
        }
    }

    private void bindOfferText() {

        // Title and holiday text are treated as HTML.
        String titleHtml = offer.getTitle();
        binding.offerTitle.setText(ActivityUtils.fromHtml(this, titleHtml));

        String offerText = offer.getHoliday();
        binding.offerStatus.setText(ActivityUtils.fromHtml(this, offerText));

        String contactUs = getString(R.string.pattern_contact_us);
        String helpFaq = getString(R.string.pattern_help_faq);

        // The stats row is rebuilt here so every display of the offer redraws the counts from its
        // current totals.
        updateStatsRow();
        String nameplaceholder = "$name$";

        // "$name$" is replaced with the user's full name. Pattern.quote is needed because
        // replaceAll takes a regex, and an unquoted "$" would act as an end-of-input anchor
        // instead of matching the literal placeholder.
        if (offer.getRemarks() != null && offer.getRemarks().contains(nameplaceholder)) {
            offer.setRemarks(offer.getRemarks().replaceAll(Pattern.quote(nameplaceholder), getDataProvider().getOfferStore().getUser().getFullName()));
        }
        String contactplaceholder = "$contactus$";
        String helpplaceholder = "$help$";

        // Remarks are rewritten on the offer itself. A remark "see $contactus$" becomes "see "
        // followed by the contact string, and that substring becomes a clickable link. A later
        // call therefore finds no placeholders and falls through to plain HTML.
        if (offer.getRemarks() != null && offer.getRemarks().contains(contactplaceholder) && offer.getRemarks().contains(helpplaceholder)) {

            offer.setRemarks(offer.getRemarks().replaceAll(Pattern.quote(contactplaceholder), contactUs));
            offer.setRemarks(offer.getRemarks().replaceAll(Pattern.quote(helpplaceholder), helpFaq));

            HtmlLinkUtils.setClickableLinks(this, binding.remarks,
                    offer.getRemarks(),
                    contactUs, helpFaq);

        } else if (offer.getRemarks() != null && offer.getRemarks().contains(contactplaceholder)) {
            offer.setRemarks(offer.getRemarks().replaceAll(Pattern.quote(contactplaceholder), contactUs));

            HtmlLinkUtils.setClickableLink(this, binding.remarks,
                    offer.getRemarks(), contactUs);

        } else if (offer.getRemarks() != null && offer.getRemarks().contains(helpplaceholder)) {
            offer.setRemarks(offer.getRemarks().replaceAll(Pattern.quote(helpplaceholder), helpFaq));
            HtmlLinkUtils.setClickableLink(this, binding.remarks,
                    offer.getRemarks(), helpFaq);

        } else {
            // Both SDK branches parse the remarks as HTML with flags 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.remarks.setText(HtmlCompat.fromHtml(this, offer.getRemarks(), 0));
            } else {
                binding.remarks.setText(HtmlCompat.fromHtml(this, offer.getRemarks(), 0));
            }
        }

        // Only the "$name$" substitution is stored back on the description. The contact and help
        // substitutions below are applied to the TextView text only, so the stored description
        // keeps those placeholders.
        if (offer.getDescription() != null && offer.getDescription().contains(nameplaceholder)) {
            offer.setDescription(offer.getDescription().replaceAll(Pattern.quote(nameplaceholder), getDataProvider().getOfferStore().getUser().getFullName()));
        }

        if (offer.getDescription() != null && offer.getDescription().contains(contactplaceholder) && offer.getDescription().contains(helpplaceholder)) {

            // The text is set twice: first with the contact link substituted, then reread from the
            // view with the help link substituted, so both replacements take effect before the two
            // links are made clickable.
            binding.offerDescription.setText(offer.getDescription().replaceAll(Pattern.quote(contactplaceholder), contactUs));
            binding.offerDescription.setText(binding.offerDescription.getText().toString().replaceAll(Pattern.quote(helpplaceholder), helpFaq));
            HtmlLinkUtils.setClickableLinks(this, binding.offerDescription,
                    binding.offerDescription.getText().toString(),
                    contactUs, helpFaq);

        } else if (offer.getDescription() != null && offer.getDescription().contains(contactplaceholder)) {
            binding.offerDescription.setText(offer.getDescription().replaceAll(Pattern.quote(contactplaceholder), contactUs));
            HtmlLinkUtils.setClickableLink(this, binding.offerDescription,
                    offer.getDescription().replaceAll(Pattern.quote(contactplaceholder), contactUs), contactUs);

        } else if (offer.getDescription() != null && offer.getDescription().contains(helpplaceholder)) {
            binding.offerDescription.setText(offer.getDescription().replaceAll(Pattern.quote(helpplaceholder), helpFaq));
            HtmlLinkUtils.setClickableLink(this, binding.offerDescription,
                    offer.getDescription().replaceAll(Pattern.quote(helpplaceholder), helpFaq), helpFaq);


        } else {
            binding.offerDescription.setText(HtmlCompat.fromHtml(this, offer.getDescription(), 0));
        }


        // URL linking runs after all text is set, so plain web addresses become clickable as well
        // as the contact and help links.
        Linkify.addLinks(binding.offerDescription, Linkify.WEB_URLS);
        Linkify.addLinks(binding.remarks, Linkify.WEB_URLS);

        // The offer is bound to the layout and pending bindings are executed at once, so the bound
        // views are filled before the party name is set and comments are requested.
        binding.setOffer(offer);
        binding.offerName.setText("@" + offer.getBasicParty().getPartyName());
        binding.executePendingBindings();
        // Each display of the offer also refreshes the five-comment preview from the server.
        loadComments();

        // The like colors are only applied when liking is enabled, so a disabled offer keeps the
        // layout's default look.
        if (offer.isLikeEnabled()) {
            updateLikeState();
        }

        setCommentProgressVisible(false);
    }

    final void requestQrPermission() {
        // The helper reports back through onPermissionGranted with the same request code, and that
        // opens the scanner.
        permissionHelper.requestPermission(REQUEST_PERM_QR_CODE);
    }

    /**
     * Both rows are cleared and rebuilt from scratch on each call, so calling it again after any
     * count change never duplicates entries. The second row stays hidden unless it is used.
     */
    final void updateStatsRow() {


        binding.layoutActionsCount1.removeAllViews();
        binding.layoutActionsCount2.removeAllViews();
        binding.layoutActionsCount2.setVisibility(View.GONE);

        if (offer != null) {
            int count = 0;

            // Each nonzero count adds an item followed by a flexible Space of weight 1, so every
            // item takes two children of its row. The likes label is always the plural string.
            if (offer.getTotalViews() > 0) {
                count++;
                OfferActionCountBinding countBinding = OfferActionCountBinding.inflate(getLayoutInflater(), binding.layoutActionsCount1, false);
                countBinding.setCount(offer.getTotalViews());

                if (offer.getTotalViews() == 1)
                    countBinding.setText(getString((R.string.label_view)));
                else
                    countBinding.setText(getString(R.string.label_views));

                countBinding.rootLayout.setOnClickListener(OfferDetailsQuaternaryClickListener.create(this));
                binding.layoutActionsCount1.addView(countBinding.getRoot());
                Space space = new Space(this);
                space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                binding.layoutActionsCount1.addView(space);

            }

            if (offer.getTotalLikes() > 0) {
                count++;
                OfferActionCountBinding countBinding = OfferActionCountBinding.inflate(getLayoutInflater(), binding.layoutActionsCount1, false);
                countBinding.setCount(offer.getTotalLikes());
                countBinding.setText(getString(R.string.label_likes));
                countBinding.rootLayout.setOnClickListener(OfferDetailsQuinaryClickListener.create(this));
                binding.layoutActionsCount1.addView(countBinding.getRoot());
                Space space = new Space(this);
                space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                binding.layoutActionsCount1.addView(space);

            }
            if (offer.getTotalComments() > 0) {
                count++;
                OfferActionCountBinding countBinding = OfferActionCountBinding.inflate(getLayoutInflater(), binding.layoutActionsCount1, false);
                countBinding.setCount(offer.getTotalComments());

                if (offer.getTotalComments() == 1)
                    countBinding.setText(getString(R.string.label_comment));
                else
                    countBinding.setText(getString(R.string.label_comments));
                countBinding.rootLayout.setOnClickListener(OfferDetailsSenaryClickListener.create(this));
                binding.layoutActionsCount1.addView(countBinding.getRoot());
                Space space = new Space(this);
                space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                binding.layoutActionsCount1.addView(space);

            }

            // Views, likes and comments always go in the first row. With counts of views 10, likes
            // 2, comments 1, redeems 4 and shares 3, the first three fill row one, and redeems and
            // shares move to the second row.
            if (offer.getTotalRedeems() > 0) {
                // Items after the first three go into the second row.
                LinearLayout container = count >= 3 ? binding.layoutActionsCount2 : binding.layoutActionsCount1;
                if (count >= 3) {
                    binding.layoutActionsCount2.setVisibility(View.VISIBLE);
                }
                OfferActionCountBinding countBinding = OfferActionCountBinding.inflate(getLayoutInflater(), container, false);
                countBinding.setCount(offer.getTotalRedeems());
                if (offer.getTotalRedeems() == 1)
                    countBinding.setText(getString(R.string.label_redeem));
                else
                    countBinding.setText(getString(R.string.label_redeems));

                countBinding.rootLayout.setOnClickListener(OfferDetailsSeptenaryClickListener.create(this));
                count++;
                container.addView(countBinding.getRoot());
                Space space = new Space(this);
                space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                container.addView(space);

            }

            // Shares use the count of items added before them but do not raise it. The click opens
            // the share list directly with the current total.
            if (offer.getTotalShares() > 0) {
                LinearLayout container = count >= 3 ? binding.layoutActionsCount2 : binding.layoutActionsCount1;
                if (count >= 3) {
                    binding.layoutActionsCount2.setVisibility(View.VISIBLE);
                }
                OfferActionCountBinding countBinding = OfferActionCountBinding.inflate(getLayoutInflater(), container, false);
                countBinding.setCount(offer.getTotalShares());
                if (offer.getTotalShares() == 1)
                    countBinding.setText(getString(R.string.label_share));
                else
                    countBinding.setText(getString(R.string.label_shares));

                countBinding.rootLayout.setOnClickListener(v -> startActivity(ShareListActivity.newIntent(this, 1,
                        offer.getOfferId(), offer.getTotalShares())));

                container.addView(countBinding.getRoot());
                Space space = new Space(this);
                space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                container.addView(space);

            }

        }

        // Children are counted in item-plus-space pairs. A row holding two items has pairs 2, so a
        // trailing Space of weight 3 - 2 = 1 is added. Items then sit at the same positions as in
        // a full row of three. A full or empty row gets no filler.
        int pairs = binding.layoutActionsCount1.getChildCount() / 2;
        if (pairs > 0 && pairs < 3) {
            Space space = new Space(this);
            space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, (3 - pairs)));
            binding.layoutActionsCount1.addView(space);
        }

        pairs = binding.layoutActionsCount2.getChildCount() / 2;
        if (pairs > 0 && pairs < 3) {
            Space space = new Space(this);
            space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, (3 - pairs)));
            binding.layoutActionsCount2.addView(space);
        }
    }


    final void openViewsList(View v) {
        // Opening the views list hides the category badge and records the views bubble as seen in
        // preferences.
        binding.offerCategory.setVisibility(View.GONE);
        PreferenceUtils.setViewsBubbleSeen(this, true);
        startActivity(ViewsListActivity.newIntent(this, 1, offer.getOfferId(), offer.getTotalViews()));
    }

    final void openLikesList(View v) {
        startActivity(LikesListActivity.newIntent(this, 1,
                offer.getOfferId(), offer.getTotalLikes(), false));
    }

    final void openRedeemList(View v) {
        Intent intent = new Intent(this, RedeemListActivity.class);
        intent.putExtra("offer_id", offer.getOfferId());
        intent.putExtra("total_redeems", offer.getTotalRedeems());
        startActivity(intent);
    }

    /**
     * The comment request needs only the offer id, so it can run before the offer itself has
     * loaded. Success goes to onCommentsLoaded and failure to onCommentsError.
     */
    private void loadComments() {
        if (offerId != null) {


            subscriptions.add(api.getOfferCommentsDetail(new CommentListRequest(1, offerId, 0, 5))
                    .compose(new RetrofitTransformer<>())
                    .subscribe(OfferDetailsResponseHandler.create(this), OfferDetailsErrorAction.create(this)));
        }
    }

    final void onCommentsError(Throwable throwable) {
        // Comment errors are silent in offline mode, where a network error is expected.
        if (!offline) {
            showMessage(throwable.getLocalizedMessage());
        }
    }

    @SuppressWarnings("all")
    void onCommentsLoaded(Response<List<Comment>> response) {

        if (response.isFlag()) {

            // The response list is reversed in place, and then only its last five entries are
            // kept. For example, seven items A to G become G to A, and subList(2, 7) keeps E, D,
            // C, B, A. The sublist stays a view on the reversed list.
            Collections.reverse(response.getData());
            commentList = response.getData();

            if (commentList.size() > 5) {
                commentList = commentList.subList(commentList.size() - 5, commentList.size());
            }

            renderComments();
        }

    }

    private void setCommentProgressVisible(boolean visible) {
        if (binding != null)
            binding.progressOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void renderComments() {
        if (commentList != null && binding != null) {
            // All comment rows are removed and re-inflated on each call, so the view always
            // matches commentList exactly.
            binding.comments.removeAllViews();
            binding.commentsLayout.setVisibility(View.VISIBLE);
            for (Comment comment : commentList) {
                CommentListItemBinding binding2 = CommentListItemBinding.inflate(LayoutInflater.from(this));

                // A comment whose user has an empty attachment URL gets a background picked at
                // random from ten colors. The color can change every time the list is redrawn.
                if (comment.getUserInformation().getAttachmentUrl().equalsIgnoreCase("")) {
                    int colorArray[] = new int[]{R.color.random_bg1, R.color.random_bg2,
                            R.color.random_bg3, R.color.random_bg4, R.color.random_bg5, R.color.random_bg6,
                            R.color.random_bg7, R.color.random_bg8, R.color.random_bg9, R.color.random_bg10
                    };
                    Random random = new Random();

                    int rndColor = colorArray[random.nextInt(colorArray.length)];
                    imageBackground = binding2.backgroundView;
                    AvatarLoader.load(this, imageBackground, rndColor);
                }
                binding2.setComment(comment);
                binding2.executePendingBindings();
                binding.comments.addView(binding2.getRoot());

            }

            if (scrollToBottomPending) {
                // The scroll is posted so it runs after the new rows are laid out; fullScroll
                // right away would stop at the old bottom.
                binding.scrollview.post(OfferDetailsRunnable.create(this));
                scrollToBottomPending = false;
            }
        }

    }

    final void scrollToBottom() {
        binding.scrollview.fullScroll(View.FOCUS_DOWN);
    }

    final void openCommentScreen() {
        // The comment screen receives the current like and comment state so it can show and change
        // them. Its result comes back to onActivityResult under REQUEST_COMMENT with result code
        // 2.
        startActivityForResult(CommentActivity.newIntent(
                this, 1,
                offer.getOfferId(),
                offer.getTotalComments(),
                offer.isLiked(),
                offer.getTotalLikes(),
                offer.isCommentEnabled(),
                offer.isLikeEnabled()), REQUEST_COMMENT);
    }

    final void toggleLike() {

        // The liked-id list is read from preferences, or starts empty when nothing is stored yet,
        // before the state changes. It is then updated alongside the flip and written back.
        String jsonLovedOffer = PreferenceUtils.getString(this, PREF_LOVED_OFFER_LIST, "");
        List<String> lovedOfferIds = new ArrayList<>();
        Gson gson = new Gson();
        if (!jsonLovedOffer.equalsIgnoreCase("")) {

            lovedOfferIds = gson.fromJson(jsonLovedOffer, new TypeToken<List<String>>() {
            }.getType());
        }
        // The like is applied optimistically: the flag, icon colors, count and stored id list all
        // change before the server replies. onLikeError undoes the flag and the count if the
        // request fails.
        offer.setIsLiked(!offer.isLiked());
        updateLikeState();

        binding.likeIcon.startAnimation(likeAnimation);

        if (offer.isLiked()) {

            // Liking raises the count, plays the like sound and records the id. Unliking lowers
            // the count and removes the id if the list is not empty.
            offer.incrementLikes();
            likeTracker.playLike();
            lovedOfferIds.add(offer.getOfferId());

        } else {
            offer.decrementLikes();
            if (!lovedOfferIds.isEmpty())
                lovedOfferIds.remove(offer.getOfferId());

        }

        updateStatsRow();
        PreferenceUtils.saveString(this, PREF_LOVED_OFFER_LIST, gson.toJson(lovedOfferIds));

        // The request carries only the offer id, so the server receives a toggle, not the new
        // state.
        sendLikeRequest();
    }

    final void updateLikeState() {

        if (offer.isLiked()) {

            binding.likeLabel.setTextColor(ContextCompat.getColor(this, R.color.primary_color));
            ImageLoader.setTint(binding.likeIcon, ContextCompat.getColor(this, R.color.primary_color));

        } else {

            binding.likeLabel.setTextColor(ContextCompat.getColor(this, R.color.secondary_black));
            ImageLoader.setTint(binding.likeIcon, ContextCompat.getColor(this, R.color.grey_600));

        }

    }

    private void sendLikeRequest() {

        // The state after the flip is captured now and handed to the error action, so a failure
        // can undo exactly this change even if the offer changes meanwhile.
        boolean newState = offer.isLiked();

        subscriptions.add(api.likeDislikeOffer(new LikeDislikeRequest(1, offer.getOfferId()))
                .compose(new RetrofitTransformer<>())
                .subscribe(OfferDetailsDataAction.getInstance(), OfferDetailsRetryAction.create(this, newState)));
    }

    static void onLikeResponse(Response response) {
    }

    final void onLikeError(boolean newState, Throwable throwable) {
        // Revert the optimistic like state when the request fails.
        showMessage(throwable.getMessage());
        // Undoing a like that failed: the flag is set back to !newState, and the count moves the
        // matching way. For example, newState true had raised the count, so the flag becomes false
        // and decrementLikes restores it. The stored liked-id list is left as it is.
        offer.setIsLiked(!newState);
        updateLikeState();
        if (offer.isLiked()) {
            offer.incrementLikes();
        } else {
            offer.decrementLikes();
        }
        updateStatsRow();
    }

    @SuppressLint("NewApi")
    final void requestShareStoragePermission() {

        // Sharing starts only when the offer has a default image URL; otherwise the tap does
        // nothing.
        if (offer != null && !TextUtils.isEmpty(offer.getDefaultImageAttachmentUrl())) {

            binding.shareIcon.startAnimation(likeAnimation);

            RxPermissions.getInstance(this).request("android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(OfferDetailsBooleanAction.create(this), StackTracePrinterAction.getInstance());
        }
    }

    final void onSharePermissionResult(Boolean granted) {
        // If permission is denied and no rationale should be shown (the user chose not to be asked
        // again, for example), a dialog offers the settings route. Otherwise a rationale dialog
        // offers to ask again.
        if (granted) {
            shareOffer();
        } else if (!shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            new AlertDialog.Builder(this).setMessage(R.string.msg_share_permission)
                    .setPositiveButton(R.string.yes,
                            OfferDetailsDialogCancelListener.create(this))
                    .setNegativeButton(R.string.no, null).show();
        } else {
            new AlertDialog.Builder(this).setTitle(R.string.title_permission_denied)
                    .setMessage(R.string.msg_share_permission_denied)
                    .setNegativeButton(R.string.btn_i_am_sure, null)
                    .setPositiveButton(R.string.btn_retry, OfferDetailsDialogClickListener.create(this))
                    .show();
        }
    }

    final void close(DialogInterface dialog, int which) {
        // Opening settings with REQUEST_PERM_SHARE makes onActivityResult check storage permission
        // on return and share if it is now granted.
        ActivityUtils.openAppSettings(this, REQUEST_PERM_SHARE);
    }

    final void saveRatingAndClose(DialogInterface dialog, int which) {
        // Asks for storage permission again; the result reaches onStarClick, which shares only if
        // permission is granted.
        RxPermissions.getInstance(this)
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(OfferDetailsBooleanAction2.create(this), StackTracePrinterAction.getInstance());
    }

    final void onStarClick(Boolean retryGranted) {
        if (retryGranted) {
            shareOffer();
        }
    }

    final void shareOffer() {

        String imageurl = offer.getDefaultImageAttachmentUrl();
        offer.getTitle();

        // The share screen receives the default image URL, the share description and the chooser
        // title. Result code 9 under REQUEST_SHARE makes onActivityResult record the share on the
        // server.
        startActivityForResult(ShareActivity.createIntentForUrl(
                this,
                imageurl,
                null,
                offer.getShareDescription(),
                getString(R.string.share_via)), REQUEST_SHARE);


    }

    final void openCouponDisclaimerPopup(View v) {
        // The remarks shown here have already had their placeholders replaced by bindOfferText.
        new AlertDialog.Builder(this).setMessage(ActivityUtils.fromHtml(this, offer.getRemarks()))
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cancels the notification whose id is the hash of the offer id, so a notification posted
        // under that id is cleared each time the screen becomes visible.
        NotificationHelper.cancelNotification(this, offerId.hashCode());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a loaded offer is saved. onCreate restores it in place of the cached copy.
        if (offer != null)
            outState.putParcelable(STATE_OFFER, Parcels.wrap(offer));


    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image helper sees every result, including the request codes matched below.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_COMMENT) {

            // Only result code 2 with data is handled. The comment total in the result defaults to
            // the current total, so a missing extra changes nothing.
            if (resultCode == 2 && data != null) {

                int totalComments = data.getIntExtra("result_total_comments", offer.getTotalComments());

                // Comments reload when the total changed or a comment was edited. The
                // scroll-to-bottom flag is set before loading so renderComments scrolls once the
                // new list arrives.
                if (totalComments != offer.getTotalComments() || data.getBooleanExtra("result_is_comment_edited", false)) {
                    offer.setTotalComments(totalComments);
                    updateStatsRow();
                    scrollToBottomPending = true;
                    loadComments();
                }

                boolean isLikedNow = data.getBooleanExtra("result_is_liked", false);
                // The like state reported by the comment screen is mirrored locally: flag, count
                // and stored id list. No like request is sent from here.
                if (offer.isLiked() != isLikedNow) {
                    offer.setIsLiked(!offer.isLiked());
                    String jsonLovedOffer = PreferenceUtils.getString(this, "loved_offer_list", "");
                    Gson gson = new Gson();
                    List<String> lovedOfferIds = new ArrayList<>();

                    if (!jsonLovedOffer.equalsIgnoreCase("")) {

                        lovedOfferIds = gson.fromJson(jsonLovedOffer, new TypeToken<List<String>>() {
                        }.getType());
                    }
                    if (offer.isLiked()) {

                        offer.incrementLikes();
                        lovedOfferIds.add(offer.getOfferId());

                    } else {
                        offer.decrementLikes();
                        if (!lovedOfferIds.isEmpty())
                            lovedOfferIds.remove(offer.getOfferId());

                    }

                    PreferenceUtils.saveString(this, PREF_LOVED_OFFER_LIST, gson.toJson(lovedOfferIds));
                    updateStatsRow();
                    updateLikeState();
                }
            }

        } else if (requestCode == REQUEST_PERM_SHARE && ActivityUtils.hasStoragePermission(this)) {

            shareOffer();

        } else if (requestCode == REQUEST_SHARE && resultCode == 9) {

            recordShare();

        } else if (requestCode == REQUEST_PERM_CAMERA && ActivityUtils.hasCameraPermission(this)) {

            openQrScanner();

        } else if (requestCode == REQUEST_REDEEM && resultCode == RESULT_OK) {

            // The redeemed count defaults to -1 when the extra is missing, and that value is
            // stored as the total as it stands. A negative total adds no redeem item in
            // updateStatsRow.
            int redeemedCount = data.getIntExtra("result_redeemed_count", -1);
            offer.setTotalRedeems(redeemedCount);
            updateStatsRow();

        }

    }


    private void recordShare() {


        // Records a completed share with the server. The success handler takes the server's share
        // total; errors are only printed.
        subscriptions.add(api.shareOffer(new ShareOfferRequest(offerId))
                .compose(new RetrofitTransformer<>())
                .subscribe(OfferDetailsResponseAction.create(this), StackTracePrinterAction.getInstance()));
    }

    final void onShareResponse(Response<ShareOfferResponse> response) {
        if (response.isFlag()) {
            // The server's total replaces the local one instead of adding one, so the shown count
            // matches the server.
            offer.setTotalShares(((ShareOfferResponse) response.getData()).getTotalShares());
            updateStatsRow();
        }
    }

    @Override
    public void onBackPressed() {

        // The possibly changed offer (likes, comments, shares, redeems, rewritten remarks) is
        // cached and returned with result code 61. With no offer the screen just finishes.
        if (offer != null) {
            Gson gson = new Gson();
            gson.toJson(offer);
            offerStore.cacheOffer(offer);

            Intent intent = new Intent();
            intent.putExtra("updated_offer", Parcels.wrap(offer));
            setResult(61, intent);
        }

        finish();

    }

    @Override
    protected void onResume() {

        super.onResume();
        // Registration here pairs with unregistration in onPause, so comment broadcasts refresh
        // the screen only while it is in the foreground.
        registerReceiver(commentReceiver, new IntentFilter("notif_refresh_comments"));

    }

    @Override
    protected void onPause() {

        super.onPause();
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException; it
            // is caught and printed so onPause always completes.
            unregisterReceiver(commentReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        if (slideTimer != null) {
            slideTimer.cancel();
            slideTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The preference is checked again so the QR tag reflects any change made while the screen
        // was stopped.
        binding.qrcodeScanTag.setVisibility(PreferenceUtils.isQrcodeScanNew(this, false) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPermissionGranted(int requestCode) {

        // Only the QR request code is acted on; other grants and every denial are ignored.
        if (requestCode == REQUEST_PERM_QR_CODE) {
            openQrScanner();
        }

    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    private void openQrScanner() {
        Intent intent = new Intent(this, QRCodeScanActivity.class);
        intent.putExtra("offer_id", offer.getOfferId());
        intent.putExtra("party_code", partyCode);
        // The scanner gets the offer id and party code. On RESULT_OK its "result_redeemed_count"
        // extra updates the redeem total in onActivityResult.
        startActivityForResult(intent, REQUEST_REDEEM);
    }


    /**
     * Backs the main pager with one page per image URL. The list is shared with the offer, not
     * copied, so it always has the same size as the list given to the indicator.
     */
    class ImagePagerAdapter extends PagerAdapter {

        private Context context;
        List<String> imageUrls;
        private LayoutInflater inflater;

        public ImagePagerAdapter(Context context, List<String> imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
            this.inflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.layout_party_offer_images, container, false);
            ImageLoader.loadImage((ImageView) view.findViewById(R.id.imgOffer), imageUrls.get(position));
            // The page is added to the container and then returned as the key object that
            // isViewFromObject compares against. Clicking it opens the preview at this page's
            // position.
            container.addView(view, 0);
            view.setOnClickListener(v -> openImagePreview(position));
            return view;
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
     * Reads images straight from the activity's current offer and reports zero items when the
     * offer or its list is null.
     */
    @SuppressWarnings("all")
    private class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(GridItemImageBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {

            String imageUrl = offer.getAdditionalImages().get(position);
            ImageLoader.loadRoundedCornerImage(holder.binding.image, imageUrl,
                    ContextCompat.getDrawable(getApplicationContext(), R.drawable.grid_back_image));
            holder.binding.executePendingBindings();

        }

        @Override
        public int getItemCount() {
            return offer != null && offer.getAdditionalImages() != null ? offer.getAdditionalImages().size() : 0;
        }
    }

    private class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        GridItemImageBinding binding;

        ImageViewHolder(GridItemImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The adapter position is read at click time, so the preview opens on the thumbnail's
            // current position.
            openImagePreview(getAdapterPosition());
        }
    }

    final void openImagePreview(int position) {
        // The preview gets its own ArrayList copy of the image list and starts at the tapped
        // position.
        startActivity(ImagePreviewActivity.newIntent(
                this,
                new ArrayList<String>(offer.getAdditionalImages()),
                position,
                null));
    }

}
