/*
 * Builds a popup showing an image, a title and three labels, filled from one of two fixed sets of
 * drawables and strings chosen by an int argument. onCreateDialog inflates the data-binding
 * layout, fills it from the chosen set, wires the close image to dismiss this fragment, and
 * returns the bound view wrapped in an AlertDialog.
 */
package com.quaridor.offerbox.ui.offer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.OfferIndicatorDialogBinding;

public class OfferIndicatorDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment's arguments must be set before the dialog is created; when this key is
        // absent, from defaults to 1.
        int from = getArguments().getInt("extra_user_information", 1);
        // the origin extra is read but not used
        getArguments().getInt("extra_from", 0);
        OfferIndicatorDialogBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_offer_indicator_dialog, null, false);
        // Only the value 2 selects the market set; any other value, such as the default 1, shows
        // the other set.
        if (from == 2) {
            binding.offerImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.market_offer_image));
            binding.titleView.setText(R.string.market_offer_detail_popup_title);
            binding.firstLabel.setText(R.string.market_popup_detail_one);
            binding.secondLabel.setText(R.string.market_popup_detail_two);
            binding.thirdLabel.setText(R.string.market_popup_detail_three);
        } else {
            binding.offerImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.merabox_offer_image));
            binding.titleView.setText(R.string.merabox_offer_detail_popup_title);
            binding.firstLabel.setText(R.string.offer_popup_detail_one);
            binding.secondLabel.setText(R.string.offer_popup_detail_two);
            binding.thirdLabel.setText(R.string.offer_popup_detail_three);
        }
        // Tapping secondaryImage dismisses this fragment through DismissDialogClickListener.
        binding.secondaryImage.setOnClickListener(DismissDialogClickListener.create(this));
        // The transparent style wraps the bound root view and no dialog buttons are added, so
        // secondaryImage is the close control inside the view.
        return new AlertDialog.Builder(getActivity(), R.style.transparentAlertDialog).setView(binding.getRoot()).create();
    }
}
