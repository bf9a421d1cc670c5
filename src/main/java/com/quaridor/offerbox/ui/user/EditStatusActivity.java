/*
 * Lets the user set a status text, showing how many of 150 characters remain as they type. On
 * submit, the text is matched case-insensitively against the status list passed in by the caller:
 * a match is sent with its id, and any other text is sent as a new status. When the server flags
 * success, the response is copied into the user, saved to SessionManager and kept as
 * currentStatus, and the screen closes. onBackPressed then marks that status as current, stores it
 * in StatusRepository and returns it with result code 61. The screen finishes early when nothing
 * could be injected or no status list was given.
 */
package com.quaridor.offerbox.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityEditStatusBinding;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.dao.StatusRepository;
import com.quaridor.offerbox.provider.model.Status;
import com.quaridor.offerbox.provider.model.StatusRequest;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.utils.RetrofitTransformer;

import org.parceler.Parcels;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class EditStatusActivity extends BaseActivity {

    ActivityEditStatusBinding binding;

    @Inject
    Api api;

    @Inject
    SessionManager userCache;

    @Inject
    StatusRepository statusCache;

    User user;

    /**
     * Last submitted text, read from the input on each submit.
     */
    String statusText;

    /**
     * Known statuses from the intent, used to match typed text to an existing status id.
     */
    List<Status> statuses;

    /**
     * Set only after a successful update; onBackPressed returns a result only when it is non-null.
     */
    Status currentStatus;

    @Override
    protected void initViews() {

        // With no data provider nothing can be injected, so the screen is closed before onCreate
        // builds any views.
        if (getDataProvider() == null) {
            finish();
        } else {
            getDataProvider().injectEditStatus(this);
            user = userCache.getUser();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews has closed the screen when nothing could be injected.
        if (isFinishing()) {
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_status);

        statuses = Parcels.unwrap(getIntent().getParcelableExtra("extra_status_list"));
        if (statuses == null)
            finish();

        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.titleText.setText(R.string.title_change_status);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Prefills the input with the current status and places the cursor after it.
        binding.etStatus.setText(user.getStatus());
        binding.etStatus.setSelection(user.getStatus().length());
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(binding.etStatus, InputMethodManager.SHOW_IMPLICIT);
        // Remaining characters are 150 minus the text length, so a status "Busy" shows 146; the
        // watcher below recomputes this after every edit.
        binding.labelStatus.setText(String.valueOf(150 - user.getStatus().length()));

        binding.setUser(user);
        binding.btnCancel.setOnClickListener(EditStatusCancelClickListener.create(this));
        binding.btnOk.setOnClickListener(EditStatusSubmitClickListener.create(this));
        binding.etStatus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.labelStatus.setText(String.valueOf(150 - s.toString().length()));
            }
        });

    }

    final void submitButtonClicked(View view) {
            statusText = String.valueOf(binding.etStatus.getText());
            if (!statusText.equalsIgnoreCase("")) {
                Status status = new Status();
                // With an empty list there is nothing to match, so the text is always sent as a
                // new status.
                if (statuses.size() == 0) {
                    status.setStatus(statusText);
                } else {
                    status = findStatusByText(statusText);
                    // Text that matches none of the known statuses is sent as a new status
                    if (status.getStatusId() == null) {
                        status.setStatus(statusText);
                    }
                }
                saveStatus(status);
            } else {
                Toast toast = Toast.makeText(this, "Can't be Empty", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
    }

    /**
     * Returns the first status whose text equals the input, ignoring case, or an empty Status when
     * none matches.
     */
    final Status findStatusByText(String statusText) {
        Status result = new Status();
        for (Status st : statuses) {
            if (st.getStatus().equalsIgnoreCase(statusText)) {
                result = st;
                break;
            }
        }
        return result;
    }

    private void saveStatus(Status status) {

        // The request is only subscribed when requestStatusUpdate returns an observable.
        Observable<Response<Status>> request = requestStatusUpdate(status);
        if (request != null) {
            subscriptions.add(request.compose(new RetrofitTransformer()).subscribe(EditStatusResponseAction.create(this), EditStatusErrorAction.create(this)));
        }

    }

    /**
     * Acts only on a flagged response: it copies text, id and update time into the user, saves it,
     * rebinds, then closes the screen through onBackPressed so that the result is set.
     */
    final void updateCompleted(Response<Status> response) {
        if (response.isFlag()) {
            Status data = new Status();
            data = (Status) response.getData();
            user.setStatus(data.getStatus());
            user.setStatusId(data.getStatusId());
            user.setStatusUpdatedOn(data.getStatusUpdatedOn());
            userCache.saveUser(user);
            binding.setUser(user);
            binding.executePendingBindings();
            currentStatus = data;
            onBackPressed();
        }
    }

    private Observable<Response<Status>> requestStatusUpdate(Status st) {
        // The status id goes into the request as it stands, so new text is sent with the id that
        // findStatusByText left on the empty Status.
        return (Observable) api.setStatus(new StatusRequest(st.getStatusId(), st.getStatus())).map(EditStatusResponseMapper.getInstance());
    }

    /**
     * Returns the response itself, unchanged.
     */
    static Object getData(Response<Status> response) {
        return response;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Nothing is stored or returned when no update succeeded, and the caller receives no
        // result.
        if (currentStatus != null) {
            currentStatus.setCurrent(true);
            statusCache.saveStatus(currentStatus);
            Intent i = new Intent();

            i.putExtra("extra_result_from_edit_status", Parcels.wrap(currentStatus));
            setResult(61, i);
        }
        super.finish();
    }

}
