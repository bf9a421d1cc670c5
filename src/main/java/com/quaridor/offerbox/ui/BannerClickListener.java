/*
 * Turns a tap on a banner into navigation. On each click it reads the redirect object of the
 * fragment's banner and switches on its redirect type rendered as text. It then starts one
 * activity chosen by that type, passing the party id, offer id, category or image from the
 * redirect object as extras. The banner is read from the fragment at click time. BannerFragment
 * attaches this listener in onCreateView, after onCreate has already loaded the banner field.
 */
package com.quaridor.offerbox.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quaridor.offerbox.party.PartyDetailActivity;
import com.quaridor.offerbox.party.PartyListActivity;
import com.quaridor.offerbox.provider.model.Banner;
import com.quaridor.offerbox.ui.contactus.ContactUsActivity;
import com.quaridor.offerbox.ui.home.HelpActivity;
import com.quaridor.offerbox.ui.home.LovedOffersListActivity;
import com.quaridor.offerbox.ui.home.MainActivity;
import com.quaridor.offerbox.ui.offer.MarketOfferDetailsActivity;
import com.quaridor.offerbox.ui.offer.OfferDetailsActivity;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

final class BannerClickListener implements View.OnClickListener {
    private final BannerFragment fragment;

    private BannerClickListener(BannerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Holds only the fragment, so the banner used is whatever the fragment's field refers to when
     * the click happens.
     */
    public static View.OnClickListener create(BannerFragment fragment) {
        return new BannerClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        List<Intent> intentList = new ArrayList<>();
        Banner.RedirectObject redirectObject = fragment.banner.getRedirectObject();
        // String.valueOf lets the switch compare the redirect type as text. A value that matches
        // no case leaves the switch without starting anything.
        switch (String.valueOf(redirectObject.getRedirectType())) {
            case "38": {
                // TextUtils.isEmpty is true for both null and empty text. So the notification,
                // main and category party-list intents are built only when a category is present,
                // while the party detail screen below is started either way.
                if (!TextUtils.isEmpty(redirectObject.category)) {
                    Intent intent = new Intent(fragment.getActivity(), SupportNotificationActivity.class);
                    // Parcels.wrap turns the whole banner into a Parcelable, so the notification
                    // screen can read it back from the notification extra.
                    intent.putExtra("notification", Parcels.wrap(fragment.banner));
                    intentList.add(intent);
                    intentList.add(new Intent(fragment.getActivity(), MainActivity.class));
                    Intent intent1 = new Intent(fragment.getActivity(), PartyListActivity.class);
                    intent1.putExtra("extra_offer_type_id_for_partylist", redirectObject.category);
                    intentList.add(intent1);
                }
                // The party detail screen receives redirectObject.partyId under extra_party_id.
                // This intent is the one passed to startActivity for this case.
                Intent intent = new Intent(fragment.getActivity(), PartyDetailActivity.class);
                intent.putExtra("extra_party_id", redirectObject.partyId);
                intentList.add(intent);
                fragment.getActivity().startActivity(intent);

                break;
            }
            case "17": {
                if (!TextUtils.isEmpty(redirectObject.category)) {
                    Intent intent = new Intent(fragment.getActivity(), SupportNotificationActivity.class);
                    intent.putExtra("notification", Parcels.wrap(fragment.banner));
                    intentList.add(intent);
                    intentList.add(new Intent(fragment.getActivity(), MainActivity.class));

                }
                // The contact screen is started with no extras; only the category check above
                // depends on the redirect object.
                Intent intent = new Intent(fragment.getActivity(), ContactUsActivity.class);
                intentList.add(intent);
                fragment.getActivity().startActivity(intent);
                break;
            }

            case "34": {
                if (!TextUtils.isEmpty(redirectObject.category)) {
                    Intent intent = new Intent(fragment.getActivity(), SupportNotificationActivity.class);
                    intent.putExtra("notification", Parcels.wrap(fragment.banner));
                    intentList.add(intent);
                    intentList.add(new Intent(fragment.getActivity(), MainActivity.class));
                }
                // The help screen needs nothing from the redirect object and is started without
                // extras.
                Intent intent1 = new Intent(fragment.getActivity(), HelpActivity.class);
                intentList.add(intent1);
                fragment.getActivity().startActivity(intent1);
                break;
            }

            case "21": {
                if (!TextUtils.isEmpty(redirectObject.category)) {
                    Intent intent = new Intent(fragment.getActivity(), SupportNotificationActivity.class);
                    intent.putExtra("notification", Parcels.wrap(fragment.banner));
                    intentList.add(intent);
                    intentList.add(new Intent(fragment.getActivity(), MainActivity.class));
                    Intent intent1 = new Intent(fragment.getActivity(), PartyListActivity.class);
                    intent1.putExtra("extra_offer_type_id_for_partylist", redirectObject.category);
                    intentList.add(intent1);
                }
                // The loved-offers list receives partyId under the extra_loved_offer key.
                Intent intent1 = new Intent(fragment.getActivity(), LovedOffersListActivity.class);
                intent1.putExtra("extra_loved_offer", redirectObject.partyId);
                intentList.add(intent1);
                fragment.getActivity().startActivity(intent1);
                break;
            }
            case "13": {
                if (!TextUtils.isEmpty(redirectObject.category)) {
                    Intent intent = new Intent(fragment.getActivity(), SupportNotificationActivity.class);
                    intent.putExtra("notification", Parcels.wrap(fragment.banner));
                    intentList.add(intent);
                    intentList.add(new Intent(fragment.getActivity(), MainActivity.class));
                }
                // The party list is filtered by category under extra_offer_type_id_for_partylist.
                // When the category is null or empty, that value is passed through as it is.
                Intent intent2 = new Intent(fragment.getActivity(), PartyListActivity.class);
                intent2.putExtra("extra_offer_type_id_for_partylist", redirectObject.category);
                intentList.add(intent2);
                fragment.getActivity().startActivity(intent2);
                break;
            }
            case "3": {
                // The image case is the only one that skips the category check. It hands
                // redirectObject.image to ImagePreviewActivity.newIntent.
                Intent image = ImagePreviewActivity.newIntent(fragment.getActivity(), redirectObject.image);
                fragment.getActivity().startActivity(image);
                break;
            }
            case "2": {
                if (!TextUtils.isEmpty(redirectObject.category)) {
                    Intent intent = new Intent(fragment.getActivity(), SupportNotificationActivity.class);
                    intent.putExtra("notification", Parcels.wrap(fragment.banner));
                    intentList.add(intent);
                    intentList.add(new Intent(fragment.getActivity(), MainActivity.class));
                    Intent intent1 = new Intent(fragment.getActivity(), PartyListActivity.class);
                    intent1.putExtra("extra_offer_type_id_for_partylist", redirectObject.category);
                    intentList.add(intent1);
                    Intent intent2 = new Intent(fragment.getActivity(), PartyDetailActivity.class);
                    intent2.putExtra("extra_party_id", redirectObject.partyId);
                    intentList.add(intent2);
                }
                // The market offer screen receives redirectObject.id under offer_id.
                Intent intent2 = new Intent(fragment.getActivity(), MarketOfferDetailsActivity.class);
                intent2.putExtra("offer_id", redirectObject.id);
                intentList.add(intent2);
                fragment.getActivity().startActivity(intent2);
                break;
            }
            case "1": {
                if (!TextUtils.isEmpty(redirectObject.category)) {
                    Intent intent = new Intent(fragment.getActivity(), SupportNotificationActivity.class);
                    intent.putExtra("notification", Parcels.wrap(fragment.banner));
                    intentList.add(intent);
                    intentList.add(new Intent(fragment.getActivity(), MainActivity.class));
                    Intent intent1 = new Intent(fragment.getActivity(), PartyListActivity.class);
                    intent1.putExtra("extra_offer_type_id_for_partylist", redirectObject.category);
                    intentList.add(intent1);
                    Intent intent2 = new Intent(fragment.getActivity(), PartyDetailActivity.class);
                    intent2.putExtra("extra_party_id", redirectObject.partyId);
                    intentList.add(intent2);
                }
                // Matches the market case above, with the same offer_id extra, but opens
                // OfferDetailsActivity instead.
                Intent intent2 = new Intent(fragment.getActivity(), OfferDetailsActivity.class);
                intent2.putExtra("offer_id", redirectObject.id);
                intentList.add(intent2);
                fragment.getActivity().startActivity(intent2);
                break;
            }
        }
    }
}
