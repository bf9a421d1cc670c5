/*
 * Inflates each layout in a fixed table twice: once through DataBindingUtil.inflate, and once
 * through a plain LayoutInflater followed by DataBindingUtil.bind. Both must yield exactly the
 * binding class paired with that layout. Failures are gathered across the whole table and reported
 * together in one assertion, so one broken layout does not hide the others. The activity serves
 * only as a themed context for inflation, and the FrameLayout only as a source of layout
 * parameters.
 */
package com.quaridor.offerbox.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.quaridor.offerbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Every layout inflates through DataBindingUtil and comes back as its own binding class.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

	/**
	 * Each row is {layout resource id, expected binding class}, with the id autoboxed to Integer.
	 * A new binding layout is checked only once a row is added here. The class is listed
	 * explicitly because it cannot always be derived from the resource name: activity_add_offer
	 * pairs with AddOfferBinding, and activity_rating with RatingActivityBinding. A row whose
	 * first cell is not an Integer, or whose second is not a Class, throws outside the try below
	 * and ends the test at once instead of being listed.
	 */
	private static final Object[][] LAYOUTS = {
				{R.layout.activity_add_offer, AddOfferBinding.class},
				{R.layout.activity_alert_session_expired, ActivityAlertSessionExpiredBinding.class},
				{R.layout.activity_alert_user_blocked, AlertUserBlockedBinding.class},
				{R.layout.activity_app_update_alert, ActivityAppUpdateAlertBinding.class},
				{R.layout.activity_basic_info, ActivityBasicInfoBinding.class},
				{R.layout.activity_comment, ActivityCommentBinding.class},
				{R.layout.activity_complaint, ActivityComplaintBinding.class},
				{R.layout.activity_contact_us, ActivityContactUsBinding.class},
				{R.layout.activity_edit_comment, ActivityEditCommentBinding.class},
				{R.layout.activity_edit_profile, ActivityEditProfileBinding.class},
				{R.layout.activity_edit_status, ActivityEditStatusBinding.class},
				{R.layout.activity_edit_user, ActivityEditUserBinding.class},
				{R.layout.activity_help, ActivityHelpBinding.class},
				{R.layout.activity_image_preview, ActivityImagePreviewBinding.class},
				{R.layout.activity_introduction, ActivityIntroductionBinding.class},
				{R.layout.activity_likes_list, ActivityLikesListBinding.class},
				{R.layout.activity_loved_offers_list, ActivityLovedOffersListBinding.class},
				{R.layout.activity_main, ActivityMainBinding.class},
				{R.layout.activity_main_progress_view, ActivityMainProgressViewBinding.class},
				{R.layout.activity_market_offer_details, ActivityMarketOfferDetailsBinding.class},
				{R.layout.activity_notification, ActivityNotificationBinding.class},
				{R.layout.activity_notification_dialog, ActivityNotificationDialogBinding.class},
				{R.layout.activity_notification_problem, ActivityNotificationProblemBinding.class},
				{R.layout.activity_offer_category_list, ActivityOfferCategoryListBinding.class},
				{R.layout.activity_offer_details, ActivityOfferDetailsBinding.class},
				{R.layout.activity_offer_list, ActivityOfferListBinding.class},
				{R.layout.activity_party_detail, PartyDetailBinding.class},
				{R.layout.activity_party_list, PartyListBinding.class},
				{R.layout.activity_profile_status, ProfileStatusBinding.class},
				{R.layout.activity_qrcode_scan, QrcodeScanBinding.class},
				{R.layout.activity_qrcode_scan_result, QrcodeScanResultBinding.class},
				{R.layout.activity_rating, RatingActivityBinding.class},
				{R.layout.activity_redeem_info, ActivityRedeemInfoBinding.class},
				{R.layout.activity_redeems_list, RedeemsListActivityBinding.class},
				{R.layout.activity_registration_step1, RegistrationStep1ActivityBinding.class},
				{R.layout.activity_registration_step2, RegistrationStep2ActivityBinding.class},
				{R.layout.activity_registration_step3, RegistrationStep3ActivityBinding.class},
				{R.layout.activity_share, ShareActivityBinding.class},
				{R.layout.activity_share_list, ShareListActivityBinding.class},
				{R.layout.activity_user_profile, ActivityUserProfileBinding.class},
				{R.layout.activity_verify_mobile, ActivityVerifyMobileBinding.class},
				{R.layout.activity_views_list, ActivityViewsListBinding.class},
				{R.layout.dialog_filter_zone, DialogFilterZoneBinding.class},
				{R.layout.dialog_network_error, NetworkErrorDialogBinding.class},
				{R.layout.fragment_banner, BannerFragmentBinding.class},
				{R.layout.fragment_offer_expired, OfferExpiredFragmentBinding.class},
				{R.layout.fragment_offer_indicator_dialog, OfferIndicatorDialogBinding.class},
				{R.layout.fragment_offer_redeem_failed, OfferRedeemFailedFragmentBinding.class},
				{R.layout.fragment_redeem_success, RedeemSuccessFragmentBinding.class},
				{R.layout.fragment_user_profile_dialog, UserProfileDialogBinding.class},
				{R.layout.grid__image_item_market_detail, ImageItemMarketDetailBinding.class},
				{R.layout.grid_item_add_image, AddImageItemBinding.class},
				{R.layout.grid_item_image, GridItemImageBinding.class},
				{R.layout.hint_dialog, HintDialogBinding.class},
				{R.layout.layout_alert_dialog_title, LayoutAlertDialogTitleBinding.class},
				{R.layout.layout_centred_progess_view, LayoutCentredProgessViewBinding.class},
				{R.layout.layout_cutom_party_address_list, LayoutCutomPartyAddressListBinding.class},
				{R.layout.layout_cutom_party_contact_list, LayoutCutomPartyContactListBinding.class},
				{R.layout.layout_dark_transparent_progressbar, LayoutDarkTransparentProgressbarBinding.class},
				{R.layout.layout_dialog_about_party, LayoutDialogAboutPartyBinding.class},
				{R.layout.layout_dialog_message, LayoutDialogMessageBinding.class},
				{R.layout.layout_empty_view, LayoutEmptyViewBinding.class},
				{R.layout.layout_header_comment_list, LayoutHeaderCommentListBinding.class},
				{R.layout.layout_header_rating_list, LayoutHeaderRatingListBinding.class},
				{R.layout.layout_image_preview, LayoutImagePreviewBinding.class},
				{R.layout.layout_navigation_profile, NavigationProfileBinding.class},
				{R.layout.layout_network_error, NetworkErrorBinding.class},
				{R.layout.layout_network_error_image_preview_activity, NetworkErrorImagePreviewActivityBinding.class},
				{R.layout.layout_offer_action_count, OfferActionCountBinding.class},
				{R.layout.layout_offer_expired, OfferExpiredBinding.class},
				{R.layout.layout_party_offer_images, PartyOfferImagesBinding.class},
				{R.layout.layout_party_timing, PartyTimingBinding.class},
				{R.layout.layout_profile_menu_item, ProfileMenuItemBinding.class},
				{R.layout.layout_progress_view, ProgressViewBinding.class},
				{R.layout.layout_single_edittext_number, SingleEdittextNumberBinding.class},
				{R.layout.layout_spinner_dialog_title, SpinnerDialogTitleBinding.class},
				{R.layout.layout_spinner_dropdown_item, SpinnerDropdownItemBinding.class},
				{R.layout.layout_spinner_item, SpinnerItemBinding.class},
				{R.layout.layout_title, TitleBinding.class},
				{R.layout.layout_toolbar, ToolbarBinding.class},
				{R.layout.layout_transparent_progressbar, TransparentProgressbarBinding.class},
				{R.layout.list_item_address, AddressListItemBinding.class},
				{R.layout.list_item_comment, CommentListItemBinding.class},
				{R.layout.list_item_dialog_address, DialogAddressListItemBinding.class},
				{R.layout.list_item_dialog_contact, ListItemDialogContactBinding.class},
				{R.layout.list_item_faq, ListItemFaqBinding.class},
				{R.layout.list_item_multiple_selection, ListItemMultipleSelectionBinding.class},
				{R.layout.list_item_notification, ListItemNotificationBinding.class},
				{R.layout.list_item_offer, ListItemOfferBinding.class},
				{R.layout.list_item_offer_list_header, ListItemOfferListHeaderBinding.class},
				{R.layout.list_item_offer_type, ListItemOfferTypeBinding.class},
				{R.layout.list_item_party, ListItemPartyBinding.class},
				{R.layout.list_item_party_offers, ListItemPartyOffersBinding.class},
				{R.layout.list_item_rating, ListItemRatingBinding.class},
				{R.layout.list_item_redeem, ListItemRedeemBinding.class},
				{R.layout.list_item_redeem_time_info, ListItemRedeemTimeInfoBinding.class},
				{R.layout.list_item_status, ListItemStatusBinding.class},
				{R.layout.list_item_user, ListItemUserBinding.class},
				{R.layout.list_item_zone, ListItemZoneBinding.class},
				{R.layout.main_toolbar, MainToolbarBinding.class},
				{R.layout.recycler_header, RecyclerHeaderBinding.class},
				{R.layout.recycler_zone_null_header, RecyclerZoneNullHeaderBinding.class},
				{R.layout.view_button, ViewButtonBinding.class},
				{R.layout.view_selectable_item, ViewSelectableItemBinding.class},
	};

	/**
	 * Passes only when every row succeeds. Otherwise the failure message holds one line per
	 * failing row.
	 */
	@Test
	public void everyLayoutInflatesToItsBinding() {
		// An AppCompatActivity that has gone through setup gives the inflater a themed activity
		// context, which AppCompat widgets require.
		AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		LayoutInflater inflater = LayoutInflater.from(activity);
		// Never receives children, since every inflation below passes false for attachToParent. It
		// only decides which LayoutParams each root view gets, so reusing it across all rows is
		// harmless.
		FrameLayout parent = new FrameLayout(activity);
		// Collects one message per failing row instead of stopping at the first failed assertion.
		List<String> failures = new ArrayList<>();
		for (Object[] row : LAYOUTS) {
			int layout = (Integer) row[0];
			// Its simple name also labels the row in every failure message.
			Class<?> type = (Class<?>) row[1];
			try {
				// Yields null for a layout without a layout root element. The next line reports
				// that under the class name instead of as a bare NullPointerException.
				ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
				assertNotNull(type.getSimpleName(), binding);
				// Compares classes by identity. For example, a row expecting AddOfferBinding fails
				// if a binding class with any other name comes back.
				assertEquals(type, binding.getClass());
				// bind() finds the layout from the root tag alone.
				assertEquals(type, DataBindingUtil.bind(inflater.inflate(layout, parent, false)).getClass());
			} catch (Throwable e) {
				// Catching Throwable also takes the AssertionErrors thrown above, so assertion
				// failures and inflation exceptions are listed the same way.
				StringBuilder sb = new StringBuilder(type.getSimpleName() + ": " + e);
				// Appends each cause in turn, giving lines of the form "SomeBinding: outer
				// exception <- its cause <- that cause's cause".
				for (Throwable c = e.getCause(); c != null; c = c.getCause()) sb.append(" <- ").append(c);
				failures.add(sb.toString());
			}
		}
		// The joined messages become the assertion text. Expecting 0 and getting, say, 3 prints
		// the three failing rows, one per line.
		assertEquals(String.join("\n", failures), 0, failures.size());
	}
}
