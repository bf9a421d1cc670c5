/*
 * Shows a paged list of users fetched by the Api's getOfferShareDetail call for one id, and opens
 * a UserInformationDialogFragment when a row is tapped. onCreate checks the launch extras, then
 * loadComments requests 25 rows from offset through RetrofitTransformer, subscribing callback
 * objects built from this activity. The static hooks take the activity as their first argument.
 * handleResponse merges each page into comments, the adapter shows a copy, and scrolling to the
 * last row asks for the next page until a page shorter than 25 sets reachedEnd.
 */
package com.quaridor.offerbox.ui.action;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ListItemUserBinding;
import com.quaridor.offerbox.databinding.ShareListActivityBinding;
import com.quaridor.offerbox.provider.model.Comment;
import com.quaridor.offerbox.provider.model.UserInformation;
import com.quaridor.offerbox.provider.model.ViewsListRequest;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.ui.user.UserInformationDialogFragment;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.AvatarLoader;
import com.quaridor.offerbox.utils.RetrofitTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscription;

public class ShareListActivity extends BaseActivity {

    private ShareListActivityBinding binding;

    private ShareAdapter adapter;

    /**
     * Must be 1: readExtras rejects any other value and buildRequest builds a request only for 1.
     */
    private int type;
    private String id;

    /**
     * Rows from all loaded pages; rows from later pages whose user id is already present are
     * skipped, and the adapter displays a copy.
     */
    private List<Comment.UserInformation> comments;

    /**
     * Set by loadComments; while it is still subscribed, loadComments starts nothing, so page
     * requests don't overlap.
     */
    Subscription subscription;

    /**
     * Position of the first row to request. 0 is the first page, whose response also clears the
     * list; the scroll listener sets it to comments.size().
     */
    int offset = 0;

    /**
     * True once a page returns fewer than 25 rows; the scroll listener then stops loading.
     */
    private boolean  reachedEnd = false;

    private int totalShares;

    /**
     * The extra keys "type", "id" and "total_shares" must match the keys that readExtras
     * reads back.
     */
    public static Intent newIntent(Context context, int type, String id,
                                   int totalShares) {
        Intent intent = new Intent(context, ShareListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("total_shares", totalShares);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_share_list);
        // readExtras reads and checks the extras. A bad launch finishes before the list,
        // adapter or request are created.
        if (!readExtras()) {
            finish();
        } else {

            comments = new ArrayList<Comment.UserInformation>();
            adapter = new ShareAdapter(LayoutInflater.from(this));

            loadComments();

            setupList();
        }
    }

    private boolean readExtras() {

        // A missing extra gives -1, which fails the type check below.
        type = getIntent().getIntExtra("type", -1);
        id = getIntent().getStringExtra("id");
        totalShares = getIntent().getIntExtra("total_shares", 0);

        // For example type 2, or a null or empty id, returns false and onCreate finishes.
        return type == 1 && !TextUtils.isEmpty(id);
    }

    final void loadComments() {
        // The guard drops calls made while a request is still subscribed, such as repeated scroll
        // events or a retry tap during a load.
        if (subscription == null || subscription.isUnsubscribed()) {
            Observable<Response<List<Comment.UserInformation>>> call = buildRequest();
            if (call != null) {
                // setLoading(false) hides the network-error layout; that happens here only while
                // no rows are loaded and a network is available.
                if (comments.isEmpty() && ActivityUtils.isNetworkAvailable(this)) {
                    setLoading(false);
                }
                // The transformer is applied first, then the terminate action, then the response
                // and error callbacks; the returned Subscription is what the guard above checks.
                subscription = call.compose(new RetrofitTransformer()).
                        doOnTerminate(ShareListRefreshAction.create(this)).
                        subscribe(ShareListResponseHandler.create(this), ShareListErrorHandler.create(this));
            }
        }
    }

    /**
     * Unsubscribing marks the request finished, which lets the guard in loadComments start the
     * next one.
     */
    static void handleCompleted(ShareListActivity activity) {
        activity.subscription.unsubscribe();
    }

    /**
     * The error layout is hidden first and shown again only for a network error on the first page
     * (offset 0), where retry can reload it; any other error is shown as a message and its stack
     * trace printed.
     */
    static void handleError(ShareListActivity activity, Throwable throwable) {
        activity.setLoading(false);
        if (activity.offset == 0 && RetrofitTransformer.isNetworkError(activity, throwable.getLocalizedMessage())) {
            activity.setLoading(true);
        } else {
            activity.showMessage(throwable.getMessage());
            throwable.printStackTrace();
        }
    }

    /**
     * One page is 25 rows from offset; any type but 1 gives null, and loadComments then sends
     * nothing.
     */
    private Observable<Response<List<Comment.UserInformation>>> buildRequest() {

        Observable<Response<List<Comment.UserInformation>>> call = null;

        if (type == 1) {

            Api api = getAppComponent().getApi();
            call = api
                    .getOfferShareDetail(
                            new ViewsListRequest(type, id,  offset,25))
                    .map(ShareListResultMapper.getInstance());
        }
        return call;
    }

    static Response mapResponse(Response response) {
        return response;
    }

