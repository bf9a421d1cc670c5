/*
 * Loads the comments of one offer page by page into a list held newest first, and lets the user
 * post, retry, edit and delete their own comments and like the offer. Posts, likes and deletes
 * change the rows and counts at once, then undo or reload when the server refuses. Page loads go
 * through the single subscription field so only one runs at a time, while posts, likes, deletes
 * and full reloads go to the shared subscriptions. The static on... methods take the activity as
 * their first argument and are called by the helper handlers the chains are built with.
 */
package com.quaridor.offerbox.ui.action;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityCommentBinding;
import com.quaridor.offerbox.databinding.CommentListItemBinding;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.model.Comment;
import com.quaridor.offerbox.provider.model.CommentListRequest;
import com.quaridor.offerbox.provider.model.CommentRequest;
import com.quaridor.offerbox.provider.model.EditCommentRequest;
import com.quaridor.offerbox.provider.model.LikeDislikeRequest;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.RetrofitTransformer;
import com.quaridor.offerbox.utils.SoundPlayer;
import com.quaridor.offerbox.utils.TickTimer;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Comments of one item (type 1 = offer), 25 per page, newest at the bottom next to the input.
 * Own comments can be edited and deleted from their row menu; the like state can be toggled from
 * the header. Back returns result code 2 with the final count, the edited flag and the like state.
 */
public class CommentActivity extends BaseActivity {

    /**
     * Id of the item whose comments are on screen while the screen is resumed, else null. The push
     * service drops comment notifications for this id.
     */
    public static String currentId;

    /**
     * Also the end test: a page shorter than 25 means no older comments remain, so a page of 10
     * sets endReached.
     */
    private static final int PAGE_SIZE = 25;
    /**
     * onActivityResult matches this code to accept an edited comment.
     */
    private static final int REQUEST_EDIT_COMMENT = 3;

    @Inject
    Api api;
    @Inject
    SoundPlayer settings;
    @Inject
    SessionManager localStore;

    ActivityCommentBinding binding;
    CommentAdapter adapter;
    /**
     * Index 0 is the newest comment; new own comments are inserted there, and older pages are
     * appended at the end.
     */
    final List<Comment> comments = new ArrayList<>();
    /**
     * The page load in flight, if any; loadComments returns early while it is still subscribed.
     */
    Subscription subscription;
    /**
     * Row index of the comment being edited, with -1 for none; onActivityResult checks it against
     * the list bounds before use.
     */
    int editPosition = -1;
    /**
     * Server offset of the next page: comments.size() when scrolling for older comments, and 0 for
     * the first page or a retry.
     */
    int offset = 0;
    /**
     * Set once a short page arrives; it stops the scroll listener from asking for more.
     */
    boolean endReached = false;

    private int type;
    private String itemId;
    private int totalComments;
    private boolean isLiked;
    private int totalLikes;
    private boolean isCommentEnabled;
    private boolean isLikeEnabled;
    private boolean isCommentEdited = false;
    private String highlightCommentId;

