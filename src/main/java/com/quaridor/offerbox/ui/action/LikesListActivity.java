/*
 * Shows a paged list of the users who liked an item and opens a profile dialog when one is tapped.
 * onCreate checks the extras, then loadLikes fetches pages of 25 starting at offset. The scroll
 * listener asks for the next page when the last row becomes visible. The subscription field
 * doubles as a busy flag: loadLikes does nothing while it is active, and the terminate action
 * unsubscribes it so the next page or a retry can start. Each page is merged into likes, skipping
 * users already present, and then copied into the adapter.
 */
package com.quaridor.offerbox.ui.action;

import android.content.Context;
import android.content.Intent;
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
import com.quaridor.offerbox.databinding.ActivityLikesListBinding;
import com.quaridor.offerbox.databinding.ListItemUserBinding;
import com.quaridor.offerbox.provider.model.Comment;
import com.quaridor.offerbox.provider.model.LikeListRequest;
import com.quaridor.offerbox.provider.model.UserInformation;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.ui.user.UserInformationDialogFragment;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.AvatarLoader;
import com.quaridor.offerbox.utils.RetrofitTransformer;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Subscription;

public class LikesListActivity extends BaseActivity {

    private ActivityLikesListBinding binding;
    private LikesAdapter adapter;
    private List<Comment.UserInformation> likes;
    Subscription subscription;
    /**
     * Index of the first user to request. A value of 0 means the first page, which also clears the
     * list when it arrives.
     */
    int offset = 0;
    /**
     * Set when a page returns fewer than 25 users; from then on the scroll listener stops asking
     * for more.
     */
    private boolean endReached = false;
    private int type;
    private String itemId;
    private int totalLikes;
    /**
     * Set from the fromComment argument; the slide animation on back plays only when it is true.
     */
    private boolean animate;

    public static Intent newIntent(Context context, int type, String id, int totalLikes, boolean fromComment) {
        Intent intent = new Intent(context, LikesListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("total_likes", totalLikes);
        intent.putExtra("animate", fromComment);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_likes_list);
        if (!readExtras()) {
            finish();
            return;
        }
        // likes must exist before loadLikes and the scroll listener read its size.
        this.likes = new ArrayList<>();
        adapter = new LikesAdapter(LayoutInflater.from(this));
        loadLikes();
        setupList();
    }

    private boolean readExtras() {
        this.type = getIntent().getIntExtra("type", -1);
        this.itemId = getIntent().getStringExtra("id");
        this.totalLikes = getIntent().getIntExtra("total_likes", 0);
        this.animate = getIntent().getBooleanExtra("animate", false);
        // Only type 1 is accepted, and the id must be non-empty; anything else closes the activity
        // in onCreate.
        if (type != 1 || TextUtils.isEmpty(itemId)) {
            return false;
        }
        return true;
    }

    private void setupList() {
        binding.likesList.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.likesList.setLayoutManager(layoutManager);
        binding.likesList.setItemAnimator(new DefaultItemAnimator());
        binding.likesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int last = layoutManager.findLastVisibleItemPosition();
                // Load the next page once the last item is visible.
                if (last == likes.size() - 1 && !endReached) {
                    offset = likes.size();
                    loadLikes();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        binding.layoutNetworkError.retryButton.setOnClickListener(LikesListClickListener.create(this));
        binding.likesBack.setOnClickListener(LikesListSecondaryClickListener.create(this));
    }

    // Callbacks invoked by the listener and action classes created in this activity.
    static void onRetryClicked(LikesListActivity activity, View view) {
        activity.loadLikes();
    }

    static void onBackClicked(LikesListActivity activity, View view) {
        activity.onBackPressed();
    }

    final void loadLikes() {
        // An active subscription means a page is still in flight, so repeated scroll events or
        // retry taps do not start a second request.
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }

        rx.Observable<Response<List<Comment.UserInformation>>>
                request = createLikesRequest();
        // The request is null only for a type other than 1, which readExtras has already rejected.
        if (request == null) {
            return;
        }
        // On a first load with the network available, the retry layout is hidden before the
        // request starts.
        if (likes.isEmpty() &&
                ActivityUtils.isNetworkAvailable(this)) {
            setLoading(false);
        }
        subscription = request.compose(new RetrofitTransformer<>())
                .doOnTerminate(LikesListCompletedAction.create(this))
                .subscribe(LikesListResponseAction.create(this), LikesListErrorAction.create(this));
    }

    static void onLikesTerminated(LikesListActivity activity) {
        // Unsubscribing marks the request as finished, which reopens the guard at the top of
        // loadLikes.
        activity.subscription.unsubscribe();
    }

