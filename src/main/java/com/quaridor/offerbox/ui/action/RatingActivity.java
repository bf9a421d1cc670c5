/*
 * Lists one item's ratings and keeps a like toggle in sync with the server. onCreate checks the
 * extras, wires the RecyclerView and the click listeners, and starts the first load. Scrolling to
 * the last row asks for the next page, starting at an offset equal to the number of rows already
 * held. The subscription field holds the running list load: loadRatings checks it so only one load
 * runs at a time, and handleCompleted releases it when the request ends. Like taps change isLiked
 * and totalLikes before the server answers, and the header reads both through updateLikeState.
 */
package com.quaridor.offerbox.ui.action;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ListItemRatingBinding;
import com.quaridor.offerbox.databinding.RatingActivityBinding;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.model.LikeDislikeRequest;
import com.quaridor.offerbox.provider.model.Rating;
import com.quaridor.offerbox.provider.model.RatingListRequest;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.RetrofitTransformer;
import com.quaridor.offerbox.utils.SoundPlayer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Ratings of one item (type 1 = offer), newest first, 25 per page. The header shows the like state,
 * which can be toggled here; back returns result code 2 with result_is_liked.
 */
public class RatingActivity extends BaseActivity {

    /**
     * Serves as both the page length sent to the server and the threshold for endReached: a reply
     * with fewer rows than this means there are no more pages.
     */
    private static final int PAGE_SIZE = 25;

    /**
     * Filled by the injection in initViews and used for both the list load and the like request.
     */
    @Inject
    Api api;
    /**
     * Used here only to play the like sound, and only when a tap turns the like on.
     */
    @Inject
    SoundPlayer settings;
    @Inject
    SessionManager localStore;

    RatingActivityBinding binding;
    RatingAdapter adapter;
    /**
     * Backing list shared with RatingAdapter and changed in place, so the adapter must be notified
     * after each change.
     */
    final List<Rating> ratings = new ArrayList<>();
    /**
     * Holds only the running list load, not like requests; loadRatings refuses to start while this
     * is still subscribed.
     */
    Subscription subscription;
    /**
     * Start index sent with the next list request: 0 for the first page, otherwise the number of
     * ratings already held.
     */
    int offset = 0;
    /**
     * Set from the size of each accepted page; once true, scrolling no longer requests more.
     */
    boolean endReached = false;

    private int type;
    private String itemId;
    private int totalRatings;
    private boolean isLiked;
    private int totalLikes;
    private boolean isLikeEnabled;

