/*
 * A dialog fragment that reports a network error, with a title and message from string resources
 * and an OK button that dismisses it. Static helpers create and show a fresh instance each time.
 * An optional DismissListener set on the instance is called every time the dialog is dismissed,
 * whether through the button or any other way.
 */
package com.quaridor.offerbox.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.NetworkErrorDialogBinding;

public class NetworkErrorDialog extends DialogFragment {

    private DismissListener listener;

    public static void show(AppCompatActivity activity) {
        showWithTag(activity, null);
    }

    public static void showWithTag(AppCompatActivity activity, String tag) {
        // show throws IllegalStateException when the fragment manager has already saved its state.
        // The exception is swallowed, so in that case no dialog appears and the caller is not
        // told.
        try {
            new NetworkErrorDialog().show(activity.getSupportFragmentManager(), tag);
        } catch (IllegalStateException ignored) {
        }
    }

    public void setListener(DismissListener dismissListener) {
        this.listener = dismissListener;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        NetworkErrorDialogBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dialog_network_error, null, false);
        binding.setMessage(getString(R.string.msg_newtork_error_title_hindi));
        binding.setTitle(getString(R.string.msg_network_error));
        binding.executePendingBindings();
        // The OK button calls dismiss through NetworkErrorDismissListener. The framework then
        // calls onDismiss, which informs the listener.
        binding.okButton.setOnButtonClickListener(NetworkErrorDismissListener.create(this));
        return new AlertDialog.Builder(getActivity()).setView(binding.getRoot()).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional and is only informed when one was set before the dismissal.
        if (listener != null) {
            listener.onDismissed();
        }
    }

    public interface DismissListener {
        void onDismissed();
    }
}