    /**
     * Registered only between onResume and onPause, and it reloads only when the broadcast's id is
     * this screen's item.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (itemId.equals(intent.getStringExtra("id"))) {
                highlightCommentId = intent.getStringExtra("extra_highlight_comment_id");
                reloadComments();
            }
        }
    };

    public static Intent newIntent(Context context, int type, String id, int totalComments, boolean isLiked,
                                   int totalLikes, boolean isCommentEnabled, boolean isLikeEnabled) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("total_comments", totalComments);
        intent.putExtra("is_liked", isLiked);
        intent.putExtra("total_likes", totalLikes);
        intent.putExtra("is_comment_enabled", isCommentEnabled);
        intent.putExtra("is_like_enabled", isLikeEnabled);
        return intent;
    }

    @Override
    protected void initViews() {
        // Fills the @Inject fields api, settings and localStore.
        getDataProvider().injectComment(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment);
        // A missing type gives -1, which fails the check below and closes the screen.
        this.type = getIntent().getIntExtra("type", -1);
        this.itemId = getIntent().getStringExtra("id");
        // Only type 1 (offer) has a comment endpoint.
        if (type != 1 || TextUtils.isEmpty(itemId)) {
            finish();
            return;
        }
        // A push opens the screen with type and id only: comments and likes stay enabled and
        // the counts come from the loaded list.
        this.totalComments = getIntent().getIntExtra("total_comments", 0);
        this.isLiked = getIntent().getBooleanExtra("is_liked", false);
        this.totalLikes = getIntent().getIntExtra("total_likes", 0);
        this.isCommentEnabled = getIntent().getBooleanExtra("is_comment_enabled", true);
        this.isLikeEnabled = getIntent().getBooleanExtra("is_like_enabled", true);
        this.highlightCommentId = getIntent().getStringExtra("extra_highlight_comment_id");

        adapter = new CommentAdapter(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The list holds newest first; the reversed layout puts the newest next to the input.
        layoutManager.setReverseLayout(true);
        binding.comments.setLayoutManager(layoutManager);
        binding.comments.setAdapter(adapter);
        binding.comments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The last adapter position is the oldest comment held: fetch the older page.
                if (!comments.isEmpty() && layoutManager.findLastVisibleItemPosition() == comments.size() - 1
                        && !endReached) {
                    // For example, with 25 comments held, reaching position 24 asks for offset 25;
                    // the guard in loadComments drops repeat calls while that page loads.
                    offset = comments.size();
                    loadComments();
                }
            }
        });

        // With comments disabled, the input row is hidden and the list is read-only.
        binding.setCommentMode(isCommentEnabled ? 1 : 0);
        binding.layoutNewComment.setVisibility(isCommentEnabled ? View.VISIBLE : View.GONE);
        binding.btnSendComment.setOnClickListener(CommentClickListener.create(this));
        binding.likesNext.setOnClickListener(CommentClickListener2.create(this));
        binding.imgCommentUser.setOnClickListener(CommentSecondClickListener.create(this));
        binding.layoutNetworkError.retryButton.setOnClickListener(CommentThirdClickListener.create(this));
        binding.layoutTitleComments.setOnClickListener(CommentFourthClickListener.create(this));
        // Shows the like count passed by the caller before any network reply arrives.
        updateLikeState();
        loadComments();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on resume and cleared on pause, so it names this item only while the screen is in
        // front.
        currentId = itemId;
        registerReceiver(refreshReceiver, new IntentFilter("notif_refresh_comments"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        currentId = null;
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, which happens when onCreate finished early.
        try {
            unregisterReceiver(refreshReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Only the page load lives in this field; the other calls are kept in subscriptions.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("result_total_comments", totalComments);
        intent.putExtra("result_is_comment_edited", isCommentEdited);
        intent.putExtra("result_is_liked", isLiked);
        // The result is always code 2 with all three values, whether or not anything changed.
        setResult(2, intent);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_COMMENT && resultCode == RESULT_OK && data != null) {
            Comment edited = (Comment) Parcels.unwrap(data.getParcelableExtra("result_comment"));
            if (edited != null && editPosition >= 0 && editPosition < comments.size()) {
                // The edited comment replaces its row in place, keeping its position in the list.
                comments.set(editPosition, edited);
                adapter.notifyItemChanged(editPosition);
                isCommentEdited = true;
            }
        }
    }

    // ---- loading

    final void loadComments() {
        // One page request at a time; onRefresh reopens the guard.
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }
        binding.layoutNetworkError.rootLayout.setVisibility(View.GONE);
        // The full-screen progress shows only for a first load with a network, so paging loads do
        // not cover the list.
        if (comments.isEmpty() && ActivityUtils.isNetworkAvailable(this)) {
            binding.layoutProgress.setVisibility(View.VISIBLE);
        }
        subscription = api.getOfferCommentsDetail(new CommentListRequest(type, itemId, offset, PAGE_SIZE))
                .compose(new RetrofitTransformer<>())
                .doOnTerminate(CommentRefreshAction.create(this))
                .subscribe(CommentResponseHandler.create(this), CommentErrorHandler.create(this));
    }

    /**
     * Reloads the newest page in place, e.g. when a push reports a new comment.
     */
    final void reloadComments() {
        binding.layoutProgress.setVisibility(View.VISIBLE);
        // The limit covers every row already held, so 60 held comments refetch 60 from offset 0
        // and none drop out of view. This call is not stored in subscription, so it runs alongside
        // a page load.
        subscriptions.add(api.getOfferCommentsDetail(new CommentListRequest(type, itemId, 0,
                Math.max(PAGE_SIZE, comments.size())))
                .compose(new RetrofitTransformer<>())
                .doOnTerminate(CommentReloadAction.create(this))
                .subscribe(CommentUpdateHandler.create(this), CommentErrorLogHandler.create(this)));
    }