    /**
     * The extra keys here must match the ones onCreate reads back, and onCreate finishes at once
     * for any type other than 1.
     */
    public static Intent newIntent(Context context, int type, String id, int totalRatings, boolean isLiked,
                                   int totalLikes, boolean isLikeEnabled) {
        Intent intent = new Intent(context, RatingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("total_ratings", totalRatings);
        intent.putExtra("is_liked", isLiked);
        intent.putExtra("total_likes", totalLikes);
        intent.putExtra("is_like_enabled", isLikeEnabled);
        return intent;
    }

    @Override
    protected void initViews() {
        // Fills the injected fields; api and settings are used by loadRatings and onFirstClick, so
        // this must have run before either.
        getDataProvider().injectRating(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rating);
        this.type = getIntent().getIntExtra("type", -1);
        this.itemId = getIntent().getStringExtra("id");
        // These checks run before any wiring, so a rejected intent finishes without starting a
        // load.
        if (type != 1 || TextUtils.isEmpty(itemId)) {
            finish();
            return;
        }
        this.totalRatings = getIntent().getIntExtra("total_ratings", 0);
        this.isLiked = getIntent().getBooleanExtra("is_liked", false);
        this.totalLikes = getIntent().getIntExtra("total_likes", 0);
        this.isLikeEnabled = getIntent().getBooleanExtra("is_like_enabled", false);

        adapter = new RatingAdapter(LayoutInflater.from(this));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.ratings.setLayoutManager(layoutManager);
        binding.ratings.setAdapter(adapter);
        binding.ratings.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This fires on every scroll step, so the in-flight check in loadRatings keeps
                // repeated events from sending the same page twice. Example: with 25 rows held and
                // row 24 visible, offset becomes 25 and the next page is requested.
                if (!ratings.isEmpty() && layoutManager.findLastVisibleItemPosition() == ratings.size() - 1
                        && !endReached) {
                    offset = ratings.size();
                    loadRatings();
                }
            }
        });

        binding.heading.setText(getString(R.string.label_ratings) + " (" + ActivityUtils.formatCount(totalRatings) + ")");
        binding.likesNext.setOnClickListener(RatingClickListener.create(this));
        binding.ratingImage.setOnClickListener(RatingClickListener2.create(this));
        binding.layoutNetworkError.retryButton.setOnClickListener(RatingSecondClickListener.create(this));
        binding.layoutTitleRating.setOnClickListener(RatingThirdClickListener.create(this));
        // Draws the like state from the extras before the first list load.
        updateLikeState();
        loadRatings();
    }

    @Override
    public void onDestroy() {
        // Ends only the list load; like requests are kept in the inherited subscriptions.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("result_is_liked", isLiked);
        // A plain result code 2, not RESULT_OK, so the caller has to check for this value to read
        // result_is_liked.
        setResult(2, intent);
        super.onBackPressed();
    }

    /**
     * The first page (offset 0) replaces the list and may show the retry layout; later pages are
     * appended and only report errors.
     */
    final void loadRatings() {
        // A load is still running, so this call is dropped, not queued.
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }
        // Hides a retry layout left by an earlier failed first page.
        binding.layoutNetworkError.rootLayout.setVisibility(View.GONE);
        rx.Observable<Response> request = api.getRatingsList(new RatingListRequest(type, itemId, offset, PAGE_SIZE))
                .compose(new RetrofitTransformer<>())
                .map(RatingResultMapper.getInstance())
                .doOnTerminate(RatingCompletedAction.create(this));
        // The offset decides which pair of handlers gets the result; the progress bar is shown
        // only for the first page, and only when a network is available.
        if (offset == 0) {
            if (ActivityUtils.isNetworkAvailable(this)) {
                binding.layoutProgress.setVisibility(View.VISIBLE);
            }
            subscription = request.subscribe(RatingResponseHandler.create(this), RatingErrorHandler.create(this));
        } else {
            subscription = request.subscribe(RatingResponseAction.create(this), RatingErrorAction.create(this));
        }
    }

    /**
     * Returns the response unchanged.
     */
    static Response mapResult(Response response) {
        return response;
    }

    static void handleCompleted(RatingActivity activity) {
        activity.binding.layoutProgress.setVisibility(View.GONE);
        // Releasing the subscription here is what lets the next loadRatings pass its in-flight
        // check. This runs on both success and error, and it also hides the progress bar, which
        // later pages never showed.
        activity.subscription.unsubscribe();
    }

    /**
     * First page.
     */
    static void onResponse(RatingActivity activity, Response response) {
        // Clearing first, before the shared handler runs, makes a first page replace the list
        // rather than extend it, for example after a retry.
        activity.ratings.clear();
        handleResponse(activity, response);
        activity.binding.emptyRatingsLayout.setVisibility(activity.ratings.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Later pages; a rating already held is not listed twice.
     */
    static void handleResponse(RatingActivity activity, Response response) {
        // A refused response leaves offset and endReached as they were and shows the server
        // message.
        if (!response.isFlag()) {
            activity.showMessage(response.getMessage());
            return;
        }
        List<Rating> page = (List<Rating>) response.getData();
        // Judged on the raw page size, before duplicates are dropped: a full page of 25 that adds
        // only 20 new rows still leaves endReached false.
        activity.endReached = page.size() < PAGE_SIZE;
        for (Rating rating : page) {
            boolean exists = false;
            for (Rating mine : activity.ratings) {
                // A null id on either side never matches, so ratings without an id are always
                // appended.
                if (mine.getRatingId() != null && mine.getRatingId().equals(rating.getRatingId())) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                activity.ratings.add(rating);
            }
        }
        // Redraws every row, since both appends and a first-page clear pass through here.
        activity.adapter.notifyDataSetChanged();
    }

    static void onError(RatingActivity activity, Throwable throwable) {
        // A network failure shows the retry layout, whose button reloads from offset 0; any other
        // failure only shows the message.
        if (RetrofitTransformer.isNetworkError(activity, throwable.getLocalizedMessage())) {
            activity.binding.layoutNetworkError.rootLayout.setVisibility(View.VISIBLE);
        } else {
            activity.showMessage(throwable.getLocalizedMessage());
        }
        throwable.printStackTrace();
    }

    /**
     * Shows the message only, leaving the held rows and the retry layout untouched.
     */
    static void handleError(RatingActivity activity, Throwable throwable) {
        activity.showMessage(throwable.getLocalizedMessage());
        throwable.printStackTrace();
    }

    /**
     * Likes row: opens who liked the item.
     */
    static void handleClick(RatingActivity activity, View view) {
        activity.startActivity(LikesListActivity.newIntent(activity, activity.type, activity.itemId,
                activity.totalLikes, true));
    }

    /**
     * Like icon: toggles at once; onResult/onFailure put it back when the server refuses.
     */
    static void onFirstClick(RatingActivity activity, View view) {
        // With liking disabled the tap does nothing and no request is sent.
        if (!activity.isLikeEnabled) {
            return;
        }
        // Optimistic change: for example, not liked with 10 likes becomes liked with 11 before the
        // server answers.
        activity.toggleLike();
        if (activity.isLiked) {
            activity.settings.playLike();
        }
        // Added to the inherited subscriptions rather than to the subscription field, so a like
        // request never blocks a page load and is never blocked by one.
        activity.subscriptions.add(activity.api.likeDislikeOffer(new LikeDislikeRequest(activity.type, activity.itemId))
                .compose(new RetrofitTransformer<>())
                .map(RatingFlagMapper.getInstance())
                .subscribe(RatingBooleanHandler.create(activity), RatingFailureHandler.create(activity)));
    }

    static void onSecondClick(RatingActivity activity, View view) {
        // Resetting the offset makes the reload count as a first page, so it replaces the list.
        activity.offset = 0;
        activity.loadRatings();
    }

    static void onThirdClick(RatingActivity activity, View view) {
        // Goes through onBackPressed so the title row also sets the result.
        activity.onBackPressed();
    }

    static void onResult(RatingActivity activity, Boolean liked) {
        // A false answer undoes the optimistic toggle: liked with 11 goes back to not liked with
        // 10.
        if (!liked) {
            activity.toggleLike();
        }
    }

    static void onFailure(RatingActivity activity, Throwable throwable) {
        // Any failure undoes the toggle before the message is shown.
        activity.toggleLike();
        activity.showMessage(throwable.getLocalizedMessage());
    }

    final void toggleLike() {
        isLiked = !isLiked;
        // The count moves with the flag, so two toggles leave it unchanged.
        totalLikes += isLiked ? 1 : -1;
        updateLikeState();
    }

    final void updateLikeState() {
        binding.setLiked(isLiked);
        binding.setLikesCount(totalLikes);
        binding.subtitle.setText(ActivityUtils.formatCount(totalLikes) + " " + getString(R.string.label_likes));
        // Applies the bound values now rather than on the next frame.
        binding.executePendingBindings();
    }

    static class RatingViewHolder extends RecyclerView.ViewHolder {
        final ListItemRatingBinding binding;

        RatingViewHolder(ListItemRatingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Not static, so it reads the activity's ratings list directly; its count is always the
     * current list size.
     */
    class RatingAdapter extends RecyclerView.Adapter<RatingViewHolder> {
        private final LayoutInflater inflater;

        RatingAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public RatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RatingViewHolder(ListItemRatingBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(RatingViewHolder holder, int position) {
            // Binding is applied at once, so a recycled holder does not show its previous rating
            // for a frame.
            holder.binding.setRating(ratings.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return ratings.size();
        }
    }
}
