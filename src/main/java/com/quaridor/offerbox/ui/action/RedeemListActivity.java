/*
 * Shows the paged list of redemptions for one offer and opens the detail screen for a tapped user.
 * The offer id comes from the "offer_id" extra; without it the activity closes. loadRedeems
 * fetches pages of 25 at offset, guarded by the subscription field, which the terminate action
 * unsubscribes so the next page can start. The scroll listener requests a page when the last row
 * is visible. Pages are merged into redeems by user id and copied into the adapter.
 */
package com.quaridor.offerbox.ui.action;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ListItemRedeemBinding;
import com.quaridor.offerbox.databinding.RedeemsListActivityBinding;
import com.quaridor.offerbox.provider.model.RedeemInfo;
import com.quaridor.offerbox.provider.model.RedeemListRequest;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.AvatarLoader;
import com.quaridor.offerbox.utils.RetrofitTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Subscription;

public class RedeemListActivity extends BaseActivity {

    private RedeemsListActivityBinding binding;
    private List<RedeemInfo> redeems;
    private RedeemAdapter adapter;
    Subscription subscription;
    /**
     * Start index of the next request; 0 loads the first page and clears the list when it arrives.
     */
    int offset = 0;
    /**
     * Becomes true when a page holds fewer than 25 entries; the scroll listener then stops paging.
     */
    private boolean endReached = false;
    private String offerId;
    private int totalRedeems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_redeems_list);
        offerId = getIntent().getStringExtra("offer_id");
        totalRedeems = getIntent().getIntExtra("total_redeems", 0);
        if (TextUtils.isEmpty(offerId)) {
            finish();
            return;
        }
        redeems = new ArrayList<>();
        adapter = new RedeemAdapter(LayoutInflater.from(this));
        // Here loadRedeems starts loading the first page. It must run after redeems and the
        // adapter exist.
        loadRedeems();
        setupList();
    }

    final void loadRedeems() {
        // While a request is in flight, scroll events and retry taps return here without making a
        // second call.
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }
        // On a first load with the network available, the error layout is hidden up front.
        if (redeems.isEmpty() &&
                ActivityUtils.isNetworkAvailable(this)) {
            setLoading(false);
        }
        // The type is fixed at 1, along with the offer id, the offset and a page size of 25. This
        // 25 must match the test in onRedeemsLoaded.
        rx.Observable<Response<List<RedeemInfo>>> request = getAppComponent().getApi().getOfferRedeemsDetail(new RedeemListRequest(1, offerId, offset, 25));
        subscription = request.compose(new RetrofitTransformer<>())
                .doOnTerminate(RedeemListRefreshAction.create(this))
                .subscribe(RedeemListResponseHandler.create(this), RedeemListErrorHandler.create(this));
    }

    // Callbacks invoked by the listener and action classes created in this activity.
    static void onRedeemsTerminated(RedeemListActivity activity) {
        // Marks the subscription finished so the guard in loadRedeems accepts the next page
        // or a retry.
        activity.subscription.unsubscribe();
    }

    static void onRedeemsError(RedeemListActivity activity, Throwable error) {
        activity.setLoading(false);
        // Only a network error on the first page brings back the retry layout. Later pages and
        // other errors show the message and keep the rows already loaded.
        if (activity.offset == 0 && RetrofitTransformer.isNetworkError(activity, error.getLocalizedMessage())) {
            activity.setLoading(true);
        } else {
            activity.showMessage(error.getMessage());
            error.printStackTrace();
        }
    }

    private void onRedeemsLoaded(Response<List<RedeemInfo>> response) {
        setLoading(false);
        // The progress layout is hidden whether or not the flag is set; a false flag leaves the
        // list unchanged.
        binding.layoutProgress.setVisibility(View.GONE);
        if (response.isFlag()) {
            // Example: after a first page of 25, the scroll listener asks for offset 25. If that
            // page returns 7 entries, endReached becomes true and no more pages are requested.
            endReached = response.getData().size() < 25;
            if (offset == 0) {
                redeems.clear();
            }
            // An entry on a later page is dropped when any existing row already has its user id.
            // The first page, added after clearing, is not checked.
            if (!redeems.isEmpty()) {
                // Skip users that are already in the list.
                for (RedeemInfo info : response.getData()) {
                    boolean exists = false;
                    for (RedeemInfo mine : redeems) {
                        if (info.getUserId().equals(mine.getUserId())) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        redeems.add(info);
                    }
                }
            } else {
                redeems.addAll(response.getData());
            }
            adapter.setItems(redeems);
        }
    }

    /**
     * true shows the network error layout with its retry button and false hides it.
     */
    private void setLoading(boolean loading) {
        binding.layoutNetworkError.rootLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void setupList() {
        binding.redeems.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.redeems.setLayoutManager(layoutManager);
        binding.redeems.setItemAnimator(new DefaultItemAnimator());
        binding.redeems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int last = layoutManager.findLastVisibleItemPosition();
                // Load the next page once the last item is visible.
                if (last == redeems.size() - 1 && !endReached) {
                    offset = redeems.size();
                    loadRedeems();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        binding.layoutNetworkError.retryButton.setOnClickListener(RedeemListClickListener.create(this));
        binding.back.setOnClickListener(RedeemListSecondClickListener.create(this));
    }

    static void onRetryClicked(RedeemListActivity activity, View view) {
        activity.loadRedeems();
    }

    static void onBackClicked(RedeemListActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops callbacks from a request that is still running.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    static void onRedeemsResponse(RedeemListActivity activity, Response response) {
        activity.onRedeemsLoaded(response);
    }

    class RedeemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListItemRedeemBinding binding;

        public RedeemViewHolder(ListItemRedeemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the user info area of a row opens the detail screen, not the whole row.
            this.binding.layoutUserInfo.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // This reads from redeems rather than the adapter's items. Both hold the same entries
            // after setItems, so the position indexes either one.
            startActivity(RedeemInfoActivity.newIntent(RedeemListActivity.this,
                    redeems.get(position)));
            // These enter and exit animations pair with the slide animations RedeemInfoActivity
            // plays on back.
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    class RedeemAdapter extends RecyclerView.Adapter {

        private LayoutInflater inflater;
        private List<RedeemInfo> items;

        public RedeemAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
            items = new ArrayList<>();
        }

        /**
         * Copies the entries into the adapter's own list and redraws all rows; null is ignored.
         */
        public void setItems(List<RedeemInfo> items) {
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }

        @Override
        public RedeemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RedeemViewHolder(ListItemRedeemBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RedeemViewHolder redeemViewHolder = (RedeemViewHolder) holder;

            // A new random color is picked on every bind, so a rebound row may change color.
            if (items.get(position).getAttachmentUrl().equalsIgnoreCase("")) {
                // No picture: use a random background color.
                int[] colors = {R.color.random_bg1, R.color.random_bg2, R.color.random_bg3, R.color.random_bg4, R.color.random_bg5,
                        R.color.random_bg6, R.color.random_bg7, R.color.random_bg8, R.color.random_bg9, R.color.random_bg10};
                Random rand = new Random();
                int defaultColor = colors[rand.nextInt(colors.length)];
                AvatarLoader.load(getApplicationContext(), redeemViewHolder.binding.imageContainer, defaultColor);
            }
            redeemViewHolder.binding.setRedeemInfo(items.get(position));
            redeemViewHolder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

}
