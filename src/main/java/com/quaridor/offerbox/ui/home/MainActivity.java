/*
 * Runs the app's home screen: a two-column grid and a sorted category spinner of offer types, a
 * banner pager that advances on a timer, a navigation drawer with a profile header, and toolbar
 * badges for notifications, loved offers and the profile. Retrofit/Rx calls deliver their results
 * to package-private handler methods through small action objects built with create(this). On a
 * network-error message, several handlers fall back to lists stored locally. Broadcast receivers
 * and lifecycle callbacks re-read counts, and pending flags defer work until the screen is
 * resumed.
 */
package com.quaridor.offerbox.ui.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityMainBinding;
import com.quaridor.offerbox.databinding.ListItemOfferTypeBinding;
import com.quaridor.offerbox.databinding.NavigationProfileBinding;
import com.quaridor.offerbox.party.PartyListActivity;
import com.quaridor.offerbox.provider.dao.BannerDataRepository;
import com.quaridor.offerbox.provider.dao.NotificationDao;
import com.quaridor.offerbox.provider.dao.OfferTypeDao;
import com.quaridor.offerbox.provider.dao.RecentBasicOfferDao;
import com.quaridor.offerbox.provider.dao.RecentOfferCache;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.model.Banner;
import com.quaridor.offerbox.provider.model.BannerData;
import com.quaridor.offerbox.provider.model.BasicOffer;
import com.quaridor.offerbox.provider.model.Notification;
import com.quaridor.offerbox.provider.model.OfferType;
import com.quaridor.offerbox.provider.model.UploadAttachmentResponse;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.provider.service.AppNotificationCountService;
import com.quaridor.offerbox.provider.service.SyncRecentOffersService;
import com.quaridor.offerbox.ui.AppUpdateAlertActivity;
import com.quaridor.offerbox.ui.BannerFragment;
import com.quaridor.offerbox.ui.login.BasicInfoActivity;
import com.quaridor.offerbox.ui.user.UserProfileActivity;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.AvatarLoader;
import com.quaridor.offerbox.utils.DateHelper;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.utils.GsonUtils;
import com.quaridor.offerbox.utils.ImagePicker;
import com.quaridor.offerbox.utils.ImageLoader;
import com.quaridor.offerbox.utils.MediaUtils;
import com.quaridor.offerbox.utils.NetworkUtils;
import com.quaridor.offerbox.utils.NotificationHelper;
import com.quaridor.offerbox.utils.RetrofitTransformer;
import com.quaridor.offerbox.utils.TickTimer;
import com.quaridor.offerbox.view.PageIndicator;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit.mime.TypedFile;

import rx.Observer;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Implements ImagePicker.ImageSelectListener so that a chosen image path comes back through
 * onImageSelected and is uploaded as the user's avatar.
 */
public class MainActivity extends BaseActivity implements ImagePicker.ImageSelectListener {

    /**
     * The injected fields stay null until getDataProvider().injectMain(this) runs in onCreate,
     * which happens only on the logged-in path. Anything reached on the logged-out path must not
     * rely on them.
     */
    @Inject
    SessionManager userStore;
    @Inject
    Api          api;
    @Inject
    NotificationDao   unseenStore;
    @Inject
    RecentOfferCache syncStore;
    @Inject
    RecentBasicOfferDao  offerTypeStore;
    @Inject
    OfferTypeDao   offerCache;
    @Inject
    BannerDataRepository bannerStore;
    @Inject
    PreferenceUtils      prefs;

    private OfferTypeAdapter offerTypeAdapter;
    private ImageView        profileIcon;
    private TextView         avatarText;
    private FrameLayout      profileBackground;

    ActivityMainBinding binding;
    private NavigationProfileBinding navHeaderBinding;

    private ImagePicker imagePicker;
    private TextView    notificationCount;
    private TextView    likedCount;
    private TextView    profileCount;
    private View        profileActionView;

    final Handler handler2 = new Handler();

    private boolean pendingCountRefresh = false;
    private boolean fallbackShown;
    private OfferTypeSpinnerAdapter spinnerAdapter;
    /**
     * Holds the last unseen total; saveUnreadCount mirrors it to the "unread_count" preference.
     */
    private int unreadCount         = 0;
    /**
     * Adapter index of the first offer type with unseen offers, or -1 when there is none. The
     * adapter recomputes it whenever its list changes, and the scroll listener compares it with
     * the last fully visible row.
     */
    private int firstUnseenPosition = -1;

    /**
     * Must stay the same list object the grid adapter holds, because a tile click indexes into it
     * by adapter position.
     */
    private List<OfferType> offerTypes        = new ArrayList<>();
    /**
     * Sorted by name for the spinner. Spinner row i shows element i - 1, because row 0 is a
     * placeholder.
     */
    private List<OfferType> spinnerOfferTypes = new ArrayList<>();

    /**
     * Recorded on each grid click: the tapped position, and the unseen count it had before the
     * click reset it to zero.
     */
    private int clickedPosition = -1;
    private int clickedUnseen   = 0;

    private boolean pendingUpdate  = false;
    /**
     * Becomes true once the first unseen tile has been fully visible. From then on, each lifecycle
     * callback turns off the highlight bubble and persists that choice with setUnreadCountNew.
     */
    private boolean scrolledToEnd  = false;

