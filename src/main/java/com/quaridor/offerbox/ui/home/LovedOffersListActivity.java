/*
 * Shows the user's loved offers from the API, with the most recently liked first. Each successful
 * result is saved through the basic-offer store, and a request that fails with the network-error
 * message falls back to that store's liked offers. The adapter's list is the same object as
 * displayedOffers, so removals made through the adapter after a detail screen returns also change
 * what updateEmptyState checks. A broadcast triggers a reload, which runs at once while the screen
 * is resumed and otherwise waits for the next onStart. Tapping a row opens the party's detail
 * screen, and any result from it reloads the list.
 */
package com.quaridor.offerbox.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityLovedOffersListBinding;
import com.quaridor.offerbox.databinding.ListItemOfferBinding;
import com.quaridor.offerbox.party.PartyDetailActivity;
import com.quaridor.offerbox.provider.dao.RecentBasicOfferDao;
import com.quaridor.offerbox.provider.dao.RecentBasicPartyDao;
import com.quaridor.offerbox.provider.dao.RecentOfferCache;
import com.quaridor.offerbox.provider.model.BasicOffer;
import com.quaridor.offerbox.provider.model.Offer;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.DateHelper;
import com.quaridor.offerbox.utils.ImageLoader;
import com.quaridor.offerbox.utils.RetrofitTransformer;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * <pre>
 * This activity provides list of all loved offers
 * </pre>
 */
public class LovedOffersListActivity extends BaseActivity {

    ActivityLovedOffersListBinding binding;

    @Inject
    RecentOfferCache offerRepo;

    @Inject
    RecentBasicOfferDao offerStore;

    @Inject
    RecentBasicPartyDao cacheStore;


    /**
     * Last list received from the API; showOffers sorts it in place, so after a load it is the
     * same object as displayedOffers.
     */
    List<BasicOffer> fetchedOffers;

    /**
     * The list on screen; after showOffers it is also the adapter's offers list, so adapter
     * removals shrink it too.
     */
    List<BasicOffer> displayedOffers = new ArrayList<>();



    /**
     * Set when the list came from the local store after a network error.
     */
    boolean usingCachedOffers;


    /**
     * Becomes true once an item past the first is fully visible; read on back and on row taps.
     */
    private boolean scrolled;
    /**
     * Set by the broadcast receiver while the screen is not resumed; onStart runs the deferred
     * reload and clears it.
     */
    private boolean reloadPending = false;
    private boolean loaded = false;
    private OfferAdapter offerAdapter;
    private BasicOffer selectedOffer;
    final Context context = this;

    @Inject
    Api api;

