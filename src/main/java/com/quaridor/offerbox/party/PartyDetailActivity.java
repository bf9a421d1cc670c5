/*
 * Shows one party's detail screen. It reads a party id from the launching intent, then either
 * fetches the party detail from the API or, with no network, reads the stored copy. It then
 * renders the header fields, the remarks with placeholder substitution, a rotating image banner
 * and the party's offer list. A successful fetch is saved through the party DAO before rendering,
 * and rendering then drops expired offers and re-reads the party from the DAO, so the field party
 * ends up holding the stored copy. The address, contact, about-us and timing dialogs read that
 * same field when clicked. Opening an offer starts a detail screen for a result; onActivityResult
 * copies the returned viewed, liked and redeem state back into the adapter and storage, and
 * onBackPressed hands unseen, redeem and offer counts back to the caller.
 */
package com.quaridor.offerbox.party;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.DialogAddressListItemBinding;
import com.quaridor.offerbox.databinding.ListItemDialogContactBinding;
import com.quaridor.offerbox.databinding.ListItemPartyOffersBinding;
import com.quaridor.offerbox.databinding.PartyDetailBinding;
import com.quaridor.offerbox.provider.dao.PartyDetailDao;
import com.quaridor.offerbox.provider.dao.RecentBasicOfferDao;
import com.quaridor.offerbox.provider.dao.RecentBasicPartyDao;
import com.quaridor.offerbox.provider.model.BasicOffer;
import com.quaridor.offerbox.provider.model.BasicParty;
import com.quaridor.offerbox.provider.model.Offer;
import com.quaridor.offerbox.provider.model.PartyDetail;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.ui.ImagePreviewActivity;
import com.quaridor.offerbox.ui.a.PartyImagePagerAdapter;
import com.quaridor.offerbox.ui.offer.MarketOfferDetailsActivity;
import com.quaridor.offerbox.ui.offer.OfferDetailsActivity;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.DateHelper;
import com.quaridor.offerbox.utils.HtmlLinkUtils;
import com.quaridor.offerbox.utils.ImageLoader;
import com.quaridor.offerbox.utils.NetworkUtils;
import com.quaridor.offerbox.view.PageIndicator;
import com.pixplicity.htmlcompat.HtmlCompat;

import org.parceler.Parcels;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every view change goes through the data-bound layout held in binding, so it is the one view
 * reference the helper methods share.
 */
public class PartyDetailActivity extends BaseActivity {

    /**
     * The activity itself, kept as a field so the inner adapters and the anonymous click listeners
     * can reach a Context.
     */
    final Context context = this;
    /**
     * The injected fields stay null until initViews calls injectPartyDetail on this activity.
     */
    @Inject
    Api api;
    @Inject
    PartyDetailDao partyRepository;
    @Inject
    RecentBasicOfferDao offerRepository;
    @Inject
    RecentBasicPartyDao basicPartyRepository;
    /**
     * Key for the API request and for every DAO read. It comes from the "extra_party_id" extra,
     * and onCreate finishes the activity when it is empty.
     */
    String partyId;
    /**
     * Set to true when loadParty finds no network and to false after a successful response, then
     * forwarded to both offer detail screens.
     */
    boolean isOffline;
    PartyDetailBinding binding;
    PartyImagePagerAdapter imagePagerAdapter;
    PageIndicator pageIndicator;
    ContactAdapter contactAdapter;
    /**
     * The party being shown. It is null until a load succeeds or the cache returns a value, and
     * reloadUnexpiredOffers replaces it with the DAO copy. The dialogs, onActivityResult and
     * onBackPressed all read it.
     */
    PartyDetail party;
    AddressAdapter addressAdapter;
    /**
     * The offer whose row was clicked last. When a detail screen returns result code 60, this
     * offer is removed from the list.
     */
    BasicOffer selectedOffer;
    BasicParty basicParty;
    private String partyName;
    private OfferAdapter offerAdapter;
    /**
     * Becomes true once the list's last completely visible position is at least
     * scrollTargetPosition. After that, lifecycle callbacks and row clicks turn off the glow and
     * record a preference flag.
     */
    private boolean hasScrolled = false;
    /**
     * Nothing here assigns it again. The scroll check therefore compares -1 with the last visible
     * position, which is NO_POSITION (-1) or more, so any onScrolled callback sets hasScrolled.
     */
    private int scrollTargetPosition = -1;
    /**
     * Drives the banner auto-advance. It is cancelled before a new one is made and again in
     * onDestroy.
     */
    private Timer slideTimer;
    /**
     * A one-element array so that the anonymous Runnable and the page listener can both change the
     * index. It holds the page the next auto-advance tick will show.
     */
    int[] currentPage = {0};

    /**
     * Without a data provider the injected fields can't be filled, so the screen closes instead of
     * running with a null api and null repositories.
     */
    @Override
    protected void initViews() {
        if (getDataProvider() == null) {
            finish();
        } else {
            getDataProvider().injectPartyDetail(this);
        }
    }