    private List<Banner>         remoteBanners = new ArrayList<>();
    private List<Banner>         localBanners  = new ArrayList<>();
    private boolean              bannersLoaded = false;
    private BannerPagerAdapter   bannerAdapter;
    int                          offerCount;//getting data for loved offer list
    /**
     * Holds whichever drawer badge view updateNavBadges looked up last.
     */
    private static TextView      navBadgeText;
    PageIndicator                pageIndicator;
    /**
     * Posts banner slides; cancelled in onDestroy and before it is replaced in
     * handleBannersResponse.
     */
    private Timer                bannerTimer;
    /**
     * Reloads offer types at once when resumed. Otherwise it sets pendingUpdate, which onStart
     * consumes.
     */
    private BroadcastReceiver offerTypesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isScreenResumed()) {
                loadOfferTypes();
            } else {
                pendingUpdate = true;
            }
        }
    };
    /**
     * Refreshes the unseen total and badge when resumed. Otherwise it sets pendingCountRefresh,
     * which onStart handles with loadTotalUnseen.
     */
    private BroadcastReceiver    notificationCountReceiver       = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isScreenResumed()) {
                loadTotalUnseen();
                updateNotificationCount();
            } else {
                pendingCountRefresh = true;
            }
        }
    };
    /**
     * Registered in onResume and unregistered in onPause, so it only updates the badge while the
     * screen is in the foreground.
     */
    private BroadcastReceiver personalCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNotificationCount();
        }
    };
    /**
     * One-element array so that the anonymous page listener and the slider runnables can share and
     * change the current banner index.
     */
    int[] pageIndex = {0};
    List<BasicOffer> basicOffers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.mainToolbar.tvFirst.setText(R.string.mera_offer);
        binding.mainToolbar.tvSecond.setText(R.string.box_caps);
        PreferenceUtils.setOfferboxNew(this, true);

        // Offer Type list
        offerTypeAdapter = new OfferTypeAdapter(LayoutInflater.from(this), offerTypes);
        // Two columns, so offer types fill the grid in rows of two.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.offerTypes.setLayoutManager(layoutManager);
        binding.offerTypes.setAdapter(offerTypeAdapter);
        android.support.v4.view.ViewCompat.setNestedScrollingEnabled(binding.offerTypes, false);
        binding.offerTypes.setHasFixedSize(true);

        // offerTypes is still empty here, so the spinner starts with only its placeholder row
        // until data arrives.
        spinnerOfferTypes.clear();
        spinnerOfferTypes.addAll(offerTypes);
        spinnerAdapter = new OfferTypeSpinnerAdapter(this, android.R.layout.simple_list_item_1, sortOfferTypes(spinnerOfferTypes));
        binding.spinnerBox.setAdapter(spinnerAdapter);

        //Refresh listener
        binding.swipeRefreshLayout.setOnRefreshListener(MainActivityRefreshListener.create(this));

        // retry button
        binding.layoutNetworkError.retryButton.setOnClickListener(MainActivityFilterClickListener.create(this));

        // Runs before the login check, through getAppComponent(), so the request goes out even
        // when the user is sent to BasicInfoActivity.
        loadOfferTypes();

        // A logged-out user is sent to BasicInfoActivity in a fresh task. Everything in the else
        // branch, including injection and receiver registration, is then skipped.
        if (!getAppComponent().getProviderHelper().isLoggedIn()) {
            Intent intent = new Intent(this, BasicInfoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {

            getDataProvider().injectMain(this);
            loadBanners();

            // onPageScrolled keeps pageIndex on the page being shown, so after a manual swipe the
            // timer continues from that page.
            binding.bannerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    pageIndex[0] = position;
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // A profile background colour is chosen once and stored under "defualt_profile_color".
            // nextInt(10) yields an index from 0 to 9 into the ten colour resources, and a stored
            // non-zero value is never replaced here.
            if (PreferenceUtils.getInt(MainActivity.this, "defualt_profile_color", 0) == 0) {
                int[] color = new int[]{R.color.random_bg1, R.color.random_bg2, R.color.random_bg3, R.color.random_bg4, R.color.random_bg5, R.color.random_bg6, R.color.random_bg7, R.color.random_bg8, R.color.random_bg9, R.color.random_bg10};
                int rnd = new Random().nextInt(color.length);
                PreferenceUtils.saveInt(MainActivity.this, "defualt_profile_color", color[rnd]);
            }

            if (!userStore.isGcmRegistered()) {
                userStore.registerGcm();
            }

            // The header binding must exist before setupToolbar, which reaches setupNavHeader
            // through setupNavigation and binds the user into it.
            navHeaderBinding = NavigationProfileBinding.inflate(LayoutInflater.from(this));
            updateHeaderAvatar();
            binding.navigationView.addHeaderView(navHeaderBinding.getRoot());
            binding.versionName.setText("v-1.1.2");
            // Loved offers are fetched from the server only in the older mode. When the new list
            // flag is set, updateLikedCount counts IDs stored in preferences instead.
            if (!PreferenceUtils.isNewLovedOfferListFlag(this, false)) {
                loadLovedOffers();// This is is not called if offers loved using new loved list process!
            }
            setupToolbar();


            // initialize ImagePicker
            imagePicker = new ImagePicker(this);
            imagePicker.setListener(this);

            handlePopUp();

            loadTotalUnseen();

            // Both receivers listen for the same action, so one "notif_update_count_offer"
            // broadcast refreshes both the unseen count and the offer types.
            registerReceiver(notificationCountReceiver, new IntentFilter("notif_update_count_offer"));

            startSyncService();

            registerReceiver(offerTypesReceiver, new IntentFilter("notif_update_count_offer"));

            //Listen Scroll or not
            binding.offerTypes.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // With firstUnseenPosition = 3, the flag is set once row 3 is fully visible.
                    // With -1 (no unseen types), the first scroll event sets it, because any
                    // returned position, even -1, is at least -1.
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();

                    if (firstUnseenPosition <= lastCompletelyVisibleItemPosition) {
                        scrolledToEnd = true;
                    }
                }
            });

        }
    }

    /**
     * Sorts the given list in place, ignoring case, and returns the same object. For example,
     * "bank", "Apparel", "cafe" becomes Apparel, bank, cafe. Because the spinner adapter receives
     * the returned list, its items and spinnerOfferTypes are one list.
     */
    private List<OfferType> sortOfferTypes(List<OfferType> offerTypes){

        Collections.sort(offerTypes, new Comparator() {
            public int compare(Object object1, Object object2) {
                return compareByName((OfferType) object1, (OfferType) object2);
            }

            public int compareByName(OfferType offerType1, OfferType offerType2) {
                return offerType1.getName().compareToIgnoreCase(offerType2.getName());
            }
        });

        return  offerTypes;

    }

    /**
     * Only runs while connected. On success it stores the server list in offerTypeStore. On a
     * network-error message it falls back to the stored offers; any other error shows a snackbar.
     * Kept out of subscriptions, which onComplete clears when the offer types arrive.
     */
    private void loadLovedOffers() {
        if ((ActivityUtils.isNetworkAvailable(this))) {
            api.getLovedOffers().compose(new RetrofitTransformer<>()).subscribe(MainProfileAction.create(this), MainLoadErrorAction.create(this));
        }
    }

    /**
     * Acts only on a flagged response. It stores the list in offerTypeStore so that onLoadError
     * can count the same offers when offline.
     */
    void onProfileLoaded(Response<List<BasicOffer>> response) {
        if (response.isFlag()) {
            basicOffers = response.getData();
            offerCount = basicOffers.size();
            offerTypeStore.saveBasicOffers(basicOffers);
            updateLikedCount();
        }
    }

    void onLoadError(Throwable throwable) {
        // The fallback is chosen by comparing the error's message text with the network-error
        // string. Any other message leaves the liked count as it was and shows a snackbar.
        if (throwable.getLocalizedMessage().equals(getString(R.string.msg_network_error))) {
            basicOffers = offerTypeStore.getLikedBasicOffers();
            offerCount = basicOffers.size();
            updateLikedCount();
        } else {
            showSnackbar(throwable.getLocalizedMessage());
        }
    }

    /**
     * Hides the text title in favour of the logo. The "new" tag next to the menu button shows
     * until the drawer has been opened once.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.mainToolbar.toolbar);
        setTitle("");
        binding.mainToolbar.mainPageLogo.setVisibility(View.VISIBLE);
        binding.mainToolbar.tvFirst.setVisibility(View.GONE);
        binding.mainToolbar.tvFirst.setText(getString(R.string.app_name_1));
        binding.mainToolbar.tvSecond.setVisibility(View.GONE);
        binding.mainToolbar.tvSecond.setText(R.string.box_caps);
        binding.mainToolbar.mainPageNavigation.setVisibility(View.VISIBLE);
        binding.mainToolbar.searchButton.setVisibility(View.VISIBLE);
        binding.mainToolbar.newTag.setVisibility(PreferenceUtils.isDrawerMenuNew(MainActivity.this, false) ? View.GONE : View.VISIBLE);
        binding.mainToolbar.mainPageNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer is marked as seen before visibility is recomputed, so the tag
                // disappears on this first open.
                PreferenceUtils.setDrawerMenuNew(getApplicationContext(), true);
                binding.drawerLayout.openDrawer(8388611);
                binding.mainToolbar.newTag.setVisibility(PreferenceUtils.isDrawerMenuNew(getApplicationContext(), false) ? View.GONE : View.VISIBLE);
            }
        });

        binding.spinnerBox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 is the placeholder, so row i opens spinnerOfferTypes.get(i - 1). With
                // three types, row 1 opens the first name in sorted order. Setting the selection
                // back to 0 keeps the fixed title and lets the same category fire again.
                if((spinnerOfferTypes != null) && (i != 0)) {
                    OfferType offerType = spinnerOfferTypes.get(i - 1);
                    final Intent intent = PartyListActivity.newIntent(MainActivity.this, offerType);
                    // Request code 67 is shared with grid clicks; onActivityResult copies the
                    // returned counts into the matching offer type.
                    startActivityForResult(intent, 67);
                    binding.spinnerBox.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        Animation iconFadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fed_in);
        Animation iconFadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fed_out);

        iconFadeInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.bannerViewPager.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        iconFadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.bannerViewPager.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // Both branches set the banner visible, so it stays visible at every app bar offset.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                final int totalScrollRange = layout.getTotalScrollRange();
                if (Math.abs(verticalOffset) >= totalScrollRange) {
                    binding.bannerViewPager.setVisibility(View.VISIBLE);
                } else {
                    binding.bannerViewPager.setVisibility(View.VISIBLE);
                }
            }
        });

        setupNavigation();
    }

    /**
     * The network check only hides the error panel. The request is sent either way, and an offline
     * failure reaches handleOfferTypesError, which falls back to the cache.
     */
    public void loadOfferTypes() {
        if (ActivityUtils.isNetworkAvailable(this)) {
            setErrorVisible(false);
        }
        // Uses getAppComponent().getApi() rather than the api field, because this first runs from
        // onCreate before inject fills the fields.
        subscriptions.add(getAppComponent().getApi().getOfferTypes().compose(new RetrofitTransformer<>()).doAfterTerminate(MainCompleteAction.create(this)).subscribe(MainActivityResponseAction.create(this), MainActivityErrorAction.create(this)));

        // Called both right after subscribing and from the callback, so the swipe indicator
        // follows subscriptions.hasSubscriptions() at each point.
        refreshOfferTypes();
    }

    /**
     * Clears every subscription held in subscriptions, not only the offer-type request. Afterwards
     * hasSubscriptions() is false, so refreshOfferTypes stops the swipe indicator.
     */
    void onComplete() {
            subscriptions.clear();
            refreshOfferTypes();
    }

    /**
     * A null list is ignored and leaves the progress view as it was.
     */
    private void showOfferTypes(List<OfferType> offerTypes) {
        if (offerTypes != null) {
            binding.layoutProgressView.getRoot().setVisibility(View.GONE);
            offerTypeAdapter.setOfferTypes(offerTypes);
        }
    }

    /**
     * On the network-error message, the cached types replace both lists and fallbackShown is set.
     * That flag stops onStart and onResume from reporting an unseen total. An empty cache also
     * shows the error panel.
     */
    void handleOfferTypesError(Throwable throwable) {
        if (throwable.getLocalizedMessage().equals(getString(R.string.msg_network_error))) {
            List<OfferType> offerTypes = offerCache.getOfferTypes();
            Log.d("Offerss----->", "" + GsonUtils.toJson(offerTypes));
            // Clearing the old list first also empties the list the adapter was holding, until
            // showOfferTypes hands it the cached one.
            this.offerTypes.clear();
            this.offerTypes = offerTypes;
            showOfferTypes(this.offerTypes);

            spinnerOfferTypes.clear();
            spinnerOfferTypes.addAll(this.offerTypes);
            spinnerAdapter.setItems(sortOfferTypes(spinnerOfferTypes));
            spinnerAdapter.notifyDataSetChanged();

            fallbackShown = true;
            if (offerTypes.isEmpty()) {
                setErrorVisible(true);
            }
        } else {
            throwable.printStackTrace();
            showSnackbar(throwable.getLocalizedMessage());
            setErrorVisible(true);
        }
    }



    /**
     * The message text is reset on every call, so the panel always shows the offer-details network
     * error.
     */
    private void setErrorVisible(boolean visible) {
        binding.layoutNetworkError.messageText.setText(R.string.msg_network_error_offer_details);
        binding.layoutNetworkError.rootLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Load recommended apps if network is available
     */
    final void loadRecommendedApps() {
        // Runs only with a network connection. It is reached from onCountLoaded, so the update
        // check follows each unseen-count refresh.
        if (NetworkUtils.getNetworkType(this) != NetworkUtils.NO_NETWORK) {

            rx.Observable.<Response<Integer>>create(MainSubscriptionAction.create(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(MainUpdateAction.create(this), MainErrorAction.create(this));
        }
    }

    /**
     * Makes a blocking call on the io scheduler and emits a single response without calling
     * onCompleted. On an exception it only shows a message: IOException gives the network text,
     * anything else the server text. The subscriber's error action is not called from here.
     */
    void onSubscribe(Subscriber<? super Response<Integer>> subscriber) {
        try {
            subscriber.onNext(api.getRecommandedApp().toBlocking().first());
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof IOException) {
                showMessage(getString(R.string.msg_network_error));
            } else {
                showMessage(getString(R.string.msg_server_error));
            }
        }
    }

    /**
     * An IOException gives the network-error message; any other throwable gives the server-error
     * message.
     */
    void onError(Throwable throwable) {
        if (throwable.getLocalizedMessage().equals(R.string.msg_network_error)) {
            showMessage(getString(R.string.msg_network_error));
        }
        if (throwable instanceof IOException) {
            showMessage(getString(R.string.msg_network_error));
        } else {
            showMessage(getString(R.string.msg_server_error));
        }
    }

    /**
     * Shows the update dialog only for a flagged response whose number exceeds
     * latestVersionUnderTesting, and only when the stored "recent" string differs from today
     * formatted as "dd MMM, yyyy" in English.
     */
    void showUpdateAlert(Response<Integer> response) {
        if(response != null) {
            if(response.isFlag()) {

                String recent = PreferenceUtils.getAppUpdateRecentMilis(this);
                Log.d("recent---->", recent);

                Date today = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
                String formatedAppToday = simpleDateFormat.format(today);
                Log.d("Todayss----->", "" + formatedAppToday);

                int latestVersionUnderTesting=11200;
                // For example, a value of 11300 with nothing stored for today shows the dialog,
                // while 11200 does not, because the comparison is strictly greater.
                if((response.getData() >latestVersionUnderTesting) && (!recent.equals(formatedAppToday))) {

                    final Dialog dialog = new Dialog(this);
                    dialog.setCanceledOnTouchOutside(false);
                    // The dialog cannot be dismissed by tapping outside it, so either the update
                    // button or Later must close it.
                    dialog.setContentView(R.layout.activity_app_update_alert);
                    TextView messageText = (TextView) dialog.findViewById(R.id.message);
                    messageText.setText(response.getMessage());
                    TextView yesButton = (TextView) dialog.findViewById(R.id.positiveButton);

                    yesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            ActivityUtils.openPlayStore(MainActivity.this);
                        }
                    });

                    TextView laterButton = (TextView) dialog.findViewById(R.id.laterButton);

                    laterButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Later stores the current time as formatted by DateHelper. The check
                            // above skips the dialog while that stored string equals today's
                            // formatted date.
                            String formatedDate = DateHelper.formatDate(TickTimer.currentTime());
                            Log.d("Date------->", "" + formatedDate);
                            PreferenceUtils.setAppUpdateRecentMilis(MainActivity.this, formatedDate);
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }
        }
    }

    /**
     * Acts only on a flagged response with data. It drops types with no current offers, so [A(5),
     * B(0), C(2)] becomes [A, C]. The result becomes both offerTypes and the adapter's list, a
     * sorted spinner list, and the cache used for the offline fallback.
     */
    void handleOfferTypesResponse(Response<List<OfferType>> response) {
        if (response.isFlag() && (response.getData() != null)) {
            setErrorVisible(false);
            fallbackShown = false;
            binding.layoutProgressView.getRoot().setVisibility(View.GONE);
            List<OfferType> offerTypes = response.getData();
            // Items are removed through the iterator, which is what allows removal from the list
            // while it is being walked.
            for (Iterator offertypesIterator = offerTypes.iterator(); offertypesIterator.hasNext();) {
                OfferType offerType = (OfferType ) offertypesIterator.next();
                if(offerType.getTotalCurrentOffers() == 0) {
                    offertypesIterator.remove();
                }
            }
            this.offerTypes = offerTypes;
            offerTypeAdapter.setOfferTypes(this.offerTypes);

            spinnerOfferTypes.clear();
            spinnerOfferTypes.addAll(this.offerTypes);
            spinnerAdapter.setItems(sortOfferTypes(spinnerOfferTypes));
            spinnerAdapter.notifyDataSetChanged();
            // Save offer-type
            offerCache.saveOfferTypes(this.offerTypes);
        }
    }

    /**
     * Posted to the refresh layout so the indicator is set on the UI thread after layout. It
     * mirrors whether any subscription is still held.
     */
    final void refreshOfferTypes() {
        if (binding != null) {
            binding.swipeRefreshLayout.post(() -> binding.swipeRefreshLayout.setRefreshing(subscriptions.hasSubscriptions()));
        }
    }

    private void setupNavigation() {
        setupNavHeader();
        binding.navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
        updateNavBadges();
    }

    /**
     * Once the contact-us or help screen is no longer flagged as new, the matching drawer item's
     * badge text is hidden.
     */
    private void updateNavBadges() {
        if (PreferenceUtils.isContactUsNew(this, false)) {
            navBadgeText = (TextView) binding.navigationView.getMenu().findItem(R.id.navigation_contact_us).getActionView().findViewById(R.id.tv_title);
            navBadgeText.setVisibility(View.INVISIBLE);
        }

        if (PreferenceUtils.isHelpNew(this, false)) {
            navBadgeText = (TextView) binding.navigationView.getMenu().findItem(R.id.navigation_help).getActionView().findViewById(R.id.tv_title);
            navBadgeText.setVisibility(View.INVISIBLE);
        }
    }

    private void setupNavHeader() {
        bindNavHeader();


        // Each header view gets its own listener object built from this activity.
        navHeaderBinding.profileBackground.setOnClickListener(MainActivityNavigationClickListener.create(this));
        navHeaderBinding.fullNameText.setOnClickListener(MainActivityMenuClickListener.create(this));

        navHeaderBinding.attachmentImage.setOnClickListener(MainActivityShareClickListener.create(this));
        navHeaderBinding.initialText.setOnClickListener(MainActivityTabClickListener.create(this));
        navHeaderBinding.executePendingBindings();
    }

    /**
     * The profile screen is posted 300 ms ahead of closing the drawers, which gives the close
     * animation time to run. The "new" tag is then recomputed from the stored flag.
     */
    final void closeDrawer() {
        // Opens the profile once the drawer has closed
        handler2.postDelayed(() -> startActivity(new Intent(getApplicationContext(), UserProfileActivity.class)), 300);
        binding.drawerLayout.closeDrawers();
        binding.mainToolbar.newTag.setVisibility(PreferenceUtils.isDrawerMenuNew(MainActivity.this, false) ? View.GONE : View.VISIBLE);
    }

    /**
     * navHeaderBinding is null on the logged-out path, so onResume calls this safely. The avatar
     * is refreshed before the user is bound into the header.
     */
    private void bindNavHeader() {
        if (navHeaderBinding != null) {
            User user = userStore.getUser();
            updateHeaderAvatar();
            navHeaderBinding.setUser(user);
        }
    }

    private void openLovedOffers() {
        startActivity(new Intent(this, LovedOffersListActivity.class));
    }

    /**
     * Request code 66 makes onActivityResult refresh the badge and reload the unseen total.
     */
    private void openNotifications() {
        startActivityForResult(new Intent(this, NotificationActivity.class), 66);
    }

    /**
     * notificationCount exists only after onCreateOptionsMenu, hence the null check. Until
     * notifications are marked as seen, a zero count shows "N". After that the real count shows,
     * is hidden at zero, and AppNotificationCountService is started.
     */
    public void updateNotificationCount() {
        if (notificationCount != null) {
            int count = unseenStore.countUnseen(this);
            if(!(PreferenceUtils.isNotificationNew(this,false))) {
                if (count > 0) {
                    notificationCount.setText(String.valueOf(count));
                } else {
                    notificationCount.setText("N");
                    notificationCount.setVisibility(View.VISIBLE);
                }
            }else{
                notificationCount.setText(String.valueOf(count));
                notificationCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                startCountService();
            }
        }
    }

    /**
     * likedCount is null until the menu exists. In the older mode, offerCount comes from the
     * server or the offline store, and zero shows "N".
     */
    final void updateLikedCount() {
        if (likedCount != null ){
            if(!(PreferenceUtils.isNewLovedOfferListFlag(this,false))) {// We are Counting Loved offers from List that we are getting from Server, not from local
                if (offerCount > 0) {
                    likedCount.setText(String.valueOf(offerCount));
                } else {
                    likedCount.setText("N");
                    likedCount.setVisibility(View.VISIBLE);
                }
            }else{
                // The preference holds a JSON array of offer IDs, and an empty string means none.
                // For example, ["a","b"] gives a count of 2 and a visible badge, while none gives
                // 0 and an invisible one.
                String lovedOfferList = PreferenceUtils.getString(this, "loved_offer_list", "");
                List<String> offersId = new ArrayList<>();
                int count = 0;
                Gson gson = new Gson();
                if (!lovedOfferList.equalsIgnoreCase("")) {
                    offersId = gson.fromJson(lovedOfferList, new TypeToken<List<String>>() {
                    }.getType());
                    count = offersId.size();
                }
                likedCount.setText(String.valueOf(count));
                likedCount.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Any exception from startService is logged and swallowed, so the badge update itself still
     * completes.
     */
    private void startCountService() {
        try {
            startService(new Intent(this, AppNotificationCountService.class));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The action views looked up here are the only source of the count and profile views. Until
     * this runs, the update methods find them null and do nothing.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);

        View notificationView = menu.findItem(R.id.action_notification).getActionView();
        View likedListView    = menu.findItem(R.id.action_liked_offer_list).getActionView();

        profileActionView = menu.findItem(R.id.action_profile).getActionView();

        profileIcon = (ImageView)profileActionView.findViewById(R.id.profile_icon);
        avatarText= (TextView) profileActionView.findViewById(R.id.avatarLayout);
        profileBackground= (FrameLayout) profileActionView.findViewById(R.id.imgBackground);
        profileCount=(TextView)profileActionView.findViewById(R.id.count);

        // The profile badge stays visible until the profile is marked as seen in preferences.
        profileCount.setVisibility(PreferenceUtils.isUserProfileNew(MainActivity.this, false) ? View.GONE : View.VISIBLE);

        updateProfileIcon();
        notificationCount = (TextView) notificationView.findViewById(R.id.count);
        updateNotificationCount();

        likedCount    = (TextView) likedListView.findViewById(R.id.count);
        updateLikedCount();



        notificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openNotifications();
            }
        });
        likedListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openLovedOffers();
            }
        });
        profileActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(getApplicationContext(), UserProfileActivity.class);
                startActivity(intent);
            }
        });

        return true;
    }



    /**
     * Applies the work the receivers deferred while the screen was not resumed. When the offer
     * types are live data, it sets a result carrying the adapter's unseen total.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (pendingCountRefresh) {
            loadTotalUnseen();
            pendingCountRefresh = false;
        }

        if (pendingUpdate) {
            loadOfferTypes();
            pendingUpdate = false;
        }

        if (scrolledToEnd) {
            offerTypeAdapter.clearHighlight();
            PreferenceUtils.setUnreadCountNew(this, true);
        }

        Intent intent = new Intent();
        if(!(fallbackShown)) {
            // totalUnseen() returns -1 for an empty list, which is non-zero, so an empty grid
            // still sets the result, with -1 as the extra.
            if (offerTypeAdapter.totalUnseen() != 0) {
                if (offerTypeAdapter != null) {
                    intent.putExtra("total_unseen", offerTypeAdapter.totalUnseen());
                }
                setResult(RESULT_OK, intent);
            }
        }
    }

    /**
     * Re-applies the scrolled-to-end highlight rule. notifyDataSetChanged redraws the tiles so a
     * cleared bubble disappears.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        if (scrolledToEnd) {
            offerTypeAdapter.clearHighlight();
            PreferenceUtils.setUnreadCountNew(this, true);
        }

        if(profileCount != null){
            profileCount.setVisibility(PreferenceUtils.isUserProfileNew(MainActivity.this, false) ? View.GONE : View.VISIBLE);
        }
        offerTypeAdapter.notifyDataSetChanged();

    }

    /**
     * Refreshes everything that other screens may have changed: the header, the drawer badges,
     * Play Services availability, all three toolbar badges and the profile icon.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bindNavHeader();
        updateNavBadges();
        checkPlayServices();
        updateNotificationCount();
        updateLikedCount();
        updateProfileIcon();

        if (scrolledToEnd) {
            offerTypeAdapter.clearHighlight();
            PreferenceUtils.setUnreadCountNew(this, true);
        }
        Intent intent = new Intent();
        if(!(fallbackShown)) {
            if (offerTypeAdapter.totalUnseen() != 0) {
                if (offerTypeAdapter != null) {
                    intent.putExtra("total_unseen", offerTypeAdapter.totalUnseen());
                }
                setResult(RESULT_OK, intent);
            }
        }
        // Also hides any progress view shown by onActivityResult, which runs just before onResume.
        binding.layoutProgressView.getRoot().setVisibility(View.GONE);

        // Paired with the unregister call in onPause.
        registerReceiver(personalCountReceiver, new IntentFilter("notif_update_count_personal"));
        if(profileCount != null){
            profileCount.setVisibility(PreferenceUtils.isUserProfileNew(MainActivity.this, false) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Does nothing until the menu has created profileIcon. A non-empty attachment URL shows the
     * rounded photo. Otherwise the stored colour fills the background and the first letter of the
     * first name shows, so "maria" gives "M".
     */
    private void updateProfileIcon() {
        if (profileIcon!= null ) {
            int colorCode=PreferenceUtils.getInt(MainActivity.this, "defualt_profile_color", 0);
            User user = userStore.getUser();
            if(user.getAttachmentUrl()!=null&&!user.getAttachmentUrl().isEmpty()){
                profileIcon.setVisibility(View.VISIBLE);
                avatarText.setVisibility(View.GONE);
                ImageLoader.loadRoundedImage(profileIcon, user.getAttachmentUrl());
            }else{
                profileIcon.setVisibility(View.INVISIBLE);
                profileBackground= (FrameLayout) profileActionView.findViewById(R.id.imgBackground);
                AvatarLoader.load(MainActivity.this, profileBackground , colorCode);
                avatarText.setVisibility(View.VISIBLE);
                avatarText.setText(TextUtils.isEmpty(user.getFirstName()) ? "" : user.getFirstName().substring(0, 1).toUpperCase());
            }
        }

    }

    /**
     * The IllegalArgumentException raised when the receiver is not registered is caught and
     * logged.
     */
    @Override
    protected void onPause() {
        super.onPause();

        try {
            unregisterReceiver(personalCountReceiver);
        } catch (IllegalArgumentException ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * The two receivers unregistered here are registered only on the logged-in path, so the catch
     * blocks cover the logged-out case. Cancelling bannerTimer stops further slide posts after
     * destruction.
     */
    @Override
    public void onDestroy() {

        try {
            unregisterReceiver(notificationCountReceiver);
        } catch (IllegalArgumentException ignore) {
            ignore.printStackTrace();
        }

        if (scrolledToEnd) {
            offerTypeAdapter.clearHighlight();
            PreferenceUtils.setUnreadCountNew(this, true);
        }

        try {
            unregisterReceiver(offerTypesReceiver);
        } catch (IllegalArgumentException ignore) {
        }

        if (bannerTimer != null) {
            bannerTimer.cancel();
        }

        super.onDestroy();
    }

    /**
     * Does nothing without a network connection. The count is fetched on io and handled on the
     * main thread.
     */
    private void loadTotalUnseen() {
        if (NetworkUtils.getNetworkType(this) != NetworkUtils.NO_NETWORK) {
            rx.Observable.<Response<Integer>>create(MainActivityStateAction.create(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(MainCountAction.create(this), MainActivityFailureAction.create(this));
        }
    }

    /**
     * Works like onSubscribe: one blocking call, one emission with no completion, and only a
     * message on failure.
     */
    void handleState(Subscriber<? super Response<Integer>> subscriber) {
        try {
            subscriber.onNext(api.totalUnseenOffers().toBlocking().first());
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof IOException) {
                showMessage(getString(R.string.msg_network_error));
            } else {
                showMessage(getString(R.string.msg_server_error));
            }
        }
    }

    /**
     * Saves the unseen count first, then starts the recommended-app check.
     */
    void onCountLoaded(Response<Integer> response) {
        handleUnseenResponse(response);
        loadRecommendedApps();
    }

    /**
     * Chooses the message by type: an IOException gives the network text, anything else the server
     * text.
     */
    void handleFailure(Throwable throwable) {
        if (throwable.getLocalizedMessage().equals(R.string.msg_network_error)) {
            saveUnreadCount(PreferenceUtils.getInt(this, "unread_count", 0));
        }
        if (throwable instanceof IOException) {
            showMessage(getString(R.string.msg_network_error));
        } else {
            showMessage(getString(R.string.msg_server_error));
        }
    }

    /**
     * A flagged response stores the count. An upgradeApk response opens AppUpdateAlertActivity
     * with the server message, but only once GCM registration is recorded.
     */
    private void handleUnseenResponse(Response<Integer> unseenOffers) {
        if (unseenOffers != null) {
            if (unseenOffers.isFlag()) {
                Integer data = unseenOffers.getData();
                saveUnreadCount(data);
            } else if (unseenOffers.upgradeApk()) {
                if (userStore.isGcmRegistered()) {
                    startActivity(AppUpdateAlertActivity.createIntent(this, unseenOffers.getMessage()));
                }
            }
        }
    }

    /**
     * Keeps the field and the "unread_count" preference in step.
     */
    private void saveUnreadCount(int count) {
        unreadCount = count;
        PreferenceUtils.saveInt(this, "unread_count", unreadCount);
    }

    /**
     * A "pop_up" extra carrying Notification JSON is shown as a dialog. Parse or display errors
     * are logged and the screen carries on.
     */
    private void handlePopUp() {
        try {
            String param_pop_up = getIntent().getStringExtra("pop_up");
            if ((param_pop_up != null) && (param_pop_up.length() > 0)) {
                Notification notification = new Gson().fromJson(param_pop_up, Notification.class);
                //Show notification dialog
                NotificationHelper.showNotificationDialog(this, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The recent-offers sync service starts only while the store reports no data retrieved yet.
     */
    private void startSyncService() {
        if (!syncStore.isRetrieved()) {
            startService(new Intent(this, SyncRecentOffersService.class));
        }

    }

    /**
     * Checks that Google Play Services are available. Shows the error dialog
     * for recoverable errors and finishes the activity otherwise.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, 9000).show();
            } else {
                Log.i("MainActivity", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * ImagePicker sees every result first, so its requests are handled whatever the code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        imagePicker.onActivityResult(requestCode, resultCode, data);
        // Code 67 comes back from a category's party list with fresh counts. The matching type is
        // found by ID, updated in the adapter and in offerCache, so the offline fallback later
        // shows the same numbers.
        if(requestCode == 67 && resultCode == RESULT_OK){
            int unSeenCount = data.getIntExtra("extra_unread_count", 0);
            int totalCount = data.getIntExtra("total_offers",0);
            int tatalRedeem= data.getIntExtra("extra_redeem_count", 0);

            final String party_id = data.getStringExtra("extra_offer_type_id_for_partylist");
            Log.d("OnActivityResult:--> ", "" + party_id + " unSeenCount :- " + unSeenCount + " totalCount "+ totalCount + " tatalRedeem "+ tatalRedeem);

            OfferType offerType = offerTypeAdapter.findOfferType(party_id);
            if(offerType != null) {
                offerType.setTotalCurrentOffers(totalCount);
                offerType.setUnseenCount(unSeenCount);
                offerType.setTotalRedeem(tatalRedeem);

                offerTypeAdapter.updateOfferType(offerType);
                offerCache.updateOfferTypeCounts(offerType);

                offerTypeAdapter.notifyDataSetChanged();
            }

            if (scrolledToEnd) {
                offerTypeAdapter.clearHighlight();
                PreferenceUtils.setUnreadCountNew(this, true);
            }
        }

        // Code 183 does the same count update without the redeem total. Code 24 stores a returned
        // unseen total, where -1 means the extra was absent. Codes 23 and 66 show the progress
        // view and reload the unseen count.
        switch (requestCode) {

            case 183: {
               if (resultCode == RESULT_OK && (data != null)) {
                    int unSeenCount = data.getIntExtra("extra_unread_count", 0);
                    int totalCount = data.getIntExtra("total_offers",0);
                   final String party_id = data.getStringExtra("extra_offer_type_id_for_partylist");
                    Log.d("OnActivityResult:--> ", "" + party_id + " unSeenCount :- " + unSeenCount + " totalCount "+ totalCount);

                    OfferType offerType = offerTypeAdapter.findOfferType(party_id);
                    if(offerType != null) {
                        offerType.setTotalCurrentOffers(totalCount);
                        offerType.setUnseenCount(unSeenCount);

                        offerTypeAdapter.updateOfferType(offerType);
                        offerCache.updateOfferTypeCounts(offerType);

                        offerTypeAdapter.notifyDataSetChanged();
                    }
                }

                if (offerTypeAdapter != null) {
                    offerTypeAdapter.notifyDataSetChanged();
                }

                if (scrolledToEnd) {
                    offerTypeAdapter.clearHighlight();
                    PreferenceUtils.setUnreadCountNew(this, true);
                }
            }
            break;

            case 24: {
                if (resultCode == RESULT_OK && (data != null)) {
                    // The default of -1 marks a missing extra, so only values of 0 and above are
                    // saved.
                    final int totalUnseen = data.getIntExtra("total_unseen", -1);
                    if (totalUnseen >= 0) {
                        saveUnreadCount(totalUnseen);
                    }
                }
            }
            break;

            case 23: {
                binding.layoutProgressView.getRoot().setVisibility(View.VISIBLE);
                loadTotalUnseen();
            }
            break;

            case 66:{

                updateNotificationCount();
                binding.layoutProgressView.getRoot().setVisibility(View.VISIBLE);
                loadTotalUnseen();
            }
            break;
        }
    }

    /**
     * An open drawer is closed first, with the "new" tag recomputed. Only otherwise does back
     * leave the screen.
     */
    @Override
    public void onBackPressed() {
        if(binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawers();
            binding.mainToolbar.newTag.setVisibility(PreferenceUtils.isDrawerMenuNew(MainActivity.this, false) ? View.GONE : View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Extends ArrayAdapter but keeps its own items list; the row count and labels come from that
     * list, not from the superclass storage.
     */
    private class OfferTypeSpinnerAdapter extends ArrayAdapter implements SpinnerAdapter {

        List<OfferType> items              = new ArrayList<>();
        private int     textSize           = 14;
        private boolean dropdownFlag       = false;

        public OfferTypeSpinnerAdapter(Context context, int resource, List<OfferType> items_temp) {
            super(context, resource);

            items = items_temp;
        }

        public void setItems(List<OfferType> items_temp){
            items = items_temp;
        }

        /**
         * The closed spinner always shows the fixed category title, whichever row was picked.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(R.layout.layout_spinner_item, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.spinner_item_text)).setText(R.string.spinner_title_offer_category);
            return convertView;
        }

        /**
         * Row 0 returns an empty View, so the placeholder takes no visible space. Other rows show
         * "name (current offers)", for example "Food (12)". Rows are inflated fresh each time,
         * without reusing convertView.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            int itemViewType = getItemViewType(position);
            View view;
            if (itemViewType == 2) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.layout_spinner_dropdown_item, parent, false);
                TextView tv = (TextView) view.findViewById(R.id.spinner_item_text);
                tv.setText(items.get(position - 1).getName()+" ("+items.get(position - 1).getTotalCurrentOffers()+")");
                FontHelper.applyFont(tv, "Roboto-Regular.ttf");
            } else {
                view = new View(getContext());
            }
            return view;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 is the placeholder at position 0; type 2 is every real row.
            return position == 0 ? 1 : 2;
        }

        @Override
        public int getCount() {
            // One extra row for the placeholder, so three types give a count of 4.
            return (items.size() + 1);
        }
    }

    /**
     * Images
     */
    @Override
    public void onImageSelected(String path) {
        uploadAvatar(path);
    }

    /**
     * The file's MIME type is derived from its path. The upload is added to subscriptions, so
     * onComplete's clear also unsubscribes it if it is still running. The user captured here is
     * handed to the success action.
     */
    private void uploadAvatar(String path) {
        User user = userStore.getUser();
        TypedFile typedFile = new TypedFile(MediaUtils.getMimeType(path), new File(path));
        setHeaderProgress(true);
        subscriptions
                .add(api.uploadAttachment(user.getToken(), typedFile)
                        .compose(new RetrofitTransformer<>())
                        .subscribe(MainActivityUserAction.create(this, user), MainFailureAction.create(this)));
    }

    /**
     * Shows the error text and hides the header spinner.
     */
    void onFailure(Throwable throwable) {
        showMessage(throwable.getMessage());
        setHeaderProgress(false);
    }

    /**
     * Goes on to update the user only when the response carries an attachment URL. Otherwise the
     * header spinner is hidden and the user is left as it was.
     */
    void handleUploadResponse(Response<UploadAttachmentResponse> response, User user) {
        if (response.isFlag() && (response.getData() != null) && (response.getData().getAttachmentUrl() != null)) {
            user.setAttachmentUrl(response.getData().getAttachmentUrl());
            updateUser(user);
        } else {
            setHeaderProgress(false);
        }
    }

    /**
     * Unlike the upload, this request is not added to subscriptions, so onComplete's clear does
     * not cancel it.
     */
    private void updateUser(User user) {
        setHeaderProgress(true);
        Log.d("MainActivity", "update " + GsonUtils.toJson(user));
        api.updateUser(user).compose(new RetrofitTransformer<>()).doAfterTerminate(MainFinishAction.create(this)).subscribe(new Observer<Response<User>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onNext(Response<User> response) {
                // The saved user becomes the source for the header image, the initials fallback
                // and the toolbar icon refreshed below.
                if (response.isFlag() && (response.getData() != null)) {
                    final User user = response.getData();
                    userStore.saveUser(user);
                    ImageLoader.loadImageWithProgress(navHeaderBinding.attachmentImage,
                            user.getAttachmentUrl(),
                            ContextCompat.getDrawable(MainActivity.this.getApplicationContext(), R.drawable.circle_primary_light),
                            navHeaderBinding.progressContainer);
                    updateHeaderAvatar();
                    updateProfileIcon();
                }
            }
        });
    }

    /**
     * With an empty attachment URL, the photo is hidden and the stored colour fills the header
     * background behind the initials. Otherwise the photo view is shown.
     */
    public void updateHeaderAvatar(){
        if(userStore.getUser().getAttachmentUrl().isEmpty()){
            int color=PreferenceUtils.getInt(MainActivity.this, "defualt_profile_color", 0);
            navHeaderBinding.attachmentImage.setVisibility(View.GONE);
            AvatarLoader.load(MainActivity.this, navHeaderBinding.backgroundLayout, color);
            navHeaderBinding.initialText.setVisibility(View.VISIBLE);
        }else{
            navHeaderBinding.attachmentImage.setVisibility(View.VISIBLE);
            navHeaderBinding.initialText.setVisibility(View.GONE);
        }
    }


    public void setHeaderProgress(boolean show){
        navHeaderBinding.progressContainer.setVisibility(show?View.VISIBLE:View.GONE);
    }

    /**
     * Passes the bundle to ImagePicker. imagePicker is null on the logged-out path, hence the
     * check.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(imagePicker != null) {
            imagePicker.saveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // ImagePicker restores its state before the superclass restores the views.
        if(imagePicker != null) {
            imagePicker.restoreState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }
    /**
     * End Image
     */

    class OfferTypeAdapter extends RecyclerView.Adapter {
        /**
         * The adapter is raw-typed, so these callbacks cast to OfferTypeViewHolder and delegate to
         * the typed methods below.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindOfferType((OfferTypeViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createOfferTypeHolder(parent, viewType);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            onHolderAttached((OfferTypeViewHolder) holder);
        }

        private final LayoutInflater inflater;
        private List<OfferType> items;
        /**
         * Starts enabled unless the unread highlight was already dismissed and saved in
         * preferences.
         */
        private boolean highlightEnabled;

        /**
         * Computing firstUnseenPosition here writes straight to the activity field that the scroll
         * listener reads.
         */
        public OfferTypeAdapter(LayoutInflater inflater, List<OfferType> items_) {
            this.inflater = inflater;
           if (items_ != null) {
               items = items_;
           } else {
               items = new ArrayList<>();
           }
            firstUnseenPosition = findFirstUnseen(items_);
            highlightEnabled = !PreferenceUtils.isUnreadCountNew(getApplicationContext(), false);
        }

        @Override
        public int getItemViewType(int position) {
            // There is only one layout, so every position has the same type.
            return 2;
        }

        /**
         * A null list is ignored. Otherwise the list is replaced by reference, the first unseen
         * index is recomputed, and the whole grid redraws.
         */
        public void setOfferTypes(List<OfferType> items_) {
            if (items_ != null) {
                binding.layoutProgressView.getRoot().setVisibility(View.GONE);
                this.items = items_;
                firstUnseenPosition = findFirstUnseen(items_);
                notifyDataSetChanged();
            }
        }

        /**
         * Replaces only the first item whose ID matches, then recomputes the first unseen index.
         * With no match, nothing changes.
         */
        public void updateOfferType(OfferType offerType) {
            Log.d("OfferType---->", "" + GsonUtils.toJson(offerType));
            final int size = items.size();
            for (int i = 0; i < size; i++) {
                OfferType item = items.get(i);
                if (item.getId().equals(offerType.getId())) {
                    items.set(i, offerType);
                    firstUnseenPosition = findFirstUnseen(items);
                    notifyDataSetChanged();
                    return;
                }
            }
        }


        /**
         * Returns the first type with a matching ID, or null, which both onActivityResult paths
         * check.
         */
        public OfferType findOfferType(String offerTypeId){
            for (OfferType offerType : items){
                if (offerType.getId().equals(offerTypeId)){
                    return offerType;
                }
            }
            return null;
        }



        /**
         * Only turns the bubble off in memory. The callers persist it and trigger the redraw.
         */
        public void clearHighlight() {
            this.highlightEnabled = false;
        }

        /**
         * Returns the index of the first type with unseen offers. For unseen counts [0, 0, 3, 1]
         * it returns 2; with none it returns -1.
         */
        private int findFirstUnseen(List<OfferType> items_) {
            int position = -1;
            for (int i = 0, size = items_.size(); i < size; i++) {
                OfferType offerType = items_.get(i);
                if (offerType.getUnseenCount() > 0) {
                    position = i;
                    break;
                }
            }
            return position;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Sums unseen counts, so [2, 0, 5] gives 7. An empty list gives -1, which tells "no data"
         * apart from a real total of zero.
         */
        public int totalUnseen() {
            int total = -1;
            if (!items.isEmpty()) {
                total = 0;
                for (OfferType offerType : items) {
                    total += offerType.getUnseenCount();
                }
            }
            return total;
        }

        public OfferTypeViewHolder createOfferTypeHolder(ViewGroup parent, int viewType) {
            return new OfferTypeViewHolder(ListItemOfferTypeBinding.inflate(inflater, parent, false));
        }

        /**
         * The ending-offers label is singular only for exactly one: 1 gives "1 Offer end" and 3
         * gives "3 Offers ends". At zero the label is hidden.
         */
        public void bindOfferType(OfferTypeViewHolder holder, int position) {
            OfferType item = items.get(position);
            holder.binding.setOfferType(item);
            holder.binding.unseenText.setText(item.getName());

            holder.binding.totalRedeemText.setText(ActivityUtils.formatCount(item.getTotalRedeem()));
            if (item.getEndingOfferCount()!= 0) {
                holder.binding.redeemCountText.setVisibility(View.VISIBLE);
                holder.binding.redeemCountText.setText(item.getEndingOfferCount()+" Offer end"  );
                if(item.getEndingOfferCount()!=1){
                    holder.binding.redeemCountText.setText(item.getEndingOfferCount()+" Offers ends");
                }
            } else {
                holder.binding.redeemCountText.setVisibility(View.GONE);
            }
            //Load Image
            ImageLoader.WidthAwareUrlCache cache = new ImageLoader.WidthAwareUrlCache(inflater.getContext());
            Glide
                    .with(holder.binding.offerTypeImage.getContext())
                    .using(cache)
                    .load(item.getWallImagePath())
                    .into(holder.binding.offerTypeImage);
            holder.binding.executePendingBindings();

            // Only the tile at firstUnseenPosition shows the bubble, and only while highlighting
            // is enabled.
            if (highlightEnabled && (firstUnseenPosition == position)) {
                holder.binding.bubbleText.setVisibility(View.VISIBLE);
            } else {
                holder.binding.bubbleText.setVisibility(View.GONE);
            }
        }

        /**
         * Restarts the glow sequence each time a tile is attached to the window.
         */
        public void onHolderAttached(OfferTypeViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            if (items != null) {
                holder.startGlowAnimation();
            }
        }
    }

    class OfferTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListItemOfferTypeBinding binding;
        Animation pulseAnimation;
        Animation shakeAnimation;
        private Animation glowAnimation;

        private final Handler handler = new Handler();

        public OfferTypeViewHolder(ListItemOfferTypeBinding binding_) {
            super(binding_.getRoot());
            binding = binding_;
            // The three animations come from the same resource but are separate objects, so each
            // icon runs its own copy.
            glowAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.view_glow);
            pulseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.view_glow);
            shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.view_glow);

            binding_.getRoot().setOnClickListener(this);
            binding_.offerTypeImage.setOnClickListener(this);
        }

        /**
         * Clears any running animations, then staggers the glow across the three icons at 0, 900
         * and 1800 ms. This happens only while the indicator container is visible.
         */
        private void startGlowAnimation() {

            if (binding != null) {
                binding.typeIcon1.clearAnimation();
                binding.typeIcon2.clearAnimation();
                binding.typeIcon3.clearAnimation();
                handler.removeCallbacks(null);
                if (binding.indiContainer.getVisibility() == View.VISIBLE) {
                    binding.typeIcon1.startAnimation(glowAnimation);
                    handler.postDelayed(() -> binding.typeIcon2.startAnimation(pulseAnimation), 900);
                    handler.postDelayed(() -> binding.typeIcon3.startAnimation(shakeAnimation), 1800);
                }
            }
        }

        /**
         * The NO_POSITION guard skips clicks while the adapter is changing. The type is read from
         * offerTypes by adapter position, which holds only while that list is the adapter's list.
         * Its unseen count is zeroed after the party list opens with code 67.
         */
        @Override
        public void onClick(View view) {
            if(getAdapterPosition() != RecyclerView.NO_POSITION) {
                if (scrolledToEnd) {
                    offerTypeAdapter.clearHighlight();
                    PreferenceUtils.setUnreadCountNew(getApplicationContext(), true);
                }
                OfferType offerType = offerTypes.get(getAdapterPosition());
                final Intent intent = PartyListActivity.newIntent(MainActivity.this, offerType);
                startActivityForResult(intent, 67);

                clickedUnseen = offerType.getUnseenCount();
                offerType.setUnseenCount(0);
                clickedPosition = getAdapterPosition();

            }
        }

    }

    /**
     * Creates a fresh BannerFragment for each banner in the list it was given.
     */
    private class BannerPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

        List<Banner> banners;

        public BannerPagerAdapter(FragmentManager fm, List<Banner> banners) {
            super(fm);
            this.banners = banners;
        }

        @Override
        public Fragment getItem(int position) {
            return BannerFragment.newInstance(banners.get(position));
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page whenever its data changes.
            return POSITION_NONE;
        }
    }



    /**
     * Online, it fetches banners on io and handles them on the main thread. Offline, it builds the
     * pager from stored banners, sets fallbackShown, and hides the banner frame when there are
     * none.
     */
    private void loadBanners(){

        if (NetworkUtils.getNetworkType(this) != NetworkUtils.NO_NETWORK) {

            rx.Observable.<Response<List<Banner>>>create(MainActivitySubscriptionAction.create(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(MainActivityContentAction.create(this), MainActivityLoadErrorAction.create(this));
        }else{
            List<BannerData> bannerDatas = bannerStore.getAllBanners();
            localBanners.clear();
            for (BannerData banner : bannerDatas) {
                localBanners.add(banner.getBanner());
            }
            fallbackShown = true;
            bannerAdapter = new BannerPagerAdapter(MainActivity.this.getSupportFragmentManager(), localBanners);
            binding.bannerViewPager.setAdapter(bannerAdapter);
            pageIndicator = new PageIndicator(this, binding.bannerLayout, binding.bannerViewPager, R.drawable.indicator_circle);
            pageIndicator.setPageCount(localBanners.size());
            pageIndicator.show();
            binding.bannerViewPager.setCurrentItem(0);
            if(localBanners.size() >0) {
                final Handler handler = new Handler();
                final Runnable slider = new Runnable() {
                    public void run() {
                        // Advances only while the pager is visible. pageIndex wraps at the list
                        // size, so three banners cycle 0, 1, 2, then back to 0.
                        if(binding.bannerViewPager.getVisibility() == View.VISIBLE) {
                            if (pageIndex[0] == localBanners.size()) {
                                pageIndex[0] = 0;
                            }
                            binding.bannerViewPager.setCurrentItem(pageIndex[0]++, true);
                        }
                    }
                };
                // Animation for banner
                bannerTimer = new Timer();
                // The first slide comes after 400 ms and then one every 2000 ms. The Timer thread
                // posts to the main-thread Handler, so the pager is only touched on the UI thread.
                bannerTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(slider);
                    }
                }, 400, 2000);
            }else{
                binding.bannerFrame.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Works like onSubscribe: one blocking call, one emission with no completion, and only a
     * message on failure.
     */
    void handleSubscription(Subscriber<? super Response<List<Banner>>> subscriber) {
        try {
            subscriber.onNext(api.getAllBanners().toBlocking().first());
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof IOException) {
                showMessage(getString(R.string.msg_network_error));
            } else {
                showMessage(getString(R.string.msg_server_error));
            }
        }
    }

    /**
     * An IOException gives the network text; any other throwable gives the server text.
     */
    void handleLoadError(Throwable throwable) {
        if (throwable.getLocalizedMessage().equals(R.string.msg_network_error)) {
        }
        if (throwable instanceof IOException) {
            showMessage(getString(R.string.msg_network_error));
        } else {
            showMessage(getString(R.string.msg_server_error));
        }
    }

    /**
     * A flagged, non-empty list is saved for offline use and replaces the pager contents, its
     * indicator and the slide timer. A flagged empty list clears the store and hides the banner
     * frame.
     */
    void handleBannersResponse(Response<List<Banner>> bannerResponse) {
        if(bannerResponse.isFlag()){
            if(bannerResponse.getData().size() > 0) {
                remoteBanners.clear();
                remoteBanners.addAll(bannerResponse.getData());
                bannerStore.saveBanners(remoteBanners);
                fallbackShown = false;
                bannerAdapter = new BannerPagerAdapter(MainActivity.this.getSupportFragmentManager(), remoteBanners);
                binding.bannerViewPager.setAdapter(bannerAdapter);
                binding.bannerViewPager.setCurrentItem(0);
                pageIndicator = new PageIndicator(this, binding.bannerLayout, binding.bannerViewPager, R.drawable.indicator_circle);
                pageIndicator.setPageCount(remoteBanners.size());
                pageIndicator.show();
                Log.d("Total------->", "Banners---->" + remoteBanners.size());

                if (remoteBanners.size() > 0) {
                    final Handler handler = new Handler();
                    final Runnable slider = new Runnable() {
                        public void run() {
                            if(binding.bannerViewPager.getVisibility() == View.VISIBLE){
                                if (pageIndex[0] == remoteBanners.size()) {
                                    pageIndex[0] = 0;
                                }
                                binding.bannerViewPager.setCurrentItem(pageIndex[0]++, true);
                            }
                        }
                    };
                    // The previous timer is cancelled so that only one timer advances the pager.
                    if (bannerTimer != null) {
                        bannerTimer.cancel();
                    }
                    bannerTimer = new Timer();
                    bannerTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(slider);
                        }
                    }, 400, 2000);
                }
            }else{
                bannerStore.clearBanners();
                binding.bannerFrame.setVisibility(View.GONE);
            }
        }
    }

}