    /**
     * Hides the error and progress layouts on every response, but changes the list only when
     * isFlag() is true.
     */
    private void handleResponse(Response<List<Comment.UserInformation>> response) {
        setLoading(false);
        binding.layoutProgress.setVisibility(View.GONE);

        if (response.isFlag()) {
            // For example a page of 25 rows leaves paging on, while 12 rows sets reachedEnd.
            reachedEnd = response.getData().size() < 25;

            // An offset-0 response, from the first load or a retry, replaces the list instead of
            // appending to it.
            if(offset == 0){
                comments.clear();
            }

            // Each incoming row is checked against every row in the list, so a page costs rows
            // times list size comparisons; an empty list takes the page whole, without checking it
            // against itself.
            if(!comments.isEmpty()){
                // skip users that are already in the list
                for (Comment.UserInformation comment : response.getData()){
                    boolean isDuplicate = false;
                    for(Comment.UserInformation commentInList : comments){
                        if(comment.getUserId().equals(commentInList.getUserId())){
                            isDuplicate = true;
                            break;
                        }
                    }
                    if(!isDuplicate)
                        comments.add(comment);
                }
            }else{
                comments.addAll(response.getData());
            }

            adapter.setItems(comments);
        }
    }

    /**
     * Despite the parameter name, true shows the network-error layout and false hides it.
     */
    private void setLoading(boolean showProgress) {
        binding.layoutNetworkError.rootLayout.setVisibility(showProgress ? View.VISIBLE
                : View.GONE);
    }

    private void setupList() {
        binding.shares.setAdapter(adapter);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.shares.setLayoutManager(layoutManager);

        binding.shares.setItemAnimator(new DefaultItemAnimator());

        binding.shares.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This is the adapter position of the last visible row, not a count, or -1
                // (RecyclerView.NO_POSITION) when none is visible.
                int visibleItemCount = layoutManager.findLastVisibleItemPosition();

                // With 25 rows loaded, position 24 on screen sets offset to 25 and requests the
                // next page; repeats while that request runs are dropped by loadComments.
                if(visibleItemCount==comments.size()-1 && !reachedEnd){
                    offset = comments.size();
                    loadComments();
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        binding.layoutNetworkError.retryButton.setOnClickListener(ShareListClickListener.create(this));
        binding.back.setOnClickListener(ShareListSecondClickListener.create(this));
    }

    /**
     * Retries with the current offset, so a failed first page is asked for again from 0.
     */
    static void handleRetryClick(ShareListActivity activity, View view) {
        activity.loadComments();
    }

    static void handleBackClick(ShareListActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Unsubscribing here keeps a pending request from calling back into the destroyed activity.
     */
    @Override
    public void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    static void onResponse(ShareListActivity activity, Response response) {
        activity.handleResponse(response);
    }

    class ShareAdapter extends RecyclerView.Adapter<ShareViewHolder> {
        private LayoutInflater inflater;

        private List<Comment.UserInformation> items;

        public ShareAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
            this.items = new ArrayList<Comment.UserInformation>();
        }

        public void setItems(List<Comment.UserInformation> items) {
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();

            }
        }

        @Override
        public ShareViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ShareViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        public ShareViewHolder createHolder(ViewGroup parent,
                                              int viewType) {
            ListItemUserBinding binding = ListItemUserBinding.inflate(inflater,
                    parent, false);
            return new ShareViewHolder(binding);
        }

        public void bindHolder(ShareViewHolder holder, int position) {
            // A row with an empty attachment URL gets a random background from the ten colours
            // below; getAttachmentUrl must not be null. The pick is made on each bind, so the
            // colour can change when a row is rebound.
            if(items.get(position).getAttachmentUrl().equalsIgnoreCase("")) {

                int[] colors = {
                        R.color.random_bg1, R.color.random_bg2,
                        R.color.random_bg3, R.color.random_bg4,
                        R.color.random_bg5, R.color.random_bg6,
                        R.color.random_bg7, R.color.random_bg8,
                        R.color.random_bg9, R.color.random_bg10};

                int colorRes = colors[new Random().nextInt(colors.length)];

                AvatarLoader.load(getApplicationContext(), holder.binding.imgBackground,
                        colorRes);
            }

            holder.binding.setUserInformation(items.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    class ShareViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ListItemUserBinding binding;

        public ShareViewHolder(ListItemUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder has no current adapter position, for example while its
            // data is changing, and the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Comment.UserInformation userInformation = adapter.items.get(position);

            UserInformation item = new UserInformation();
            item.setStatus(userInformation.getStatus());
            item.setName(userInformation.getName());
            item.setAttachmentUrl(userInformation.getAttachmentUrl());
            item.setUserId(userInformation.getUserId());
            item.setRegisteredOn(userInformation.getRegisteredOn());

            UserInformationDialogFragment userInformationDialogFragment = new UserInformationDialogFragment();
            Bundle bundle = new Bundle();
            Parcelable itemParcelable = Parcels.wrap(item);
            bundle.putParcelable("extra_user_information",itemParcelable);
            userInformationDialogFragment.setArguments(bundle);
            userInformationDialogFragment.show(getSupportFragmentManager(),null);
        }
    }

}