    /**
     * The content view and toolbar are set up before the extras are checked, so a missing id still
     * finishes an activity that has its layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_party_detail);

        setSupportActionBar(binding.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        if (!readIntentExtras()) {
            finish();
        } else {
            binding.swipeRefreshLayout.setOnRefreshListener(PartyDetailRefreshListener.create(this));
            // Turns off nested scrolling for the offer list so its scroll isn't dispatched to the
            // parent, and allows the list size to change as offers are removed or reloaded.
            android.support.v4.view.ViewCompat.setNestedScrollingEnabled(binding.partyOfferList, false);
            binding.partyOfferList.setHasFixedSize(false);
            loadParty();
        }

    }

    /**
     * Returns true only when the party id is present and non-empty. The party name may be null and
     * is not checked.
     */
    private boolean readIntentExtras() {
        partyId = getIntent().getStringExtra("extra_party_id");
        partyName = getIntent().getStringExtra("extra_party_name");
        return !TextUtils.isEmpty(partyId);
    }

    /**
     * Also runs from the retry button through onActionClick, so a retry takes the same network or
     * cache path as the first load.
     */
    final void loadParty() {
        // NO_NETWORK is treated as offline. The cached detail is then shown and isOffline is
        // passed on to the offer detail screens.
        if (NetworkUtils.getNetworkType(this) != NetworkUtils.NO_NETWORK) {
            // The request runs on the io scheduler and the result is delivered on the main thread.
            // Exceptions from the call are caught inside this block and passed on to the error
            // callback below.
            rx.Observable.<Response<PartyDetail>>create(PartyDetailLoadAction.create(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PartyDetailResponseAction.create(this), PartyDetailErrorAction.create(this));

        } else {
            isOffline = true;
            binding.swipeRefreshLayout.setRefreshing(false);
            // The DAO may hand back null here; showParty(null) then shows the centred network
            // error view instead of the content.
            party = partyRepository.getPartyDetail(partyId);
            showParty(party);
        }
    }

    /**
     * Runs on the io thread inside Observable.create. It blocks until the API observable emits its
     * first response and passes it on. hideRefreshing can be called from this thread because it
     * only posts to the view. Any exception, including an observable that completes empty, goes to
     * onError.
     */
    static void fetchParty(PartyDetailActivity activity, Subscriber subscriber) {
        try {
            subscriber.onNext(activity.api.getPartyDetails(activity.partyId).toBlocking().first());
            activity.hideRefreshing();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * Delivered on the main thread, so handlePartyResponse can touch the views directly.
     */
    static void onPartyResponse(PartyDetailActivity activity, Response response) {
        activity.hideRefreshing();
        activity.handlePartyResponse(response);
    }

    /**
     * An IOException is reported as a network error and anything else as a server error. The error
     * view replaces the content only when no party is shown yet, so a failed pull-to-refresh keeps
     * the data already on screen.
     */
    static void onPartyError(PartyDetailActivity activity, Throwable throwable) {
        if (throwable instanceof IOException) {
            activity.showSnackbarRes(R.string.msg_network_error);
            throwable.printStackTrace();
        } else {
            activity.showSnackbarRes(R.string.msg_server_error);
            throwable.printStackTrace();
        }
        activity.hideRefreshing();
        if (activity.party == null) {
            activity.showParty(null);
        }
    }

    /**
     * Only a response whose flag is set and whose data is non-null is saved and shown. For any
     * other response the spinner and the centred progress and error views are hidden, and the
     * current content stays as it is.
     */
    private void handlePartyResponse(Response<PartyDetail> partyDetailResponse) {
        hideRefreshing();
        binding.progressCentred.progressContainer.setVisibility(View.GONE);
        binding.networkErrorCentred.rootLayout.setVisibility(View.GONE);
        if (partyDetailResponse.isFlag() && partyDetailResponse.getData() != null) {
            showOffersError(false);
            hideRefreshing();
            binding.progressCentred.progressContainer.setVisibility(View.GONE);
            binding.networkErrorCentred.rootLayout.setVisibility(View.GONE);
            party = partyDetailResponse.getData();
            // Saved before showParty because reloadUnexpiredOffers reloads the party from the
            // repository and must find this copy.
            partyRepository.savePartyDetail(party);
            isOffline = false;
            showParty(party);
        }
    }

    /**
     * A non-null party fills the whole screen and wires the click listeners, which read the field
     * party rather than this parameter when clicked. A null party shows the error view. The method
     * can run several times on one activity through refresh, retry or the offline path.
     */
    public void showParty(final PartyDetail party) {

        // These strings replace the $contactus$ and $help$ placeholders, and the same strings are
        // passed on as the text to make clickable.
        String contactUs = getString(R.string.pattern_contact_us);
        String helpFaq = getString(R.string.pattern_help_faq);

        if (party != null) {

            // The remarks are rendered into addressTitle. That view and the two headers are shown
            // together and hidden together in the else branch.
            if (party.getRemarks() != null && !TextUtils.isEmpty(party.getRemarks())) {

                binding.layoutRemarks.setVisibility(View.VISIBLE);
                binding.addressTitle.setVisibility(View.VISIBLE);
                binding.aboutUsTitle.setVisibility(View.VISIBLE);

                // Pattern.quote is needed because $ is an anchor in a regex. For example, "Hi
                // $name$" becomes "Hi " followed by the signed-in user's full name. The remarks
                // field is changed in place, so the placeholder is gone from this object
                // afterwards.
                if (party.getRemarks() != null && party.getRemarks().contains("$name$")) {
                    party.setRemarks(party.getRemarks().replaceAll(Pattern.quote("$name$"), getDataProvider().getOfferStore().getUser().getFullName()));
                }

                // The case with both placeholders is tested first, because the single-placeholder
                // branches would handle only one of them. For example, "Mail $contactus$ or see
                // $help$" has both replaced, and then both labels are handed to HtmlLinkUtils to
                // link.
                if (party.getRemarks() != null && party.getRemarks().contains("$contactus$") && party.getRemarks().contains("$help$")) {
                    party.setRemarks(party.getRemarks().replaceAll(Pattern.quote("$contactus$"), contactUs));
                    party.setRemarks(party.getRemarks().replaceAll(Pattern.quote("$help$"), helpFaq));
                    HtmlLinkUtils.setClickableLinks(this, binding.addressTitle, party.getRemarks(), contactUs, helpFaq);
                } else if (party.getRemarks() != null && party.getRemarks().contains("$contactus$")) {
                    party.setRemarks(party.getRemarks().replaceAll(Pattern.quote("$contactus$"), contactUs));
                    HtmlLinkUtils.setClickableLink(this, binding.addressTitle, party.getRemarks(), contactUs);
                } else if (party.getRemarks() != null && party.getRemarks().contains("$help$")) {
                    party.setRemarks(party.getRemarks().replaceAll(Pattern.quote("$help$"), helpFaq));
                    HtmlLinkUtils.setClickableLink(this, binding.addressTitle, party.getRemarks(), helpFaq);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.addressTitle.setText(HtmlCompat.fromHtml(this, party.getRemarks(), 0));
                    } else {
                        binding.addressTitle.setText(HtmlCompat.fromHtml(this, party.getRemarks(), 0));
                    }
                }

                // Runs after every branch and adds URL spans for any plain web addresses in the
                // rendered remarks.
                Linkify.addLinks(binding.addressTitle, Linkify.WEB_URLS);
            } else {
                binding.layoutRemarks.setVisibility(View.GONE);
                binding.aboutUsTitle.setVisibility(View.GONE);
                binding.addressTitle.setVisibility(View.GONE);

            }
            binding.partyStatus.setText(party.getPartyName());
            // The toolbar title is cleared because the party name is shown in the binding's own
            // labels.
            setTitle("");
            binding.partyNameLabel.setText(party.getPartyName());
            binding.partyCategory.setText(R.string.box_caps);
            binding.partyDescription.setText(party.getArea());
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

            // With no offers, the list and its heading are hidden and partyTimeLabel is shown in
            // their place.
            if (party.getBasicOffers() == null || party.getBasicOffers().size() == 0) {

                showOffersError(false);
                hideRefreshing();
                binding.partyTimeLabel.setVisibility(View.VISIBLE);
                binding.partyOfferList.setVisibility(View.GONE);
                binding.partyRemarks.setVisibility(View.GONE);
                binding.progressView.progressContainer.setVisibility(View.GONE);
                binding.networkErrorCentred.rootLayout.setVisibility(View.GONE);

            } else {
                binding.partyTimeLabel.setVisibility(View.GONE);
                binding.partyOfferList.setVisibility(View.VISIBLE);
                binding.partyRemarks.setVisibility(View.VISIBLE);
                // One offer selects the singular message offer_msg, and two or more select
                // offers_msg.
                if (party.getBasicOffers().size() < 2) {
                    binding.partyRemarks.setText(getString(R.string.offer_msg));
                } else {
                    binding.partyRemarks.setText(getString(R.string.offers_msg));
                }
                // A new adapter is created on each render, bound to the response list.
                // reloadUnexpiredOffers then hands it the list re-read from storage.
                offerAdapter = new OfferAdapter(LayoutInflater.from(this), party.getBasicOffers());
                binding.partyOfferList.setLayoutManager(layoutManager);
                binding.partyOfferList.setAdapter(offerAdapter);
                reloadUnexpiredOffers();
            }


            // The banner pages come from getAdditionalPartyUrl, and the indicator gets one dot per
            // URL.
            if (party.getAdditionalPartyUrl() != null) {
                imagePagerAdapter = new PartyImagePagerAdapter(this, party.getAdditionalPartyUrl());
                binding.partyViewPager.setAdapter(imagePagerAdapter);
                pageIndicator = new PageIndicator(this, binding.bannerLayout, binding.partyViewPager, R.drawable.indicator_circle);
                pageIndicator.setPageCount(party.getAdditionalPartyUrl().size());
                pageIndicator.show();

                binding.partyViewPager.setCurrentItem(0);

                // Auto-advance is set up only when there are at least two images. The TimerTask
                // runs on the timer's own thread, so it posts the Runnable to a main-thread
                // Handler. The first tick is after 400 ms and later ticks come every 2000 ms.
                if (party.getAdditionalPartyUrl().size() > 1) {
                    final Handler handler = new Handler();

                    // Advances the image pager, wrapping back to the first page after the last one
                    final Runnable slideRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (binding.partyViewPager.getVisibility() == View.VISIBLE) {
                                // With three images the shown index runs 0, 1, 2. When it reaches
                                // 3 it is reset to 0, so the pager wraps back to the first image.
                                if (currentPage[0] == party.getAdditionalPartyUrl().size()) {
                                    currentPage[0] = 0;
                                }
                                binding.partyViewPager.setCurrentItem(currentPage[0]++, true);
                            }
                        }
                    };

                    // showParty can run more than once, so the previous timer is cancelled first;
                    // otherwise two timers would both advance the pager.
                    if (slideTimer != null) {
                        slideTimer.cancel();
                    }
                    slideTimer = new Timer();
                    slideTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(slideRunnable);
                        }
                    }, 400, 2000);
                }
                binding.partyViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override

