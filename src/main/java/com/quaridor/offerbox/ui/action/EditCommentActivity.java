/*
 * Lets the user change the text of one existing comment and send the change to the server.
 * newIntent packs the comment and its type, and onCreate unpacks them, fills the form through data
 * binding and wires the buttons to static callbacks. The update button runs submitEdit, which
 * validates the text and sends an EditCommentRequest. When the server's flag is set, the changed
 * comment goes back to the caller as "result_comment" with RESULT_OK. Cancel and back end the
 * activity without setting a result here.
 */
package com.quaridor.offerbox.ui.action;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityEditCommentBinding;
import com.quaridor.offerbox.provider.model.Comment;
import com.quaridor.offerbox.provider.model.EditCommentRequest;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.AvatarLoader;
import com.quaridor.offerbox.utils.RetrofitTransformer;

import org.parceler.Parcels;

import javax.inject.Inject;

public class EditCommentActivity extends BaseActivity {

    ActivityEditCommentBinding binding;
    Comment comment;

    /**
     * This is the type passed by the caller; -1 means the extra was absent, which readExtras
     * treats as invalid.
     */
    private int commentType;

    @Inject
    Api api;

    @Override
    protected void initViews() {
        getDataProvider().injectEditComment(this);
    }

    /**
     * Both extras are required. If the comment is null or the type is -1, readExtras
     * rejects the intent and the activity closes at once.
     */
    public static Intent newIntent(Context context, Comment comment, int commentType) {
        Intent intent = new Intent(context, EditCommentActivity.class);
        intent.putExtra("extra_comment", Parcels.wrap(comment));
        intent.putExtra("extra_type", commentType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_comment);
        if (!readExtras()) {
            finish();
            return;
        }
        binding.setComment(comment);
        // With an empty attachment URL, the picture is hidden and the initial is shown on a
        // background tinted with the stored default profile color, which is 0 if none is stored.
        if (comment.getUserInformation().getAttachmentUrl().equalsIgnoreCase("")) {
            int defaultColor = PreferenceUtils.getInt(this, "defualt_profile_color", 0);
            binding.userImage.setVisibility(View.GONE);
            AvatarLoader.load(getApplicationContext(), binding.imgBackground, defaultColor);
            binding.tvInitial.setVisibility(View.VISIBLE);
        } else {
            binding.userImage.setVisibility(View.VISIBLE);
            binding.tvInitial.setVisibility(View.GONE);
        }
        // Pending bindings run now so the edit box already holds the comment text; otherwise the
        // cursor placement below would see an empty field and put the cursor at 0.
        binding.executePendingBindings();
        binding.editComment.setSelection(binding.editComment.getText().toString().length());
        binding.back.setOnClickListener(EditCommentClickListener2.create(this));
        binding.btnUpdate.setOnClickListener(EditCommentClickListener.create(this));
        binding.btnCancel.setOnClickListener(EditCommentSecondaryClickListener.create(this));
    }

    // Callbacks invoked by the listener and action classes created in this activity.
    static void onBackClicked(EditCommentActivity activity, View view) {
        activity.onBackPressed();
    }

    static void onUpdateClicked(EditCommentActivity activity, View view) {
        activity.submitEdit();
    }

    static void onCancelClicked(EditCommentActivity activity, View view) {
        ActivityUtils.hideKeyboard(activity);
        activity.finish();
    }

    private boolean readExtras() {
        this.comment = (Comment) Parcels.unwrap(getIntent().getParcelableExtra("extra_comment"));
        this.commentType = getIntent().getIntExtra("extra_type", -1);
        return comment != null && commentType != -1;
    }

    final void submitEdit() {
        ActivityUtils.hideKeyboard(EditCommentActivity.this);
        if (!validateComment()) {
            return;
        }
        // The trimmed text is sent. The same request object goes to the response action, so
        // onEditResponse copies exactly what was sent into the local comment.
        EditCommentRequest request = new EditCommentRequest(commentType, comment.getCommentId(), binding.editComment.getText().toString().trim());
        setLoading(true);
        // The subscription joins the inherited subscriptions collection. doAfterTerminate hides
        // the progress bar after both success and error.
        subscriptions.add(api.editComment(request)
                .compose(new RetrofitTransformer<>())
                .doAfterTerminate(EditCommentCompletedAction.create(this))
                .subscribe(EditCommentResponseAction.create(this, request),
                        EditCommentErrorAction.create(this)));
    }

    static void onEditTerminated(EditCommentActivity activity) {
        activity.setLoading(false);
    }

    static void onEditResponse(EditCommentActivity activity, EditCommentRequest request, Response response) {
        // A false flag leaves the activity open and shows the server's message, so the user can
        // change the text and try again.
        if (response.isFlag()) {
            activity.comment.setComment(request.getComment());
            Intent intent = new Intent();
            intent.putExtra("result_comment", Parcels.wrap(activity.comment));
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        } else {
            activity.showMessage(response.getMessage());
        }
    }

    static void onEditError(EditCommentActivity activity, Throwable error) {
        error.printStackTrace();
        activity.showSnackbar(error.getLocalizedMessage());
    }

    /**
     * While loading, the update button becomes INVISIBLE, which keeps its layout space, and the
     * progress bar shows; afterwards the bar is GONE.
     */
    private void setLoading(boolean loading) {
        binding.btnUpdate.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true only for non-empty text that differs from the original once both are trimmed.
     * Empty text shows a prompt and stays. Unchanged text, e.g. "hi " against "hi", closes the
     * activity without sending a request.
     */
    private boolean validateComment() {
        if (binding.editComment.getText().toString().trim().isEmpty()) {
            showSnackbarRes(R.string.enter_your_comment);
        } else if (binding.editComment.getText().toString().trim().equals(
                comment.getComment().trim())) {
            // Nothing changed, so there is nothing to send.
            finish();
        } else {
            return true;
        }
        return false;
    }
}
