/*
 * Lists the users returned by the Api's getOfferViewsDetail call for one id, 25 per page, and
 * shows a UserInformationDialogFragment for a tapped row. It works like ShareListActivity:
 * readExtras must accept the intent, loadComments subscribes one request at a time, handleResponse
 * merges pages into comments for the adapter's copy, and scrolling to the last row asks for the
 * next page until a short page arrives. The static hooks take the activity as their first
 * argument.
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
import com.quaridor.offerbox.databinding.ActivityViewsListBinding;
import com.quaridor.offerbox.databinding.ListItemUserBinding;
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

public class ViewsListActivity extends BaseActivity {

	private ActivityViewsListBinding binding;

	private ViewsAdapter adapter;

	/**
	 * Only 1 is accepted, both by readExtras and by buildRequest.
	 */
	private int type;
	private String id;

	/**
	 * All loaded pages in order; rows from later pages whose user id is already present are
	 * skipped.
	 */
	private List<Comment.UserInformation> comments;

	/**
	 * Assigned per request by loadComments and used as its in-flight check.
	 */
	Subscription subscription;

	/**
	 * Start index sent with the request; the scroll listener moves it to comments.size(), and 0
	 * makes the next response replace the list.
	 */
	int offset = 0;

	/**
	 * Set when the last page held fewer than 25 rows.
	 */
	private boolean  reachedEnd = false;

	private int totalViews;

	/**
	 * The keys "type", "id" and "total_views" must stay in step with readExtras.
	 */
	public static Intent newIntent(Context context, int type, String id,
								   int totalViews) {
		Intent intent = new Intent(context, ViewsListActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("id", id);
		intent.putExtra("total_views", totalViews);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_views_list);
		// A bad launch finishes without building the list or sending a request.
		if (!readExtras()) {
			finish();
		} else {

			comments = new ArrayList<Comment.UserInformation>();
			adapter = new ViewsAdapter(LayoutInflater.from(this));

			loadComments();

			setupList();
		}
	}

	private boolean readExtras() {

		type = getIntent().getIntExtra("type", -1);
		id = getIntent().getStringExtra("id");
		totalViews = getIntent().getIntExtra("total_views", 0);

		// True only for type 1 with a non-empty id; a missing type reads as -1.
		return type == 1 && !TextUtils.isEmpty(id);
	}

	final void loadComments() {
		// Requests never overlap: a call while the last subscription is still live does nothing.
		if (subscription == null || subscription.isUnsubscribed()) {
			Observable<Response<List<Comment.UserInformation>>> call = buildRequest();
			if (call != null) {
				// Hides the network-error layout only before any rows exist and while a network is
				// reported available.
				if (comments.isEmpty() && ActivityUtils.isNetworkAvailable(this)) {
					setLoading(false);
				}
				// The Subscription kept here is checked by the guard above and cancelled in
				// onDestroy.
				subscription = call.compose(new RetrofitTransformer()).
						doOnTerminate(ViewsListRefreshAction.create(this)).
						subscribe(ViewsListResponseHandler.create(this), ViewsListErrorHandler.create(this));
			}
		}
	}

	static void handleCompleted(ViewsListActivity activity) {
		// Unsubscribing is what reopens the loadComments guard for the next page.
		activity.subscription.unsubscribe();
	}

	/**
	 * A network error at offset 0 leaves the retry layout visible; at any later offset, or for
	 * other errors, the message is shown instead.
	 */
	static void handleError(ViewsListActivity activity, Throwable throwable) {
		activity.setLoading(false);
		if (activity.offset == 0 && RetrofitTransformer.isNetworkError(activity, throwable.getLocalizedMessage())) {
			activity.setLoading(true);
		} else {
			activity.showMessage(throwable.getMessage());
			throwable.printStackTrace();
		}
	}

	private Observable<Response<List<Comment.UserInformation>>> buildRequest() {

		Observable<Response<List<Comment.UserInformation>>> call = null;

		// For a type other than 1 no request is built and null comes back.
		if (type == 1) {

			Api api = getAppComponent().getApi();
			call = api
					.getOfferViewsDetail(
							new ViewsListRequest(type, id,  offset,25))
					.map(ViewsListResultMapper.getInstance());
		}
		return call;
	}

	static Response mapResponse(Response response) {
		return response;
	}

	/**
	 * Both layouts are hidden on every response; the list changes only when isFlag() is true.
	 */
	private void handleResponse(Response<List<Comment.UserInformation>> response) {
		setLoading(false);
		binding.progressLayout.setVisibility(View.GONE);

		if (response.isFlag()) {
			// 25 rows keeps paging on; for example 7 rows marks the end.
			reachedEnd = response.getData().size() < 25;

			if(offset == 0){
				comments.clear();
			}

			// The duplicate scan is a nested loop over the list, and an empty list takes the page
			// as is, duplicates within it included.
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
	 * true shows the network-error layout and false hides it, whatever the parameter's name says.
	 */
	private void setLoading(boolean showProgress) {
		binding.includeNetworkError.rootLayout.setVisibility(showProgress ? View.VISIBLE
				: View.GONE);
	}

	private void setupList() {
		binding.viewsList.setAdapter(adapter);

		final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		binding.viewsList.setLayoutManager(layoutManager);

		binding.viewsList.setItemAnimator(new DefaultItemAnimator());

		binding.viewsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// Holds a position, not a count: the index of the last visible row, or -1 if none.
				int visibleItemCount = layoutManager.findLastVisibleItemPosition();

				// For example 50 rows loaded and row 49 visible: offset becomes 50 and the third
				// page is requested, unless reachedEnd is set.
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

		binding.includeNetworkError.retryButton.setOnClickListener(ViewsListClickListener.create(this));
		binding.backButtonLayout.setOnClickListener(ViewsListSecondClickListener.create(this));
	}

	/**
	 * Re-sends the page at the current offset.
	 */
	static void handleRetryClick(ViewsListActivity activity, View view) {
		activity.loadComments();
	}

	static void handleBackClick(ViewsListActivity activity, View view) {
		activity.onBackPressed();
	}

	@Override
	public void onDestroy() {
		// Cancelling stops a pending request from calling back after destruction.
		if (subscription != null) {
			subscription.unsubscribe();
		}
		super.onDestroy();
	}

	static void onResponse(ViewsListActivity activity, Response response) {
		activity.handleResponse(response);
	}

	class ViewsAdapter extends RecyclerView.Adapter<ViewsViewHolder> {
		private LayoutInflater inflater;

		private List<Comment.UserInformation> items;

		public ViewsAdapter(LayoutInflater inflater) {
			this.inflater = inflater;
			this.items = new ArrayList<Comment.UserInformation>();
		}

		public void setItems(List<Comment.UserInformation> items) {
			// null leaves the current rows unchanged; otherwise the copy is replaced and the whole
			// list redrawn.
			if (items != null) {
				this.items.clear();
				this.items.addAll(items);
				notifyDataSetChanged();

			}
		}

		@Override
		public ViewsViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
			return createHolder(parent, viewType);
		}

		@Override
		public void onBindViewHolder(ViewsViewHolder holder, int position) {
			bindHolder(holder, position);
		}

		public ViewsViewHolder createHolder(ViewGroup parent,
											int viewType) {
			ListItemUserBinding binding = ListItemUserBinding.inflate(inflater,
					parent, false);
			return new ViewsViewHolder(binding);
		}

		public void bindHolder(ViewsViewHolder holder, int position) {
			// Empty attachment URLs get one of ten background colours, chosen again on every bind,
			// so a row's colour can differ after it scrolls back into view.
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

	class ViewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
		ListItemUserBinding binding;

		public ViewsViewHolder(ListItemUserBinding binding) {
			super(binding.getRoot());
			this.binding = binding;

			this.binding.getRoot().setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			int position = getAdapterPosition();
			// A holder without a current adapter position ignores the tap.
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

			// The copied fields travel to the dialog as a Parceler-wrapped bundle argument.
			UserInformationDialogFragment userInformationDialogFragment = new UserInformationDialogFragment();
			Bundle bundle = new Bundle();
			Parcelable itemParcelable = Parcels.wrap(item);
			bundle.putParcelable("extra_user_information",itemParcelable);
			userInformationDialogFragment.setArguments(bundle);
			userInformationDialogFragment.show(getSupportFragmentManager(),null);
		}
	}

}