    static void onLikesError(LikesListActivity activity, Throwable error) {
        // The retry layout comes back only when the first page fails with what RetrofitTransformer
        // judges a network error. A failure on a later page, or any other error, shows the message
        // and keeps the rows already loaded.
        activity.setLoading(false);
        if (activity.offset == 0 && RetrofitTransformer.isNetworkError(activity, error.getLocalizedMessage())) {
            activity.setLoading(true);
        } else {
            activity.showMessage(error.getMessage());
            error.printStackTrace();
        }
    }

    private rx.Observable<Response<List<Comment.UserInformation>>> createLikesRequest() {
        if (type == 1) {
            // Each request asks for up to 25 users starting at offset. This 25 must match the page
            // size tested in onLikesLoaded.
            return getAppComponent().getApi()
                    .getOfferLikesDetail(new LikeListRequest(type, this.itemId, offset, 25))
                    .map(LikesListResponseMapper.getInstance());
        }
        return null;
    }

    // Identity mapping applied to each response of the likes request.
    static Response mapResponse(Response response) {
        return response;
    }

    private void onLikesLoaded(Response<List<Comment.UserInformation>> response) {
        setLoading(false);
        // The progress layout is hidden whether or not the server set its flag; a false flag
        // changes nothing else.
        binding.layoutProgress.setVisibility(View.GONE);
        if (response.isFlag()) {
            // Example: a page of 10 users sets endReached, so no further page is requested; a full
            // page of 25 leaves it false.
            endReached = response.getData().size() < 25;
            if (offset == 0) {
                likes.clear();
            }
            // Once the list has rows, each incoming user is checked by user id against every row,
            // which takes rows times page-size comparisons. After offset 0 has cleared the list,
            // the page is added whole without checks.
            if (!likes.isEmpty()) {
                // Skip users that are already in the list.
                for (Comment.UserInformation info : response.getData()) {
                    boolean exists = false;
                    for (Comment.UserInformation mine : likes) {
                        if (info.getUserId().equals(mine.getUserId())) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        likes.add(info);
                    }
                }
            } else {
                likes.addAll(response.getData());
            }
            // The adapter copies the rows into its own list, so likes and adapter.items hold the
            // same users in the same order.
            adapter.setItems(likes);
        }
    }

    /**
     * true shows the network error layout with its retry button and false hides it; nothing else
     * changes.
     */
    private void setLoading(boolean loading) {
        binding.layoutNetworkError.rootLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (animate) {
            overridePendingTransition(R.anim.slide_left_in,
                    R.anim.slide_left_out);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a request still in flight so its callbacks no longer run.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    static void onLikesResponse(LikesListActivity activity, Response response) {
        activity.onLikesLoaded(response);
    }

    class LikeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListItemUserBinding binding;

        public LikeViewHolder(ListItemUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder not currently bound to a row reports NO_POSITION, and the tap is then
            // ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Comment.UserInformation user = adapter.items.get(position);

            // The list item type differs from the UserInformation the dialog expects, so the five
            // fields are copied over before the object is wrapped into the arguments.
            UserInformation information = new UserInformation();
            information.setStatus(user.getStatus());
            information.setName(user.getName());
            information.setAttachmentUrl(user.getAttachmentUrl());
            information.setUserId(user.getUserId());
            information.setRegisteredOn(user.getRegisteredOn());

            UserInformationDialogFragment fragment = new UserInformationDialogFragment();
            Bundle args = new Bundle();
            args.putParcelable("extra_user_information", Parcels.wrap(information));
            fragment.setArguments(args);
            fragment.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * The adapter keeps its own copy of the rows, which setItems replaces wholesale; a null list
     * is ignored.
     */
    class LikesAdapter extends RecyclerView.Adapter {

        private LayoutInflater inflater;
        private List<Comment.UserInformation> items;

        public LikesAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
            items = new ArrayList<>();
        }

        public void setItems(List<Comment.UserInformation> items) {
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }

        @Override
        public LikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LikeViewHolder(ListItemUserBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LikeViewHolder likeViewHolder = (LikeViewHolder) holder;
            // A new random pick runs on every bind, so a recycled or rebound row may show a
            // different color each time.
            if (items.get(position).getAttachmentUrl().equalsIgnoreCase("")) {
                // No picture: use a random background color.
                int[] colors = {R.color.random_bg1, R.color.random_bg2, R.color.random_bg3, R.color.random_bg4, R.color.random_bg5,
                        R.color.random_bg6, R.color.random_bg7, R.color.random_bg8, R.color.random_bg9, R.color.random_bg10};
                Random rand = new Random();
                int defaultColor = colors[rand.nextInt(colors.length)];
                AvatarLoader.load(getApplicationContext(), likeViewHolder.binding.imgBackground, defaultColor);
            }
            likeViewHolder.binding.setUserInformation(items.get(position));
            likeViewHolder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