    @Override
    protected void initViews() {
        // Without a data provider the injected fields cannot be filled, so the screen closes
        // instead.
        if (getDataProvider() == null) {
            finish();
        } else {
            getDataProvider().injectLovedOffersList(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loved_offers_list);

        // Created before the load starts because the load callbacks write into this adapter.
        offerAdapter = new OfferAdapter(LayoutInflater.from(this));
        // Clears the stored "loved_offer_list" string and sets the new-loved-list flag each time
        // the screen is created.
        PreferenceUtils.saveString(this, "loved_offer_list", "");
        PreferenceUtils.setNewLovedOfferListFlag(this, true);
        loadLovedOffers();
        setupRecyclerView();
        // Loved-list pushes (types 18, 19) are announced with this broadcast.
        registerReceiver(refreshReceiver, new IntentFilter("notif_update_count_personal"));
    }

    final void loadLovedOffers() {
        // Offline, the error layout keeps whatever state it already has.
        if (ActivityUtils.isNetworkAvailable(this)) {
            showEmptyView(false);
        }

        subscriptions.add(api.getLovedOffers()
                .compose(new RetrofitTransformer<>())
                .doOnTerminate(LovedOffersListActivityAction.create(this))
                .subscribe(LovedOffersListActivityResponseAction.create(this), LovedOffersListActivityErrorAction.create(this)));

        setRefreshing(true);
    }

    void onLovedOffersFinished() {
        setRefreshing(false);
    }

    void onLovedOffersLoaded(Response response) {
        showEmptyView(false);
        // A false flag leaves the list, the store and usingCachedOffers unchanged.
        if (response.isFlag()) {
            fetchedOffers = (List<BasicOffer>) response.getData();
            displayedOffers = fetchedOffers;
            showOffers(displayedOffers);
            // The saved list is the sorted one, since showOffers sorted it in place.
            offerStore.saveBasicOffers(displayedOffers);
        }
    }

    // On a network error the cached offers are shown instead
    void onLovedOffersError(Throwable error) {
        showEmptyView(false);
        // A network error is recognised only by its localized message equalling the
        // msg_network_error string; any other message goes to a snackbar.
        if (error.getLocalizedMessage().equals(getString(R.string.msg_network_error))) {
            displayedOffers = offerStore.getLikedBasicOffers();
            showOffers(displayedOffers);
            usingCachedOffers = true;
        } else {
            showSnackbar(error.getLocalizedMessage());
        }
    }

    private void setRefreshing(final boolean refreshing) {
        // Returns early when the content view has not been bound yet.
        if (binding == null)
            return;
        // The change is posted to the refresh layout's message queue rather than applied
        // immediately.
        binding.swipeRefresh.post(LovedOffersListActivityUpdateRunnable.create(this, refreshing));
        // Starting a refresh hides labelTitle; updateEmptyState shows it again once offers arrive.
        if (refreshing) {
            binding.labelTitle.setVisibility(View.GONE);
        }
    }

    void updateRefreshing(boolean refreshing) {
        binding.swipeRefresh.setRefreshing(refreshing);
    }

    private void showEmptyView(final boolean isShowing) {
        // The message is reset on every call, so here the shared error layout shows the
        // offer-details network message.
        binding.layoutNetworkError.messageText.setText(R.string.msg_network_error_offer_details);
        binding.layoutNetworkError.rootLayout.setVisibility(isShowing ? View.VISIBLE : View.GONE);
    }

    private void showOffers(List<BasicOffer> cachedOffers) {
        // A null list changes nothing, not even the progress view.
        if (cachedOffers == null)
            return;
        binding.layoutCentredProgress.getRoot().setVisibility(View.GONE);
        // Sorts in place, descending by liked time: times 100, 300, 200 become 300, 200, 100, and
        // offers with equal times keep their relative order.
        Collections.sort(cachedOffers, new Comparator<BasicOffer>() {
            @Override
            public int compare(BasicOffer one, BasicOffer two) {
                return compareLikedTime(one, two);
            }

            public int compareLikedTime(BasicOffer one, BasicOffer two) {
                if (one.getLikedTime() < two.getLikedTime())
                    return 1;
                else if (one.getLikedTime() > two.getLikedTime())
                    return -1;
                else return 0;
            }
        });
        offerAdapter.setOffers(cachedOffers);
        displayedOffers = cachedOffers;
        updateEmptyState();
    }


    private void setupRecyclerView() {
        setupToolbar();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.offersList.setLayoutManager(layoutManager);
        binding.offersList.setAdapter(offerAdapter);
        binding.offersList.setItemAnimator(new DefaultItemAnimator());
        binding.swipeRefresh.setOnRefreshListener(LovedOffersListActivityRefreshListener.create(this));
        binding.swipeRefresh.setProgressViewOffset(false, 115, 130);
        binding.layoutNetworkError.retryButton.setOnClickListener(LovedOffersListActivityClickListener.create(this));
        binding.offersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findLastCompletelyVisibleItemPosition gives -1 when no item is fully visible and
                // 0 when only the first is, so the flag needs at least a second item fully on
                // screen.
                if (layoutManager.findLastCompletelyVisibleItemPosition() > 0)
                    scrolled = true;
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        setTitle("");
        binding.layoutToolbar.titleText.setText(R.string.title_loved_offer_list);
        binding.layoutToolbar.subtitleText.setText(R.string.box_caps);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void updateEmptyState() {
        // The empty view shows for a null or empty list, while labelTitle is shown in both cases.
        binding.viewEmpty.setVisibility(displayedOffers == null || displayedOffers.isEmpty() ? View.VISIBLE : View.GONE);
        binding.labelTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (reloadPending) {
            loadLovedOffers();
            reloadPending = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds all rows and rechecks the empty view on return, picking up removals made in
        // onActivityResult.
        if (offerAdapter != null) {
            offerAdapter.notifyDataSetChanged();
            updateEmptyState();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that case is ignored.
            unregisterReceiver(refreshReceiver);
        } catch (IllegalArgumentException e) {
            //Ignore
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Once the user has scrolled, the hint is hidden and the offer-list-item flag is stored
        // before closing.
        if (scrolled) {
            offerAdapter.hideHint();
            PreferenceUtils.setOfferListItemNew(this, true);
        }
        // Closes with finish instead of the superclass back handling.
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 11 and 12 differ only in which result code carries an updated offer, 61 or
        // 62; result 60 in either shows the not-found message and drops the last tapped offer.
        if (requestCode == 11) {
            if (resultCode == 60) {
                showSnackbarRes(R.string.msg_offer_not_found);
                if (selectedOffer != null)
                    offerAdapter.removeOffer(selectedOffer);
            } else if (resultCode == 61) {
                if (data != null) {
                    Offer updatedOffer = Parcels.unwrap(data.getParcelableExtra("updated_offer"));
                    if (updatedOffer != null) {
                        // The returned Offer is matched by id, its liked flag is copied onto the
                        // listed BasicOffer, and an offer no longer liked is removed.
                        BasicOffer original = offerAdapter.findOffer(updatedOffer.getOfferId());
                        if (original != null) {
                            original.setLiked(updatedOffer.isLiked());
                            if (!original.isLiked()) {
                                offerAdapter.removeOffer(selectedOffer);
                                offerAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 12) {
            if (resultCode == 60) {
                showSnackbarRes(R.string.msg_offer_not_found);
                if (selectedOffer != null)
                    offerAdapter.removeOffer(selectedOffer);
            } else if (resultCode == 62) {
                if (data != null) {
                    Offer updatedOffer = Parcels.unwrap(data.getParcelableExtra("updated_offer"));
                    if (updatedOffer != null) {
                        BasicOffer original = offerAdapter.findOffer(updatedOffer.getOfferId());
                        if (original != null) {
                            original.setLiked(updatedOffer.isLiked());
                            if (!original.isLiked()) {
                                offerAdapter.removeOffer(selectedOffer);
                                offerAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 13) {
            // Request code 13 is the one used when a row opens party details; any result code
            // reloads the list.
            loadLovedOffers();
        }
    }


    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // While resumed the list reloads at once; otherwise the reload waits for onStart.
            if (isScreenResumed()) {
                loadLovedOffers();
            } else {
                reloadPending = true;
            }
        }
    };


    class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {

        /**
         * setOffers stores the caller's list itself, not a copy, so this shares identity with
         * displayedOffers.
         */
        List<BasicOffer> offers = new ArrayList<>();
        LayoutInflater inflater;
        private boolean showHint;

        public OfferAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
            // The initial hint state is the inverse of the stored offer-list-item flag, read with
            // false as the default.
            this.showHint = !PreferenceUtils.isOfferListItemNew(context, false);
        }

        public BasicOffer findOffer(String offerId) {
            BasicOffer presentOffer = null;
            // Linear scan returning the first offer with an equal id, or null when none matches.
            for (BasicOffer offer : offers) {
                if (offer.getOfferId().equals(offerId)) {
                    presentOffer = offer;
                    break;
                }
            }
            return presentOffer;
        }


        public void removeOffer(BasicOffer selectedOffer) {
            // Removes only the first offer whose id matches, then rebinds every row.
            for (int i = 0; i < offers.size(); i++) {
                if (offers.get(i).getOfferId().equals(selectedOffer.getOfferId())) {
                    offers.remove(i);
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        public void setOffers(List<BasicOffer> fetchedOffers) {
            if (fetchedOffers == null)
                return;
            binding.layoutCentredProgress.getRoot().setVisibility(View.GONE);
            this.offers = fetchedOffers;
            notifyDataSetChanged();
        }


        public void hideHint() {
            this.showHint = false;
        }

        @Override
        public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OfferViewHolder(ListItemOfferBinding.inflate(inflater, parent, false));
        }


        @Override
        public void onBindViewHolder(final OfferViewHolder holder, int position) {

            final BasicOffer offer = offers.get(position);
            // The offer's party name goes into priceText.
            holder.binding.priceText.setText(offer.getPartyName());

            String offerDesc = offer.getTitle();
            holder.binding.descText.setText(ActivityUtils.fromHtml(LovedOffersListActivity.this, offerDesc));
            ImageLoader.loadImageOrDefault(holder.binding.offerImage, offer.getImageAttachmentUrl(),
                    ContextCompat.getDrawable(LovedOffersListActivity.this, R.drawable.divider_horizontal));
            if (offer.getEndDay() != null && !TextUtils.isEmpty(offer.getEndDay())) {
                holder.binding.actionText.setVisibility(View.GONE);
                holder.binding.offerTitle.setVisibility(View.VISIBLE);
                // endDay is parsed as epoch milliseconds and the difference is truncated toward
                // zero in whole days: 2.5 days ahead gives 2, shown as "3 Days Left"; 0.5 days
                // ahead gives 0 and an end already two days past gives -2, both shown as "Last Day
                // Today".
                int daysLeft = (int) ((Long.parseLong(offer.getEndDay()) - DateHelper.currentTimeMillis()) / DateUtils.DAY_IN_MILLIS);
                String days ="";
                if (daysLeft > 0)
                    days = ++daysLeft + " Days Left";
                else
                    days = "Last Day Today";
                holder.binding.offerTitle.setText(days);
            } else {
                holder.binding.actionText.setVisibility(View.GONE);
                holder.binding.offerTitle.setVisibility(View.GONE);
            }
            // subtitleText shows the formatted redeem count.
            holder.binding.subtitleText.setText(ActivityUtils.formatCount(offer.getTotalReddem()));
            holder.binding.executePendingBindings();
        }

        @Override
        public void onViewAttachedToWindow(OfferViewHolder holder) {
            super.onViewAttachedToWindow(holder);
        }

        @Override
        public int getItemCount() {
            return offers.size();
        }

        class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            ListItemOfferBinding binding;

            public OfferViewHolder(ListItemOfferBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.offerList.setOnClickListener(this);
            }


            @Override
            public void onClick(View v) {
                // Remembered so onActivityResult can remove this offer later.
                selectedOffer = offers.get(getAdapterPosition());
                if (scrolled) {
                    offerAdapter.hideHint();
                    PreferenceUtils.setOfferListItemNew(LovedOffersListActivity.this, true);
                }
                Intent i = new Intent(LovedOffersListActivity.this, PartyDetailActivity.class);
                i.putExtra("extra_party_id", selectedOffer.getPartyId());
                // Request code 13 makes onActivityResult reload the whole list whatever the detail
                // screen returns.
                startActivityForResult(i, 13);
            }
        }

    }
}
