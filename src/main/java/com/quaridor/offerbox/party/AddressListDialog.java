/*
 * Shows a dialog listing a party's addresses, taken from the fragment arguments, one row per
 * address. onCreateDialog inflates the layout, unwraps the list stored under "address_list" with
 * Parceler and hands it to the inner adapter. The adapter renders each address as HTML, linkifies
 * the contact text without underlines and opens a map intent when a row's location area is tapped.
 * The action text's click listener is built by AddressDialogClickListener.create, and
 * onDialogClick dismisses the given dialog.
 */
package com.quaridor.offerbox.party;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.DialogAddressListItemBinding;
import com.quaridor.offerbox.databinding.LayoutCutomPartyAddressListBinding;
import com.quaridor.offerbox.provider.model.PartyDetail;
import com.quaridor.offerbox.utils.ActivityUtils;

import org.parceler.Parcels;

import java.util.List;

public class AddressListDialog extends DialogFragment {
    LayoutCutomPartyAddressListBinding binding;
    List<PartyDetail.Addaress> addresses;
    AddressAdapter adapter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = (LayoutCutomPartyAddressListBinding) DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.layout_cutom_party_address_list, null, false);
        // The raw cast relies on the caller having wrapped a list of PartyDetail.Addaress under
        // this key.
        addresses = (List) Parcels.unwrap(getArguments().getParcelable("address_list"));
        binding.addresses.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AddressAdapter(LayoutInflater.from(getActivity()), addresses);
        binding.addresses.setAdapter(adapter);
        binding.actionText.setOnClickListener(AddressDialogClickListener.create(this));
        // The inflated root is the dialog's whole content; the builder adds no title or buttons.
        return new AlertDialog.Builder(getActivity()).setView(binding.getRoot()).create();
    }

    static void onDialogClick(AddressListDialog dialog, View view) {
        dialog.dismiss();
    }


    /**
     * A raw adapter type, so rows are cast to AddressViewHolder in onBindViewHolder.
     */
    class AddressAdapter extends RecyclerView.Adapter {
        LayoutInflater inflater;
        List<PartyDetail.Addaress> addresses;


        public AddressAdapter(LayoutInflater inflater, List<PartyDetail.Addaress> addresses) {
            this.inflater = inflater;
            this.addresses = addresses;
        }

        /**
         * The second argument receives the view type, not a position, and goes unused because
         * every row shares one layout.
         */
        public AddressViewHolder createHolder(ViewGroup parent, int position) {
            return new AddressViewHolder(DialogAddressListItemBinding.inflate(inflater, parent, false));
        }

        public void bindHolder(AddressViewHolder holder, final int position) {
            holder.binding.nameView.setText(Html.fromHtml(addresses.get(position).getAddress()));
            // Contacts are optional, and clearing the text when they are absent stops a recycled
            // row from showing the previous address's contacts.
            if (addresses.get(position).getContacts() != null)
                holder.binding.addressView.setText(Html.fromHtml(addresses.get(position).getContacts()));
            else
                holder.binding.addressView.setText(null);
            // Runs on the text just set, turning web addresses, emails, phone numbers and map
            // addresses into URL spans, which stripUnderlines then restyles.
            Linkify.addLinks(holder.binding.addressView, Linkify.ALL);
            stripUnderlines(holder.binding.addressView);
            // A new listener is set on each bind, replacing the one from the position the recycled
            // row showed before.
            holder.binding.locationContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from building or starting the map intent is printed and
                    // dropped, so a tap that no app can handle leaves the dialog open.
                    try {
                        Intent intent = ActivityUtils.createMapIntent(getActivity(), addresses.get(position).getMapLink());
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((AddressViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return addresses.size();
        }
    }

    /**
     * Keeps the row's binding so bindHolder can reach its views directly.
     */
    class AddressViewHolder extends RecyclerView.ViewHolder {
        DialogAddressListItemBinding binding;

        public AddressViewHolder(DialogAddressListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Works on a spannable copy of the current text. The range of each URLSpan is read before the
     * span is removed, and a URLSpanNoUnderline with the same URL is set over that range. For
     * example, a link over characters 5 to 12 is re-added at 5 to 12. The copy then replaces the
     * view's text.
     */
    private void stripUnderlines(TextView textView) {
        Spannable spannable = new SpannableString(textView.getText());
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            spannable.setSpan(span, start, end, 0);
        }
        textView.setText(spannable);
    }

    /**
     * Draws like a URLSpan but without an underline, and still carries the same URL for clicks.
     */
    private class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The superclass sets the link colour and the underline, so the underline must be
            // switched off after this call.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
