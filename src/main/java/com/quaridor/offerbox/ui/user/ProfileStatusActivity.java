/*
 * Shows the signed-in user's status alongside a list of the available statuses from the server,
 * caching that list through StatusRepository. When loading fails with the app's network error
 * message, the cached list is shown instead. Tapping a row sends that status to the server; on
 * success the user is updated, saved and rebound, and the list is reloaded. Tapping the status
 * icon opens EditStatusActivity with request code 12, and pressing back saves the user and returns
 * it with result code 12.
 */
package com.quaridor.offerbox.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ListItemStatusBinding;
import com.quaridor.offerbox.databinding.ProfileStatusBinding;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.dao.StatusRepository;
import com.quaridor.offerbox.provider.model.Status;
import com.quaridor.offerbox.provider.model.StatusRequest;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.utils.RetrofitTransformer;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ProfileStatusActivity extends BaseActivity {

    ProfileStatusBinding binding;

    @Inject
    Api api;

    @Inject
    SessionManager userStore;

    @Inject
    StatusRepository statusStore;

    List<Status> statuses;
    User user;

    StatusAdapter adapter;

    @Override
    protected void initViews() {
        // Without a data provider nothing can be injected, so the activity closes before userStore
        // is used.
        if (getDataProvider() == null) {
            finish();
            return;
        }

        getDataProvider().injectProfileStatus(this);

        user = userStore.getUser();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_status);
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.titleText.setText(R.string.title_my_status);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new StatusAdapter(LayoutInflater.from(this));
        binding.recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        binding.setUser(user);

        loadStatuses();
        setupListeners();
    }

    final void loadStatuses() {
        subscriptions.add(getAppComponent().getApi().getStatusList()
                .compose(new RetrofitTransformer<>())
                .doAfterTerminate(ProfileStatusCompleteAction.create(this))
                .subscribe(ProfileStatusResponseAction.create(this), ProfileStatusFailureAction.create(this)));
    }

    /**
     * Only a reply with its flag set and data present replaces the list and updates the cache;
     * otherwise the current rows stay.
     */
    void onStatusesLoaded(Response<List<Status>> response) {
        if(response.isFlag() && response.getData() != null) {
            statuses = response.getData();
            adapter.setItems(statuses);
            statusStore.saveStatuses(statuses);
        }
    }

    void onLoadError(Throwable throwable) {
        // Offline: fall back to the cached statuses
        if (getString(R.string.msg_network_error).equals(throwable.getLocalizedMessage())) {
            statuses = statusStore.getStatuses();
            adapter.setItems(statuses);
        } else {
            throwable.printStackTrace();
            showSnackbar(throwable.getLocalizedMessage());
        }
    }

    private void setupListeners() {
        binding.statusIcon.setOnClickListener(ProfileStatusClickListener.create(this));
    }

    void onStatusClicked(View view) {
            Intent intent = new Intent(this, EditStatusActivity.class);
            intent.putExtra("extra_status_list", Parcels.wrap(statuses));
            startActivityForResult(intent, 12);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // EditStatusActivity is expected to answer with result code 61 and the chosen status
        // parceled under "extra_result_from_edit_status". The list is reloaded so the row
        // highlight follows the new status id.
        if (requestCode == 12 && resultCode == 61 && data != null) {
            Status status = Parcels.unwrap(data.getParcelableExtra("extra_result_from_edit_status"));
            if (status != null) {
                user.setStatusId(status.getStatusId());
                user.setStatus(status.getStatus());
                user.setStatusUpdatedOn(status.getStatusUpdatedOn());
                binding.setUser(user);
                loadStatuses();
            }
        }
    }

    private void updateStatus(Status status) {
        Observable<Response<Status>> request = buildStatusRequest(status);
        if (request != null) {
            subscriptions.add(request
                    .compose(new RetrofitTransformer<>())
                    .subscribe(ProfileStatusOkResponseAction.create(this), ProfileStatusUpdateErrorAction.create(this)));
        }
    }

    /**
     * Copies the server's status into the user, persists the user and the status, and rebinds at
     * once. notifyDataSetChanged repaints the highlight on the current rows before the reload
     * finishes.
     */
    void onStatusSaved(Response<Status> response) {
        if (response.isFlag()) {
            Status result = new Status();
            result = response.getData();
            user.setStatusId(result.getStatusId());
            user.setStatus(result.getStatus());
            user.setStatusUpdatedOn(result.getStatusUpdatedOn());
            userStore.saveUser(user);
            binding.setUser(user);
            binding.executePendingBindings();
            statusStore.saveStatus(result);
            loadStatuses();
            adapter.notifyDataSetChanged();
        }
    }

    private Observable<Response<Status>> buildStatusRequest(Status status) {
        return api.setStatus(new StatusRequest(status.getStatusId(), status.getStatus()))
                .map(ProfileStatusResultFunc.getInstance());
    }

    /**
     * Returns its argument unchanged.
     */
    static Response<Status> extractResult(Response<Status> response) {
        return response;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns false even after handling the home button.
        return false;
    }

    /**
     * With a user present, the user is saved and returned in the result under
     * "extra_result_form_profile_status_activity" with result code 12. Without one, the activity
     * closes with no result set.
     */
    @Override
    public void onBackPressed() {
        if (user != null) {
            userStore.saveUser(user);
            Intent data = new Intent();
            data.putExtra("extra_result_form_profile_status_activity", Parcels.wrap(user));
            setResult(12, data);
        }

        finish();
    }

    /**
     * Holds its own copy of the list, so later changes to the activity's statuses list do not
     * reach the rows until setItems is called again.
     */
    class StatusAdapter extends RecyclerView.Adapter<StatusViewHolder> {
        private LayoutInflater inflater;
        private List<Status> items = new ArrayList<>();

        public StatusAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public int getItemViewType(int position) {
            // Null entries get type 0 and others type 1, but onCreateViewHolder builds the same
            // holder for both.
            return items.get(position) != null ? 1 : 0;
        }

        public void setItems(List<Status> items) {
            this.items.clear();
            if (items != null)
                this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StatusViewHolder(ListItemStatusBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(StatusViewHolder holder, int position) {
            Status status = items.get(position);
            holder.binding.setStatus(status);

            // Highlight the user's current status
            if(status.getStatusId().equalsIgnoreCase(user.getStatusId())){
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.primary_color));
            }else{
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.market_description));
            }

            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    class StatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ListItemStatusBinding binding;

        public StatusViewHolder(ListItemStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
        }

        /**
         * The adapter position indexes the activity's statuses list. This works because every
         * setItems call in this class is given that same list.
         */
        @Override
        public void onClick(View v) {
            int index = getAdapterPosition();
            // NO_POSITION is reported while the row is being laid out or removed, and the tap is
            // then ignored.
            if (index == RecyclerView.NO_POSITION) return;
            Status item = statuses.get(index);
            updateStatus(item);
        }
    }
}
