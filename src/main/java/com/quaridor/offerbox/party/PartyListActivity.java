/*
 * Shows the parties of one offer type, loading them from the Api on an io thread when a network is
 * available and from partyStore otherwise, and keeps only parties with at least one offer. The
 * list in parties is the base for two narrowings layered on it: a zone filter that fills
 * filteredParties and a name search that fills searchResults. The flags zoneFiltered and searching
 * decide which list each step starts from and which list the adapter is given. Opening a row
 * starts PartyDetailActivity with request code 11; the counts it returns are written back into the
 * matching party and saved at once. A receiver for new-party broadcasts reloads the list while the
 * screen is resumed. On Back the list is saved and its summed unread, offer and redeem counts are
 * returned to the caller.
 */
package com.quaridor.offerbox.party;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ListItemPartyBinding;
import com.quaridor.offerbox.databinding.PartyListBinding;
import com.quaridor.offerbox.provider.dao.OfferTypeDao;
import com.quaridor.offerbox.provider.dao.RecentBasicPartyDao;
import com.quaridor.offerbox.provider.model.BasicParty;
import com.quaridor.offerbox.provider.model.OfferType;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.ImageLoader;
import com.quaridor.offerbox.utils.NetworkUtils;

import org.parceler.Parcels;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PartyListActivity extends BaseActivity {

    /**
     * The offer type whose parties are listed; it can stay null when only an ID arrived and
     * offerTypeStore has no match, which setupHeader tolerates.
     */
    OfferType offerType;
    PartyAdapter adapter;
    @Inject
    Api api;
    @Inject
    RecentBasicPartyDao partyStore;
    @Inject
    OfferTypeDao offerTypeStore;
    PartyListBinding binding;
    /**
     * Current base list; server loads, the offline fallback and showPartiesWithOffers replace the
     * object rather than refill it, so the adapter keeps the older list until setParties is called
     * again.
     */
    List<BasicParty> parties = new ArrayList<>();
    String offerTypeId;
    boolean partyOpened = false;
    /**
     * Distinct zones of the loaded parties in order of first appearance; the filter dialog's item
     * indexes are positions in this list, and entries are only ever added.
     */
    List<String> zones = new ArrayList<>();
    List<String> allZones = new ArrayList<>();
    /**
     * Parties matching selectedZone, drawn from searchResults when searching and from parties
     * otherwise.
     */
    List<BasicParty> filteredParties = new ArrayList<BasicParty>();
    List<BasicParty> searchResults = new ArrayList<BasicParty>();
    /**
     * Zone chosen in the dialog, or null when no filter is set; afterTextChanged reads it whenever
     * zoneFiltered is true.
     */
    String selectedZone;
    long totalOffers;
    /**
     * zoneFiltered and searching pick the base list: the search works within filteredParties when
     * zoneFiltered is set, and the zone filter works within searchResults when searching is set.
     */
    boolean zoneFiltered = false;
    boolean searching = false;
    /**
     * True only after onPause has managed to unregister the receiver, so onResume registers it
     * again once.
     */
    boolean receiverPaused = false;

    @Override
    protected void initViews() {
        // With no data provider nothing fills the @Inject fields, so the screen is closed instead
        // of being used.
        if (getDataProvider() == null) {
            finish();
        } else {
            getDataProvider().injectPartyList(this);
        }
    }

    public static Intent newIntent(Context context, OfferType offerType) {
        // The OfferType is wrapped with Parcels under the key that readOfferTypeFromIntent unwraps
        // first.
        Intent intent = new Intent(context, PartyListActivity.class);
        intent.putExtra("extra_offer_type_for_partylist", Parcels.wrap(offerType));
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_party_list);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Without a usable offer type ID the screen finishes before any view setup or loading.
        if (readOfferTypeFromIntent()) {
            setupHeader();
            adapter = new PartyAdapter(LayoutInflater.from(this));
            binding.partyList.setLayoutManager(new LinearLayoutManager(this));
            binding.partyList.setAdapter(adapter);
            binding.swipeRefreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            // A pull while a search or zone filter is shown only stops the spinner
                            // and leaves the narrowed view as it is.
                            if (searching || zoneFiltered) {
                                binding.swipeRefreshLayout.setRefreshing(false);
                            } else {
                                // 0: no connection available
                                if (NetworkUtils.getNetworkType(getApplicationContext()) != 0) {
                                    loadParties();
                                } else {
                                    // When offline the spinner is simply stopped here, unlike
                                    // loadParties, which would fall back to the stored parties.
                                    binding.swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        }
                    }
            );
            binding.networkError.retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadParties();
                }
            });
            // The server path replaces parties later on the main thread; the offline path fills
            // them before onCreate returns.
            loadParties();
            // Registered here and again in onResume after onPause; onPause and onDestroy both
            // unregister and ignore the IllegalArgumentException raised when it is no longer
            // registered.
            registerReceiver(newPartyReceiver, new IntentFilter("notif_new_party_add"));
            binding.searchBox.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An emptied box undoes the search: with a zone filter the zone list is
                    // rebuilt from parties, otherwise parties is shown again.
                    if (binding.searchBox.getText().toString().equals("")) {
                        binding.partyList.setVisibility(View.VISIBLE);
                        binding.footer.setVisibility(View.GONE);
                        if (zoneFiltered) {
                            filteredParties.clear();
                            for (int i = 0; i < parties.size(); i++) {
                                // Substring test on selectedZone, as in filterByZone: a selected
                                // zone of "North East" also keeps parties whose zone is "North".
                                if (selectedZone.contains(parties.get(i).getZone())) {
                                    filteredParties.add(parties.get(i));
                                }
                            }
                            adapter.setParties(filteredParties);
                        } else {
                            adapter.setParties(parties);
                        }
                        searching = false;
                    } else {
                        // Each keystroke reruns the search from the base list, not from the
                        // previous results.
                        searchParties(s.toString());
                        searching = true;
                    }
                }
            });
            binding.filterIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // filterByZone appends to filteredParties instead of rebuilding it, so it is
                    // cleared once a zone is chosen.
                    String[] zonesArray = new String[zones.size()];
                    zones.toArray(zonesArray);
                    // indexOf gives -1 when selectedZone is null or not in zones, which leaves
                    // every dialog item unchecked.
                    int checkedItem = zones.indexOf(selectedZone);

                    new AlertDialog.Builder(PartyListActivity.this)
                            .setTitle(R.string.filter_by_zone)
                            .setSingleChoiceItems(zonesArray, checkedItem, PartyListClickListener.create(PartyListActivity.this))
                            .setNegativeButton(R.string.action_clear, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    selectedZone = null;
                                    // Passing null restores the full parties list and switches
                                    // zoneFiltered off; filteredParties keeps its old entries
                                    // until the next pick clears it.
                                    filterByZone(null);
                                    binding.filterCount.setVisibility(View.GONE);
                                }
                            }).show();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Dismisses the dialog, maps the picked index which onto zones, rebuilds filteredParties for
     * that zone and shows the filter count badge.
     */
    static void onZoneChosen(PartyListActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.selectedZone = activity.zones.get(which);
        activity.filteredParties.clear();
        activity.filterByZone(activity.selectedZone);
        activity.binding.filterCount.setVisibility(View.VISIBLE);
    }

    // Narrows the shown list to parties whose name contains the query
    private void searchParties(String s) {
        // searchResults is reused between calls; when a previous search found matches it is also
        // the adapter's list, so clearing it here changes what the adapter holds before the new
        // results are set.
        searchResults.clear();
        List<BasicParty> tempPartyList = new ArrayList<BasicParty>();
        // The search runs within the zone matches when a zone filter is on, otherwise within all
        // parties.
        if (zoneFiltered) {
            tempPartyList = filteredParties;
        } else {
            tempPartyList = parties;
        }
        for (int i = 0; i < tempPartyList.size(); i++) {
            // Case-insensitive substring match: the query "mart" matches a party named "City
            // Mart".
            if (tempPartyList.get(i).getPartyName().toLowerCase().contains(s.toLowerCase())) {
                // Skips a party that searchResults already contains, as judged by that party's
                // equals.
                if (!searchResults.contains(tempPartyList.get(i))) {
                    searchResults.add(tempPartyList.get(i));
                }
            }
        }
        // No match hides the list and shows the footer, leaving the adapter's list untouched.
        if (searchResults.size() != 0) {
            binding.footer.setVisibility(View.GONE);
            binding.partyList.setVisibility(View.VISIBLE);
            adapter.setParties(searchResults);
        } else {
            binding.partyList.setVisibility(View.GONE);
            binding.footer.setVisibility(View.VISIBLE);
        }
    }

    private boolean readOfferTypeFromIntent() {
        // The wrapped OfferType from newIntent wins; otherwise only an ID extra is read and looked
        // up in offerTypeStore, which must already be injected by then.
        offerType = Parcels.unwrap(getIntent().getParcelableExtra("extra_offer_type_for_partylist"));
        if (offerType == null) {
            offerTypeId = getIntent().getStringExtra("extra_offer_type_id_for_partylist");
            offerType = offerTypeStore.getOfferTypeById(offerTypeId);
        } else {
            offerTypeId = offerType.getId();
        }
        // A missing or empty ID returns false, and onCreate then finishes.
        return !TextUtils.isEmpty(offerTypeId);
    }

    /**
     * Posted to the SwipeRefreshLayout so it runs on the main thread. The spinner follows
     * subscriptions.hasSubscriptions() instead of being switched off directly.
     */
    final void updateRefreshState() {
        if (binding != null) {
            binding.swipeRefreshLayout.post(PartyListRunnable.create(this));
        }
    }

    static void applyRefreshState(PartyListActivity activity) {
        // Reads binding without a null check; updateRefreshState posts this only when binding
        // exists.
        activity.binding.swipeRefreshLayout.setRefreshing(activity.subscriptions.hasSubscriptions());
    }

    public void setupHeader() {
        // The empty activity title leaves the toolbar text to headerTitle and subtitle.
        setTitle("");
        if (offerType != null) {
            binding.headerTitle.setText(offerType.getName());
        }
        binding.subtitle.setText(R.string.box_caps);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean selected = false;
        // Only the up arrow is handled here; it acts like Back, so onBackPressed still saves the
        // list and sets the result.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                selected = true;
                break;
        }
        return selected || super.onOptionsItemSelected(item);
    }

    final void loadParties() {
        // No connection available: fall back to the stored parties
        if (NetworkUtils.getNetworkType(this) != NetworkUtils.NO_NETWORK) {
            // The fetch runs on an io thread and both callbacks run on the main thread; the
            // returned subscription is not kept here.
            Observable
                    .create(PartyListLoadAction.create(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PartyListResponseAction.create(this),
                            PartyListErrorAction.create(this));
        } else {
            parties.clear();
            // The stored list replaces parties; if none is stored, the error panel is shown and
            // the progress spinner hidden.
            parties = partyStore.getBasicPartiesByOfferType(offerTypeId);
            fromLocal = true;
            if (parties.size() == 0) {
                showErrorState(true);
                binding.progressView.progressContainer.setVisibility(View.GONE);
            } else {
                // Stored parties go through the same offers-only filtering as server results.
                showPartiesWithOffers();
            }
        }
    }

    static void fetchParties(PartyListActivity activity, Subscriber subscriber) {
        // A throwing call is passed to the error action below, which reports it on the main
        // thread.
        try {
            // toBlocking().first() blocks this io thread until the Api call yields its first
            // Response, which is emitted as the single value.
            subscriber.onNext(activity.api.getAllBasicParty(activity.offerTypeId).toBlocking().first());
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    static void onPartiesResponse(PartyListActivity activity, Response response) {
        // updateRefreshState runs before the data is handled, and onPartiesLoaded calls it again.
        activity.updateRefreshState();
        activity.onPartiesLoaded(response);
    }

    static void onPartiesError(PartyListActivity activity, Throwable error) {
        // Same mapping as in the load above: IOException means network error, anything else
        // means server error.
        if (error instanceof IOException) {
            activity.showMessage(activity.getString(R.string.msg_network_error));
        } else {
            activity.showMessage(activity.getString(R.string.msg_server_error));
        }
        activity.updateRefreshState();
        // The error panel appears only when nothing is listed yet; an earlier list stays on
        // screen.
        if (activity.parties.size() == 0) {
            activity.showErrorState(true);
            activity.binding.progressView.progressContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Set true after the offline fallback fills parties and false after a server list is shown.
     */
    boolean fromLocal;

    private void showErrorState(boolean show) {
        binding.networkError.messageText.setText(R.string.msg_network_error_party_list);
        binding.networkError.rootLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Only a response with the flag set and non-null data replaces parties. The unfiltered server
     * list is saved to partyStore before showPartiesWithOffers drops parties without offers.
     */
    private void onPartiesLoaded(Response<List<BasicParty>> response) {
        updateRefreshState();
        // A response with the flag off or with null data changes nothing on screen, not even the
        // error panel.
        if (response.isFlag() && response.getData() != null) {
            showErrorState(false);
            parties = response.getData();
            partyStore.saveBasicParties(parties, offerTypeId);
            showPartiesWithOffers();
            fromLocal = false;
        }
    }

    // Keeps only parties with offers, shows them and collects their zones
    public void showPartiesWithOffers() {
        // Example: offer totals 3, 0 and 5 keep two parties, and parties becomes this new list, so
        // later saves store only those two.
        List<BasicParty> newParty = new ArrayList<>();
        for (int i = 0; i < parties.size(); i++) {
            if (parties.get(i).getTotalOffer() != 0) {
                newParty.add(parties.get(i));
            }
        }
        parties = newParty;
        adapter.setParties(parties);
        for (BasicParty party : parties) {
            // Zones are added and never removed, so a zone from an earlier load stays in the
            // dialog even when no listed party has it.
            if (!zones.contains(party.getZone())) {
                zones.add(party.getZone());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // 11 is the request code used when a row opens PartyDetailActivity.
            case 11:
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    String partyId;
                    int unreadCount = 0, totalCount = 0, redeemCount = 0;
                    // Missing extras count as 0.
                    unreadCount = intent.getIntExtra("total_unseen", 0);
                    totalCount = intent.getIntExtra("extra_total_offers", 0);
                    redeemCount = intent.getIntExtra("extra_total_redeems", 0);
                    partyId = intent.getStringExtra("extra_party_id");
                    for (int i = 0; i < parties.size(); i++) {
                        BasicParty party = parties.get(i);
                        // Party IDs are compared ignoring case, and only the first match is
                        // updated.
                        if (party.getPartyId().equalsIgnoreCase(partyId)) {
                            party.setTotalOffer(totalCount);
                            party.setUnseenCount(unreadCount);
                            party.setTotalRedeem(redeemCount);
                            parties.set(i, party);
                            Log.d("OnActivityResult:--> ", "Total Offers:- " + party.getTotalOffer() + "UnSeenCount :->" + party.getUnseenCount());
                            break;
                        }
                    }
                    // The shown filtered or search lists hold BasicParty objects taken from
                    // parties, so a redraw is enough to show the new counts.
                    if (searching || zoneFiltered) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.setParties(parties);
                    }
                    // The updated counts are saved at once, so the stored list matches even if the
                    // screen is left without Back.
                    partyStore.saveBasicParties(parties, offerTypeId);
                    break;
                }
        }
    }

    /**
     * The argument zones shadows the field; allZones is pointed at the field's list, not at a
     * copy.
     */
    public void filterByZone(String zones) {
        List<BasicParty> tempPartyList = new ArrayList<BasicParty>();
        if (zones != null) {
            allZones = this.zones;
            // With a search active the zone filter works within the search results, so both
            // narrowings apply.
            if (searching) {
                tempPartyList = searchResults;
            } else {
                tempPartyList = parties;
            }
            for (int i = 0; i < tempPartyList.size(); i++) {
                // Substring test on the selected text, like the one in afterTextChanged.
                if (zones.contains(tempPartyList.get(i).getZone())) {
                    filteredParties.add(tempPartyList.get(i));
                }
            }
            if (filteredParties.size() != 0) {
                binding.footer.setVisibility(View.GONE);
                binding.partyList.setVisibility(View.VISIBLE);
                adapter.setParties(filteredParties);
            } else {
                binding.partyList.setVisibility(View.GONE);
                binding.footer.setVisibility(View.VISIBLE);
            }
            zoneFiltered = true;
        } else {
            // A null zone puts the full parties list back in the adapter without touching
            // searching or filteredParties.
            adapter.setParties(parties);
            zoneFiltered = false;
        }
    }

    private BroadcastReceiver newPartyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // New-party broadcasts trigger a reload only while isScreenResumed reports true;
            // broadcasts at other times are dropped.
            if (isScreenResumed()) {
                loadParties();
            }
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // Redraws rows whose BasicParty objects changed while the screen was away, such as the
        // unseen count set to 0 when a row was opened.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (receiverPaused) {
            registerReceiver(newPartyReceiver, new IntentFilter("notif_new_party_add"));
            receiverPaused = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // receiverPaused is set only when unregistering succeeds; the exception path leaves it
        // unchanged.
        try {
            unregisterReceiver(newPartyReceiver);
            receiverPaused = true;
        } catch (IllegalArgumentException ignore) {
            // no-op.
        }
    }

    @Override
    public void onDestroy() {
        try {

            unregisterReceiver(newPartyReceiver);
        } catch (IllegalArgumentException ignore) {
            // no-op.
        }
        super.onDestroy();
    }

    /**
     * Shows whichever list it was last given, holding that list object rather than a copy, so
     * later changes to the list appear on the next notify.
     */
    class PartyAdapter extends RecyclerView.Adapter<PartyAdapter.PartyViewHolder> {

        private List<BasicParty> parties = new ArrayList<>();
        LayoutInflater inflater;

        public PartyAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
            this.parties = parties;
        }

        @Override
        public void onViewAttachedToWindow(PartyViewHolder holder) {
            startGlowOnAttach(holder);
        }

        public void setParties(List<BasicParty> parties) {
            // A null list is ignored; any non-null list also hides the loading view.
            if (parties != null) {
                binding.progressView.getRoot().setVisibility(View.GONE);
                this.parties = parties;
                notifyDataSetChanged();
            }
        }

        @Override
        public PartyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @SuppressLint("NewApi")
        @Override
        public void onBindViewHolder(PartyViewHolder holder, int position) {
            bindParty(holder, position);
        }

        @SuppressLint("NewApi")
        public void bindParty(PartyViewHolder holder, int position) {
            BasicParty party = parties.get(position);
            holder.binding.setParty(party);
            totalOffers = party.getTotalOffer();
            holder.binding.titleText.setText(party.getPartyName());
            if (party.getLogoUrl() != null) {
                ImageLoader.loadRoundedCornerImage(holder.binding.partyImage, party.getLogoUrl(), ContextCompat.getDrawable(PartyListActivity.this, R.drawable.divider_horizontal));
            }
            // detailText shows the redeem total formatted by ActivityUtils.formatCount.
            holder.binding.detailText.setText(ActivityUtils.formatCount(party.getTotalRedeem()));
            if (party.getArea() != null) {
                // Area text is rendered from HTML; a null area shows the fixed text Surat.
                holder.binding.countText.setText(Html.fromHtml(party.getArea()));
            } else {
                holder.binding.countText.setText("Surat");
            }
            // The unseen dot shows when the unseen count is above 0, and startGlow reads this
            // visibility.
            if (party.getUnseenCount() > 0)
                holder.binding.indicatorContainer.setVisibility(View.VISIBLE);
            else
                holder.binding.indicatorContainer.setVisibility(View.GONE);

            // Singular only for exactly 1: a count of 1 gives "1 Offer will end soon", and 3 gives
            // "3 Offers will end soon".
            if (party.getEndingOfferCount() != 0) {
                holder.binding.nameText.setVisibility(View.VISIBLE);
                holder.binding.nameText.setText(party.getEndingOfferCount() + " Offer will end soon");
                if (party.getEndingOfferCount() != 1)
                    holder.binding.nameText.setText(party.getEndingOfferCount() + " Offers will end soon");
            } else {
                holder.binding.nameText.setVisibility(View.GONE);
            }

            // Applies pending data-binding changes now instead of on the next frame, so the row
            // holds its data before it is laid out.
            holder.binding.executePendingBindings();
        }

        public void startGlowOnAttach(PartyViewHolder holder) {
            // Calls the superclass hook here, since the adapter's override of
            // onViewAttachedToWindow routes to this method.
            super.onViewAttachedToWindow(holder);
            if (parties != null)
                holder.startGlow();
        }

        @Override
        public int getItemCount() {
            return parties.size();
        }

        public PartyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            return new PartyViewHolder(ListItemPartyBinding.inflate(inflater, parent, false));
        }

        class PartyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            ListItemPartyBinding binding;
            private Animation glowAnimation;
            Animation unseenGlowAnimation;
            Animation endingGlowAnimation;
            private final Handler handler = new Handler();

            public PartyViewHolder(ListItemPartyBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                glowAnimation = AnimationUtils.loadAnimation(PartyListActivity.this.getApplicationContext(), R.anim.view_glow);
                unseenGlowAnimation = AnimationUtils.loadAnimation(PartyListActivity.this.getApplicationContext(), R.anim.view_glow);
                endingGlowAnimation = AnimationUtils.loadAnimation(PartyListActivity.this.getApplicationContext(), R.anim.view_glow);
                binding.layoutPartyList.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Clicks on a row that no longer has an adapter position are ignored.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    partyOpened = true;
                    BasicParty party = parties.get(getAdapterPosition());
                    Intent intent = new Intent(PartyListActivity.this, PartyDetailActivity.class);
                    intent.putExtra("extra_party_id", party.getPartyId());
                    intent.putExtra("extra_party_name", party.getPartyName());
                    // The unseen count is reset on the local object before PartyDetailActivity
                    // returns its own counts through onActivityResult.
                    party.setUnseenCount(0);
                    startActivityForResult(intent, 11);
                }
            }

            /**
             * Runs when a row is attached: any running animations on the three images are cleared
             * first, and only rows with the unseen indicator visible start the glow.
             */
            private void startGlow() {
                if (binding != null) {
                    binding.logoImage.clearAnimation();
                    binding.cardImage.clearAnimation();
                    binding.bannerImage.clearAnimation();
                    handler.removeCallbacks(null);
                    if (binding.indicatorContainer.getVisibility() == View.VISIBLE) {
                        // Starts the logo glow now and queues two more steps for this holder at
                        // 900 ms and 1800 ms.
                        binding.logoImage.startAnimation(glowAnimation);
                        handler.postDelayed(UnseenGlowRunnable.create(this), 900);
                        handler.postDelayed(EndingGlowRunnable.create(this), 1800);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Saves before the result is built; with an empty list no result is set, so the caller
        // gets the default cancelled result.
        partyStore.saveBasicParties(parties, offerTypeId);
        if (parties != null && !parties.isEmpty()) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("extra_offer_type_id_for_partylist", offerTypeId);
            resultIntent.putExtra("extra_unread_count", totalUnseenCount());
            resultIntent.putExtra("total_offers", totalOfferCount());
            resultIntent.putExtra("extra_redeem_count", totalRedeemCount());
            setResult(Activity.RESULT_OK, resultIntent);
        }
        super.onBackPressed();
    }

    public int totalUnseenCount() {
        // Sums unseen counts over parties, for example 2, 0 and 3 give 5; an empty or null list
        // gives 0.
        int totalUnreadCount = 0;
        if (parties != null && !parties.isEmpty()) {
            for (BasicParty offer : parties) {
                totalUnreadCount += offer.getUnseenCount();
            }
        }
        Log.d("return unread count:---", String.valueOf(totalUnreadCount));
        return totalUnreadCount;
    }

    public int totalOfferCount() {
        // After showPartiesWithOffers only parties with offers remain in parties, so this counts
        // the offers of listed parties only.
        int totalOfferCount = 0;
        if (parties != null && !parties.isEmpty()) {
            for (BasicParty party : parties) {
                totalOfferCount += party.getTotalOffer();
            }
        }
        Log.d("return total count:---", String.valueOf(totalOfferCount));
        return totalOfferCount;
    }

    public int totalRedeemCount() {
        // Sums redeem totals the same way; onBackPressed sends the result as extra_redeem_count.
        int totalRedeemCount = 0;
        if (parties != null && !parties.isEmpty()) {
            for (BasicParty party : parties) {
                totalRedeemCount += party.getTotalRedeem();
            }
        }
        Log.d("return redeem count:---", String.valueOf(totalRedeemCount));
        return totalRedeemCount;
    }
}