    static void onRefresh(CommentActivity activity) {
        activity.binding.layoutProgress.setVisibility(View.GONE);
        // Unsubscribing makes isUnsubscribed true, which lets the next loadComments through.
        activity.subscription.unsubscribe();
    }

    static void onReload(CommentActivity activity) {
        activity.binding.layoutProgress.setVisibility(View.GONE);
    }

    static void onResponse(CommentActivity activity, Response response) {
        if (!response.isFlag()) {
            activity.showMessage(response.getMessage());
            return;
        }
        // Before the page is merged, a flag of false has already shown the server's message and
        // left the list as it was.
        List<Comment> page = (List<Comment>) response.getData();
        activity.endReached = page.size() < PAGE_SIZE;
        if (activity.offset == 0) {
            // Own comments still on their way keep their rows.
            for (int i = activity.comments.size() - 1; i >= 0; i--) {
                Comment kept = activity.comments.get(i);
                if (!kept.isProgressPending() && !kept.isProgressFailed()) {
                    activity.comments.remove(i);
                }
            }
        }
        for (Comment comment : page) {
            // Rows whose id is already present are skipped, so overlapping pages add no
            // duplicates.
            if (activity.indexOf(comment.getCommentId()) < 0) {
                activity.comments.add(comment);
            }
        }
        // The server count may be newer than the one the caller passed.
        if (activity.endReached && activity.comments.size() > activity.totalComments) {
            activity.totalComments = activity.comments.size();
        }
        activity.onCommentsChanged();
    }

    static void onUpdate(CommentActivity activity, Response response) {
        if (!response.isFlag()) {
            return;
        }
        List<Comment> page = (List<Comment>) response.getData();
        // Own comments still on their way keep their rows.
        List<Comment> pending = new ArrayList<>();
        for (Comment comment : activity.comments) {
            if (comment.isProgressPending() || comment.isProgressFailed()) {
                pending.add(comment);
            }
        }
        // The held rows are rebuilt as pending or failed own comments first, then the fresh page,
        // so unsent comments stay nearest the input.
        activity.comments.clear();
        activity.comments.addAll(pending);
        for (Comment comment : page) {
            if (activity.indexOf(comment.getCommentId()) < 0) {
                activity.comments.add(comment);
            }
        }
        // Paging restarts from the top after a reload.
        activity.offset = 0;
        activity.endReached = page.size() < PAGE_SIZE;
        activity.onCommentsChanged();
    }

    /**
     * Only a first-page network error shows the retry layout; other errors show the message.
     */
    static void onError(CommentActivity activity, Throwable throwable) {
        if (activity.offset == 0 && activity.comments.isEmpty()
                && RetrofitTransformer.isNetworkError(activity, throwable.getLocalizedMessage())) {
            activity.binding.layoutNetworkError.rootLayout.setVisibility(View.VISIBLE);
        } else {
            activity.showMessage(throwable.getLocalizedMessage());
        }
        throwable.printStackTrace();
    }

    static void onErrorLog(CommentActivity activity, Throwable throwable) {
        // A failed reload keeps the current list and only logs the error.
        throwable.printStackTrace();
    }

    final void onCommentsChanged() {
        adapter.notifyDataSetChanged();
        binding.emptyCommentsLayout.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        // The highlight id is cleared once its row is found, so later updates do not jump again;
        // if it is not loaded yet, it waits for a later page.
        if (!TextUtils.isEmpty(highlightCommentId)) {
            int position = indexOf(highlightCommentId);
            if (position >= 0) {
                binding.comments.scrollToPosition(position);
                highlightCommentId = null;
            }
        }
    }