                    public void onPageScrolled(int position, float arg1, int arg2) {
                        // Copies the pager position into currentPage, so after a manual swipe the
                        // rotation continues from the page the user left.
                        currentPage[0] = position;
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {

                    }

                });
            }

            // The dialog's RecyclerView is built from the party's address list each time the row
            // is clicked. Its window attributes are copied, set to MATCH_PARENT in both directions
            // and applied before show.
            binding.addressLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater factory = LayoutInflater.from(PartyDetailActivity.this);
                    final View view = factory.inflate(R.layout.layout_cutom_party_address_list, null);
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.addresses);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    addressAdapter = new AddressAdapter(LayoutInflater.from(context), party.getAddaresses());
                    recyclerView.setAdapter(addressAdapter);
                    final TextView ok = (TextView) view.findViewById(R.id.ok);

                    AlertDialog builder = new AlertDialog.Builder(PartyDetailActivity.this)
                            .setView(view)
                            .create();

                    // Set up the window layout
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(builder.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    builder.getWindow().setAttributes(layoutParams);
                    builder.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    builder.show();
                    ok.setOnClickListener(DialogDismissClickListener.create(builder));

                }
            });

            // A plain Dialog with a ListView holding the party's contacts. The OK button closes
            // it.
            binding.callLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Dialog dialog = new Dialog(PartyDetailActivity.this.context);
                    dialog.setContentView(R.layout.layout_cutom_party_contact_list);

                    ListView contact = (ListView) dialog.findViewById(R.id.contact);

                    contactAdapter = new ContactAdapter(LayoutInflater.from(PartyDetailActivity.this.context), party.getContacts());
                    contact.setAdapter(contactAdapter);

                    TextView ok = (TextView) dialog.findViewById(R.id.ok);

                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            dialogInterface.dismiss();
                        }
                    });
                    dialog.show();

                }
            });

            // Shows getAboutUs rendered as HTML in its own dialog, which the OK button closes.
            binding.aboutUsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Dialog dialog = new Dialog(PartyDetailActivity.this.context);
                    dialog.setContentView(R.layout.layout_dialog_about_party);

                    TextView content = (TextView) dialog.findViewById(R.id.aboutParty);
                    content.setText(HtmlCompat.fromHtml(PartyDetailActivity.this.context, party.getAboutUs(), 0));


                    TextView ok = (TextView) dialog.findViewById(R.id.ok);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            dialogInterface.dismiss();

                        }
                    });
                    dialog.show();

                }
            });
            // Party timing
            binding.partyTimeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Dialog dialog = new Dialog(PartyDetailActivity.this.context);
                    dialog.setContentView(R.layout.layout_party_timing);

                    TextView content = (TextView) dialog.findViewById(R.id.partyTime);
                    content.setText(HtmlCompat.fromHtml(PartyDetailActivity.this.context, party.getPartyTiming(), 0));

                    TextView ok = (TextView) dialog.findViewById(R.id.ok);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });

                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            dialogInterface.dismiss();

                        }
                    });
                    dialog.show();

                }
            });

            // Sets hasScrolled once the list has scrolled far enough that scrollTargetPosition is
            // completely visible.
            binding.partyOfferList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

                    if (scrollTargetPosition <= lastVisiblePosition) {
                        hasScrolled = true;
                    }
                }
            });

            // Total views are shown through formatCount. The logo is loaded with rounded corners
            // and a placeholder drawable, and tapping it runs the listener created from this
            // party.
            binding.partyDate.setText(ActivityUtils.formatCount(party.getTotalViews()));
            ImageLoader.loadRoundedCornerImage(binding.partyLogo, party.getLogoUrl(), ContextCompat.getDrawable(this, R.drawable.divider_horizontal));
            binding.partyLogo.setOnClickListener(PartyDetailItemClickListener.create(this, party));

            binding.progressCentred.progressContainer.setVisibility(View.GONE);
        } else {

            // This is the null-party path, where the spinner and progress are cleared and the
            // centred error view shows the party-detail error message.
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.progressCentred.progressContainer.setVisibility(View.GONE);
            binding.networkErrorCentred.rootLayout.setVisibility(View.VISIBLE);
            binding.networkErrorCentred.messageText.setText(R.string.msg_network_error_party_detail);
            // The retry button is wired only when a network is present. With no network, tapping
            // retry has no listener to run.
            if (NetworkUtils.getNetworkType(this) != NetworkUtils.NO_NETWORK) {
                binding.networkErrorCentred.retryButton.setOnClickListener(PartyDetailActionClickListener.create(this));
            }
        }
    }

    /**
     * The DAO first deletes the expired offers in the current list. The party is then re-read by
     * id, so the field holds the stored copy, which handlePartyResponse saved just before. If
     * nothing is left, the empty-offers views are shown; otherwise the adapter gets the stored
     * list.
     */
    public void reloadUnexpiredOffers() {
        partyRepository.deleteExpiredOffers(party.getBasicOffers());
        party = partyRepository.getPartyDetail(partyId);
        List<BasicOffer> offers = party.getBasicOffers();
        if (offers == null || offers.size() == 0) {
            showOffersError(false);

            hideRefreshing();
            binding.partyTimeLabel.setVisibility(View.VISIBLE);
            binding.partyOfferList.setVisibility(View.GONE);
            binding.partyRemarks.setVisibility(View.GONE);
            binding.progressView.progressContainer.setVisibility(View.GONE);
            binding.networkErrorCentred.rootLayout.setVisibility(View.GONE);
        } else {
            binding.partyTimeLabel.setVisibility(View.GONE);
            binding.partyOfferList.setVisibility(View.VISIBLE);
            binding.partyRemarks.setVisibility(View.VISIBLE);
            offerAdapter.setOffers(offers);
        }
    }

    final void hideRefreshing() {
        // Posted to the view's queue so it can be called from any thread. The spinner stays on
        // while subscriptions still holds a request.
        if (binding != null) binding.swipeRefreshLayout.post(PartyDetailRunnable.create(this));
    }

    /**
     * The refresh spinner stays on while subscriptions still holds a subscription and turns off
     * once none is left.
     */
    static void refreshParty(PartyDetailActivity activity) {
        activity.binding.swipeRefreshLayout.setRefreshing(activity.subscriptions.hasSubscriptions());
    }

    /**
     * The view parameter matches a click-listener callback and is not used.
     */
    static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Opens the party logo URL in ImagePreviewActivity.
     */
    static void onOfferClick(PartyDetailActivity activity, PartyDetail party, View view) {
        activity.startActivity(ImagePreviewActivity.newIntent(activity, party.getLogoUrl()));
    }

    /**
     * The retry button reruns the whole load, including the network check.
     */
    static void onActionClick(PartyDetailActivity activity, View view) {
        activity.loadParty();
    }

    /**
     * Also sets the offer-detail error text, so the message is in place whenever the view is
     * shown.
     */
    private void showOffersError(boolean visible) {
        binding.networkError.messageText.setText(R.string.msg_network_error_offer_details);
        binding.networkError.rootLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Request 11 comes from OfferDetailsActivity and request 14 from MarketOfferDetailsActivity;
     * both are started in OfferViewHolder.onClick. Result 60 means the offer was not found, so the
     * last clicked offer is removed. Results 61 and 62 carry the changed offer in "updated_offer".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            if (resultCode == 60) {
                showSnackbarRes(R.string.msg_offer_not_found);
                if (selectedOffer != null) {
                    offerAdapter.removeOffer(selectedOffer);
                }
            } else if (resultCode == 61 && data != null) {
                Offer updatedOffer = Parcels.unwrap(data.getParcelableExtra("updated_offer"));

                if (updatedOffer != null) {
                    // The adapter's copy is found by offer id. Its viewed, liked and redeem values
                    // are replaced with the returned ones, and it is then written to both the
                    // offer DAO and the party DAO.
                    BasicOffer offer = offerAdapter.findOffer(updatedOffer.getOfferId());
                    if (offer != null) {
                        offer.setViewed(updatedOffer.isViewed());
                        offer.setLiked(updatedOffer.isLiked());
                        offer.setTotalReddem(updatedOffer.getTotalRedeems());
                        offerAdapter.updateOffer(offer);
                        offerRepository.updateBasicOffer(offer, offer.isLiked());
                        partyRepository.savePartyDetail(party);
                        offerAdapter.notifyDataSetChanged();
                    }
                }

                // Recounts the offers not yet viewed in the party's list. For example, four offers
                // with one viewed give an unseen count of 3, and a null list counts as 0.
                int unseenCount = 0;

                for (BasicOffer selectedOffer : party.getBasicOffers() != null ? party.getBasicOffers() : new ArrayList<BasicOffer>()) {
                    if (!selectedOffer.isViewed()) {
                        unseenCount = unseenCount + 1;
                    }
                }
                party.setUnseenCount(unseenCount);
            }

            // Once the list has been scrolled, the glow is turned off and the unread-count flag is
            // stored.
            if (hasScrolled) {
                offerAdapter.disableGlow();
                PreferenceUtils.setUnreadCountNew(this, true);
            }
        } else if (requestCode == 14) {
            if (resultCode == 60) {
                showSnackbarRes(R.string.msg_offer_not_found);
                if (selectedOffer != null) {
                    offerAdapter.removeOffer(selectedOffer);
                }
            } else if (resultCode == 62
                    && data != null) {
                // The market branch updates the offer and the offer DAO the same way, but it does
                // not save the party or recount unseen offers.
                Offer updatedOffer = Parcels.unwrap(data.getParcelableExtra("updated_offer"));
                if (updatedOffer != null) {
                    BasicOffer offer = offerAdapter.findOffer(updatedOffer.getOfferId());
                    if (offer != null) {
                        offer.setViewed(updatedOffer.isViewed());
                        offer.setLiked(updatedOffer.isLiked());
                        offer.setTotalReddem(updatedOffer.getTotalRedeems());
                        offerAdapter.updateOffer(offer);
                        offerRepository.updateBasicOffer(offer, offer.isLiked());
                        offerAdapter.notifyDataSetChanged();
                    }
                }
            }
            if (hasScrolled) {
                offerAdapter.disableGlow();
                PreferenceUtils.setUnreadCountNew(this, true);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Rebinds every row on return to the screen, so viewed and redeem changes made elsewhere
     * appear.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (offerAdapter != null) {
            if (hasScrolled) {
                offerAdapter.disableGlow();
                PreferenceUtils.setUnreadCountNew(this, true);
            }
            offerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasScrolled) {
            offerAdapter.disableGlow();
            PreferenceUtils.setUnreadCountNew(this, true);
        }
    }

    /**
     * Cancelling the timer stops later ticks from posting to the pager after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (slideTimer != null) {
            slideTimer.cancel();
        }
        if (hasScrolled) {
            offerAdapter.disableGlow();
            PreferenceUtils.setOfferListItemNew(this, true);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status = false;
        // The Home arrow goes through onBackPressed, so it takes the same save-and-return path as
        // the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            setResult(RESULT_OK);
            status = true;
        } else {
            status = super.onOptionsItemSelected(item);
        }
        return status;
    }

    /**
     * When a party is loaded, the unseen count is recomputed and the party is saved before the
     * result is returned. For example, offers with redeems 2, 0 and 5, of which only the first is
     * viewed, give total_unseen 2, extra_total_redeems 7 and extra_total_offers 3.
     * extra_total_offers is left out when the list is empty.
     */
    @Override
    public void onBackPressed() {
        if (party != null) {
            int unseenCount = 0;
            int totalRedeems = 0;

            for (BasicOffer selectedOffer : party.getBasicOffers() != null ? party.getBasicOffers() : new ArrayList<BasicOffer>()) {
                if (!selectedOffer.isViewed())
                    unseenCount = unseenCount + 1;
                totalRedeems = totalRedeems + selectedOffer.getTotalReddem();
            }

            party.setUnseenCount(unseenCount);

            if (hasScrolled) {
                offerAdapter.disableGlow();
                PreferenceUtils.setOfferListItemNew(this, true);
            }
            partyRepository.savePartyDetail(party);
            Intent data = new Intent();
            data.putExtra("extra_party_id", party.getPartyId());
            data.putExtra("total_unseen", party.getUnseenCount());
            data.putExtra("extra_total_redeems", totalRedeems);
            if (party.getBasicOffers() != null && !party.getBasicOffers().isEmpty()) {
                data.putExtra("extra_total_offers", party.getBasicOffers().size());
            }
            setResult(RESULT_OK, data);
            Log.d("OnBackPressed ::-> ", "Total Offers :- " + (party.getBasicOffers() != null ? party.getBasicOffers().size() : 0) + " Total UnSeenOffers :-> " + party.getUnseenCount());
        }

        super.onBackPressed();
        finish();
    }

    /**
     * Has to run after Linkify, which creates the URLSpans. Each span is swapped for a
     * URLSpanNoUnderline over the same start and end, and the text is then set again.
     */
    private void makeLinksNoUnderline(TextView tv) {

        Spannable spannable = new SpannableString(tv.getText());
        for (URLSpan u : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(u);
            int end = spannable.getSpanEnd(u);
            spannable.removeSpan(u);
            spannable.setSpan(new URLSpanNoUnderline(u.getURL()), start, end, 0);
        }
        tv.setText(spannable);

    }

    /**
     * Keeps the link colour and click behaviour from URLSpan and turns off only the underline.
     */
    private class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        DialogAddressListItemBinding binding;

        public AddressViewHolder(DialogAddressListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Fills the address dialog. Each row holds one entry of the list it was given.
     */
    class AddressAdapter extends RecyclerView.Adapter<AddressViewHolder> {

        LayoutInflater inflater;
        List<PartyDetail.Addaress> addresses;

        public AddressAdapter(LayoutInflater inflater, List<PartyDetail.Addaress> addaresses) {
            this.inflater = inflater;
            this.addresses = addaresses;
        }

        @Override
        public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AddressViewHolder(DialogAddressListItemBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(AddressViewHolder holder, int position) {
            // The address HTML goes into nameView and the contact HTML into addressView. When an
            // entry has no contacts, addressView keeps whatever text it already has.
            holder.binding.nameView.setText(HtmlCompat.fromHtml(context, addresses.get(position).getAddress(), 0));
            if (addresses.get(position).getContacts() != null) {
                holder.binding.addressView.setText(HtmlCompat.fromHtml(context, addresses.get(position).getContacts(), 0));
            }
            // All kinds of links (web, email, phone, map) are detected, then shown without
            // underline.
            Linkify.addLinks(holder.binding.addressView, Linkify.ALL);
            makeLinksNoUnderline(holder.binding.addressView);

            // The location button is shown only for entries that have a map link.
            if (addresses.get(position).getMapLink() != null) {
                holder.binding.locationContainer.setVisibility(View.VISIBLE);
            } else {
                holder.binding.locationContainer.setVisibility(View.GONE);

            }

            holder.binding.locationContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Building or starting the map intent can fail, for example when no app
                    // handles it. The exception is printed, and the tap then does nothing.
                    try {
                        Intent intent = ActivityUtils.createMapIntent(context, addresses.get(position).getMapLink());
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return addresses.size();
        }
    }

    /**
     * Fills the contact ListView. It inflates a new row binding on every getView call and renders
     * each number as HTML, with all link kinds and no underline.
     */
    class ContactAdapter extends BaseAdapter {

        LayoutInflater inflater;
        List<PartyDetail.Contact> contacts;

        public ContactAdapter(LayoutInflater inflater, List<PartyDetail.Contact> contacts) {
            this.inflater = inflater;
            this.contacts = contacts;
        }

        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public Object getItem(int position) {
            return contacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final PartyDetail.Contact contact = contacts.get(position);
            ListItemDialogContactBinding contactBinding = ListItemDialogContactBinding.inflate(inflater, parent, false);
            contactBinding.number.setText(HtmlCompat.fromHtml(context, contact.getNumber(), 0));
            Linkify.addLinks(contactBinding.number, Linkify.ALL);
            makeLinksNoUnderline(contactBinding.number);
            return contactBinding.getRoot();
        }

    }

    /**
     * Holds the offer list in the order it was given. findOffer, updateOffer and removeOffer match
     * offers by offer id and act on the first match only.
     */
    class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {

        LayoutInflater inflater;

        List<BasicOffer> offers;
        private boolean glowEnabled;

        public OfferAdapter(LayoutInflater inflater, List<BasicOffer> offers) {
            this.inflater = inflater;
            this.offers = offers;
            // The glow starts enabled unless the "offer list item new" preference is true; its
            // default is false, so the glow starts enabled.
            glowEnabled = !PreferenceUtils.isOfferListItemNew(context, false);
        }

        /**
         * A linear search that returns null when no offer has that id.
         */
        public BasicOffer findOffer(String offerId) {
            for (BasicOffer offer : offers) {
                if (offer.getOfferId().equals(offerId)) return offer;
            }
            return null;
        }

        /**
         * Puts the given object into the slot whose id matches. Nothing changes if no slot
         * matches.
         */
        public void updateOffer(BasicOffer updatedOffer) {
            for (int i = 0; i < offers.size(); i++) {
                if (offers.get(i).getOfferId().equals(updatedOffer.getOfferId())) {
                    offers.set(i, updatedOffer);
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        public void removeOffer(BasicOffer offerToRemove) {
            for (int i = 0; i < offers.size(); i++) {
                if (offers.get(i).getOfferId().equals(offerToRemove.getOfferId())) {
                    offers.remove(i);
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        /**
         * A null list is ignored. Otherwise the progress view is hidden and the new list is shown.
         */
        public void setOffers(List<BasicOffer> offers) {
            if (offers != null) {
                binding.progressView.getRoot().setVisibility(View.GONE);
                this.offers = offers;
                notifyDataSetChanged();
            }
        }

        public void disableGlow() {
            glowEnabled = false;
        }

        @Override
        public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OfferViewHolder(ListItemPartyOffersBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(OfferViewHolder holder, int position) {
            final BasicOffer offer = offers.get(position);
            holder.binding.setOffer(offer);
            String offerTitle = offer.getTitle();
            holder.binding.titleText.setText(ActivityUtils.fromHtml(PartyDetailActivity.this, offerTitle));
            String holiday = offer.getHoliday();
            holder.binding.detailText.setText(ActivityUtils.fromHtml(PartyDetailActivity.this, holiday));
            // Re-reads the basic party from its DAO on every bind.
            basicParty = basicPartyRepository.getBasicParty(partyId);

            ImageLoader.loadRoundedCornerImage(holder.binding.offerImage, offer.getImageAttachmentUrl(), ContextCompat.getDrawable(PartyDetailActivity.this, R.drawable.divider_horizontal));
            holder.binding.countText.setText(ActivityUtils.formatCount(offer.getTotalReddem()));
            if (offer.getEndDay() != null && !TextUtils.isEmpty(offer.getEndDay())) {
                holder.binding.statusText.setVisibility(View.GONE);
                holder.binding.nameText.setVisibility(View.VISIBLE);

                // endDay is parsed as epoch milliseconds, and integer division truncates toward
                // zero. For example, 216,000,000 ms until the end is 2.5 days, which gives 2, and
                // the +1 makes it "3 Days Left". Anything below one day, or a date already past,
                // gives "Last Day Today".
                int daysleft = (int) ((Long.parseLong(offer.getEndDay()) - DateHelper.currentTimeMillis()) / (24 * 60 * 60 * 1000));

                if (daysleft > 0) {
                    daysleft = daysleft + 1;
                    holder.binding.nameText.setText(daysleft + " Days Left");
                } else {
                    holder.binding.nameText.setText("Last Day Today");
                }

            } else {
                holder.binding.statusText.setVisibility(View.GONE);
                holder.binding.nameText.setVisibility(View.GONE);
            }
            // The unseen indicator shows until the offer is marked viewed.
            if (offer.isViewed()) {
                holder.binding.indicatorContainer.setVisibility(View.GONE);
            } else {
                holder.binding.indicatorContainer.setVisibility(View.VISIBLE);
            }

            // Applies the setOffer binding now instead of on the next frame, so a recycled row
            // doesn't briefly show the previous offer.
            holder.binding.executePendingBindings();
        }

        /**
         * Restarts the glow sequence each time a row scrolls back into view.
         */
        @Override
        public void onViewAttachedToWindow(OfferViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            if (offers != null) {
                holder.startGlow();
            }
        }

        @Override
        public int getItemCount() {
            return offers.size();
        }

        class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            ListItemPartyOffersBinding binding;
            private final Handler handler = new Handler();
            Animation glowAnimation;
            Animation pulseAnimation;
            private Animation fadeAnimation;

            public OfferViewHolder(ListItemPartyOffersBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

                // All three animations come from the same resource. Separate instances are loaded
                // so each image runs its own.
                fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.view_glow);
                glowAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.view_glow);
                pulseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.view_glow);

                binding.layoutPartyOfferList.setOnClickListener(this);
            }

            // Runs the glow animation on the three images one after another
            private void startGlow() {
                if (binding != null) {

                    binding.logoImage.clearAnimation();
                    binding.cardImage.clearAnimation();
                    binding.bannerImage.clearAnimation();
                    handler.removeCallbacks(null);

                    if (binding.iconImage.getVisibility() == View.VISIBLE) {
                        binding.logoImage.startAnimation(fadeAnimation);
                        handler.postDelayed(() -> binding.cardImage.startAnimation(glowAnimation), 900);
                        handler.postDelayed(() -> binding.bannerImage.startAnimation(pulseAnimation), 1800);
                    }
                }
            }

            @Override
            public void onClick(View v) {
                selectedOffer = offers.get(getAdapterPosition());

                if (hasScrolled) {
                    offerAdapter.disableGlow();
                    PreferenceUtils.setOfferListItemNew(PartyDetailActivity.this, true);
                }

                // Group 1 opens OfferDetailsActivity with request 11 and group 2 opens
                // MarketOfferDetailsActivity with request 14. Any other group does nothing. Both
                // screens get the party code and isOffline.
                if (selectedOffer.getOfferGroup() == 1) {
                    Intent intent = OfferDetailsActivity.newIntent(PartyDetailActivity.this, selectedOffer.getOfferId(), selectedOffer.getTitle(), party.getPartyCode(), isOffline);
                    startActivityForResult(intent, 11);
                } else if (selectedOffer.getOfferGroup() == 2) {
                    Intent intent = MarketOfferDetailsActivity.newIntent(PartyDetailActivity.this, selectedOffer.getOfferId(), selectedOffer.getTitle(), party.getPartyCode(), isOffline);
                    startActivityForResult(intent, 14);
                }
            }

        }
    }
}
