/*
 * Builds a dialog that displays a UserInformation passed in the fragment arguments. It inflates a
 * data-bound layout and sets it as the view of a themed AlertDialog.
 */
package com.quaridor.offerbox.ui.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.UserProfileDialogBinding;
import com.quaridor.offerbox.provider.model.UserInformation;

import org.parceler.Parcels;

/**
 * To show User Profile data.
 */
public class UserInformationDialogFragment extends DialogFragment
{
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The caller must set arguments holding a Parcels-wrapped UserInformation under
        // extra_user_information, because the bundle is read here without a null check.
        UserInformation userInformation = Parcels.unwrap(bundle.getParcelable("extra_user_information"));

        // Inflated with a null parent because the dialog, not an existing view hierarchy, will
        // host the root view.
        UserProfileDialogBinding dialogBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.fragment_user_profile_dialog, null, false);
        dialogBinding.setUser(userInformation);

        // Uses the framework AlertDialog builder with the transparentAlertDialog style.
        return new AlertDialog.Builder(getActivity(), R.style.transparentAlertDialog)
                .setView(dialogBinding.getRoot())
                .create();
    }
}