    /**
     * Linear search by comment id. Rows without an id never match, and -1 means the id is absent.
     */
    final int indexOf(String commentId) {
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getCommentId() != null && comments.get(i).getCommentId().equals(commentId)) {
                return i;
            }
        }
        return -1;
    }

    // ---- clicks

    /**
     * Send button: the comment is shown at once as pending and posted with its own id, so a retry
     * after a failure cannot post it twice.
     */
    static void handleClick(CommentActivity activity, View view) {
        // Text that is only whitespace is rejected before any row is made.
        String text = activity.binding.etNewComment.getText().toString().trim();
        if (text.isEmpty()) {
            activity.showSnackbarRes(R.string.enter_your_comment);
            return;
        }
        User user = activity.localStore.getUser();
        Comment comment = new Comment(text, TickTimer.currentTime(), new Comment.UserInformation(user.getId(),
                user.getFullName(), user.getAttachmentUrl(), user.getStatus()), true);
        activity.binding.etNewComment.setText("");
        activity.comments.add(0, comment);
        activity.onCommentsChanged();
        // Position 0 sits next to the input in the reversed layout, so the new comment comes into
        // view.
        activity.binding.comments.scrollToPosition(0);
        activity.postComment(comment);
    }

    final void postComment(Comment comment) {
        // Both flags are reset so a retry from a failed row shows as pending again.
        comment.setProgressPending(true);
        comment.setProgressFailed(false);
        subscriptions.add(api.commentOffer(new CommentRequest(type, itemId, comment.getComment(), comment.getCommentId()))
                .compose(new RetrofitTransformer<>())
                .subscribe(CommentResponseWithCommentHandler.create(this, comment),
                        CommentErrorWithCommentHandler.create(this, comment)));
    }

    static void onResponseWithComment(CommentActivity activity, Comment comment, Response response) {
        // The count rises only once the server accepts the comment.
        if (response.isFlag()) {
            comment.setProgressPending(false);
            activity.totalComments++;
            activity.settings.playComment();
            // The row is found by id because other rows may have moved it since the post began.
            int position = activity.indexOf(comment.getCommentId());
            if (position >= 0) {
                activity.adapter.notifyItemChanged(position);
            }
        } else {
            // A refusal is handled exactly like a network error.
            onErrorWithComment(activity, comment, new Exception(response.getMessage()));
        }
    }

    static void onErrorWithComment(CommentActivity activity, Comment comment, Throwable throwable) {
        comment.setProgressPending(false);
        // The row stays in the list marked failed; its status text sends it again.
        comment.setProgressFailed(true);
        int position = activity.indexOf(comment.getCommentId());
        if (position >= 0) {
            activity.adapter.notifyItemChanged(position);
        }
        activity.showMessage(throwable.getLocalizedMessage());
    }

    /**
     * Likes row: opens who liked the item.
     */
    static void onFirstClick(CommentActivity activity, View view) {
        // Passes the current like count, which may already include this screen's own toggle.
        activity.startActivity(LikesListActivity.newIntent(activity, activity.type, activity.itemId,
                activity.totalLikes, true));
    }

    /**
     * Like icon: toggles at once; onResult/onThrowable put it back when the server refuses.
     */
    static void onSecondClick(CommentActivity activity, View view) {
        // With likes disabled, the icon does nothing and no request is sent.
        if (!activity.isLikeEnabled) {
            return;
        }
        activity.toggleLike();
        if (activity.isLiked) {
            // The sound plays only when the toggle turns the like on.
            activity.settings.playLike();
        }
        activity.subscriptions.add(activity.api.likeDislikeOffer(new LikeDislikeRequest(activity.type, activity.itemId))
                .compose(new RetrofitTransformer<>())
                .map(CommentResultMapper.getInstance())
                .subscribe(CommentBooleanHandler.create(activity), CommentThrowableHandler.create(activity)));
    }

    static void onThirdClick(CommentActivity activity, View view) {
        // Retry starts again from the first page.
        activity.offset = 0;
        activity.loadComments();
    }

    static void onFourthClick(CommentActivity activity, View view) {
        // The title row acts as back, so it also returns the result.
        activity.onBackPressed();
    }

    final void toggleLike() {
        isLiked = !isLiked;
        // For example, a liked item with 5 likes becomes unliked with 4; calling this twice
        // restores both values.
        totalLikes += isLiked ? 1 : -1;
        updateLikeState();
    }

    final void updateLikeState() {
        binding.setLiked(isLiked);
        binding.tvCommentUser.setText(ActivityUtils.formatCount(totalLikes) + " " + getString(R.string.label_likes));
        // Forces the binding to apply now, so the icon and count change on this frame.
        binding.executePendingBindings();
    }

    static Boolean mapResult(Response response) {
        return response.isFlag();
    }

    static void onResult(CommentActivity activity, Boolean liked) {
        // A refused request flips the like back, undoing the change made at the tap.
        if (!liked) {
            activity.toggleLike();
        }
    }

    static void onThrowable(CommentActivity activity, Throwable throwable) {
        // Any error also undoes the change made at the tap.
        activity.toggleLike();
        activity.showMessage(throwable.getLocalizedMessage());
    }

    // ---- edit / delete (row menu, CommentMenuListener)

    final void editComment(Comment comment) {
        // The result comes back through onActivityResult under REQUEST_EDIT_COMMENT.
        startActivityForResult(EditCommentActivity.newIntent(this, comment, type), REQUEST_EDIT_COMMENT);
    }

    final void deleteComment(Comment comment) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.action_delete)
                .setPositiveButton(R.string.action_delete, CommentDialogClickListener.create(this, comment))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    static void onDialogClick(CommentActivity activity, Comment comment, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The row goes and the count drops before the server answers; the count never goes below
        // 0. The request is sent even when the row is no longer in the list.
        int position = activity.indexOf(comment.getCommentId());
        if (position >= 0) {
            activity.comments.remove(position);
            activity.totalComments = Math.max(0, activity.totalComments - 1);
            activity.onCommentsChanged();
        }
        activity.subscriptions.add(activity.api.deleteComment(new EditCommentRequest(activity.type,
                comment.getCommentId(), comment.getComment()))
                .compose(new RetrofitTransformer<>())
                .map(CommentDeleteMapper.getInstance())
                .subscribe(CommentSuccessHandler.create(activity), CommentFailureHandler.create(activity)));
    }

    static Response mapDelete(Response response) {
        // Passes the reply through unchanged so onSuccess can read its flag.
        return response;
    }

    /**
     * The row went away before the call; a refusal brings the list back from the server.
     */
    static void onSuccess(CommentActivity activity, Response response) {
        if (!response.isFlag()) {
            onFailure(activity, new Exception(response.getMessage()));
        }
    }

    static void onFailure(CommentActivity activity, Throwable throwable) {
        // Gives back the count taken at deletion, and the reload brings back the row if the server
        // still has it.
        activity.totalComments++;
        activity.showMessage(throwable.getLocalizedMessage());
        activity.reloadComments();
    }

    final boolean isOwn(Comment comment) {
        User user = localStore.getUser();
        // A missing user, user information or user id all count as not own.
        return user != null && comment.getUserInformation() != null
                && user.getId() != null && user.getId().equals(comment.getUserInformation().getUserId());
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        final CommentListItemBinding binding;

        CommentViewHolder(CommentListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class CommentAdapter extends RecyclerView.Adapter<CommentViewHolder> {
        final CommentActivity activity;

        CommentAdapter(CommentActivity activity) {
            this.activity = activity;
        }

        @Override
        public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommentViewHolder(CommentListItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        }

        @Override
        public void onBindViewHolder(final CommentViewHolder holder, int position) {
            final Comment comment = activity.comments.get(position);
            holder.binding.setComment(comment);
            holder.binding.setOwn(activity.isOwn(comment));
            holder.binding.executePendingBindings();
            // The icon shows only for own, posted comments: it opens edit/delete.
            holder.binding.errorIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupMenu menu = new PopupMenu(activity, view);
                    menu.inflate(R.menu.menu_comment);
                    menu.setOnMenuItemClickListener(new CommentMenuListener(CommentAdapter.this,
                            holder.getAdapterPosition(), comment));
                    menu.show();
                }
            });
            // The status text shows only for own comments that failed: tapping sends again.
            holder.binding.statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.postComment(comment);
                    // Redraws the row so it shows as pending at once.
                    notifyItemChanged(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return activity.comments.size();
        }
    }
}
