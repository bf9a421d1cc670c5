/*
 * Translates between layout identifiers and binding classes for the app's data-bound layouts.
 * getDataBinder takes a layout resource id and one inflated root view. It passes both, with the
 * component, to the static bind method of the matching binding class. getLayoutId works the other
 * way, from a tag string back to that resource id. convertBrIdToString turns a numeric variable id
 * into its name through the InnerBrLookup table. The class holds no instance state, so its methods
 * can be called in any order. Each layout appears in both switches; a layout added to only one
 * would be found by one method and answered with null or 0 by the other.
 */
package android.databinding;

import android.view.View;

import com.quaridor.offerbox.R;

/**
 * Maps each layout of the app to its binding class, as the data binding compiler would generate it.
 * DataBindingUtil creates one instance and asks it for the binding of an inflated layout.
 */
class DataBinderMapper {

    final static int TARGET_MIN_SDK = 19;

    /**
     * Holds nothing and does no work, so building a mapper costs nothing and every instance
     * answers the same; all lookups live in the switches and the static table below.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the binding for layoutId with a single switch and returns whatever that class's bind
     * method returns, without using view or bindingComponent itself. Example:
     * R.layout.activity_main returns ActivityMainBinding.bind(view, bindingComponent). An id that
     * is not listed, such as that of a layout without a binding, falls through to the final return
     * of null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java accepts only constant expressions as case labels and rejects two equal labels. So
        // this compiles only while every R.layout value used here is a compile-time constant and
        // all of them differ.
        switch (layoutId) {
            // The binding class is not always derived from the layout name: activity_add_offer
            // binds through AddOfferBinding, not ActivityAddOfferBinding. When a binding class is
            // renamed or a layout gets a new one, this case must name that exact class, because
            // this switch is where the pairing is written down.
            case R.layout.activity_add_offer:
                return com.quaridor.offerbox.databinding.AddOfferBinding.bind(view, bindingComponent);
            case R.layout.activity_alert_session_expired:
                return com.quaridor.offerbox.databinding.ActivityAlertSessionExpiredBinding.bind(view, bindingComponent);
            // The layout above keeps the Activity prefix in its class while this one drops it, so
            // the two alert layouts bind through differently shaped names. When tracing a layout's
            // binding, read the class from its case rather than guessing it from the file name.
            case R.layout.activity_alert_user_blocked:
                return com.quaridor.offerbox.databinding.AlertUserBlockedBinding.bind(view, bindingComponent);
            case R.layout.activity_app_update_alert:
                return com.quaridor.offerbox.databinding.ActivityAppUpdateAlertBinding.bind(view, bindingComponent);
            case R.layout.activity_basic_info:
                return com.quaridor.offerbox.databinding.ActivityBasicInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_comment:
                return com.quaridor.offerbox.databinding.ActivityCommentBinding.bind(view, bindingComponent);
            case R.layout.activity_complaint:
                return com.quaridor.offerbox.databinding.ActivityComplaintBinding.bind(view, bindingComponent);
            case R.layout.activity_contact_us:
                return com.quaridor.offerbox.databinding.ActivityContactUsBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_comment:
                return com.quaridor.offerbox.databinding.ActivityEditCommentBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_profile:
                return com.quaridor.offerbox.databinding.ActivityEditProfileBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_status:
                return com.quaridor.offerbox.databinding.ActivityEditStatusBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_user:
                return com.quaridor.offerbox.databinding.ActivityEditUserBinding.bind(view, bindingComponent);
            case R.layout.activity_help:
                return com.quaridor.offerbox.databinding.ActivityHelpBinding.bind(view, bindingComponent);
            case R.layout.activity_image_preview:
                return com.quaridor.offerbox.databinding.ActivityImagePreviewBinding.bind(view, bindingComponent);
            case R.layout.activity_introduction:
                return com.quaridor.offerbox.databinding.ActivityIntroductionBinding.bind(view, bindingComponent);
            case R.layout.activity_likes_list:
                return com.quaridor.offerbox.databinding.ActivityLikesListBinding.bind(view, bindingComponent);
            case R.layout.activity_loved_offers_list:
                return com.quaridor.offerbox.databinding.ActivityLovedOffersListBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return com.quaridor.offerbox.databinding.ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_main_progress_view:
                return com.quaridor.offerbox.databinding.ActivityMainProgressViewBinding.bind(view, bindingComponent);
            case R.layout.activity_market_offer_details:
                return com.quaridor.offerbox.databinding.ActivityMarketOfferDetailsBinding.bind(view, bindingComponent);
            case R.layout.activity_notification:
                return com.quaridor.offerbox.databinding.ActivityNotificationBinding.bind(view, bindingComponent);
            case R.layout.activity_notification_dialog:
                return com.quaridor.offerbox.databinding.ActivityNotificationDialogBinding.bind(view, bindingComponent);
            case R.layout.activity_notification_problem:
                return com.quaridor.offerbox.databinding.ActivityNotificationProblemBinding.bind(view, bindingComponent);
            case R.layout.activity_offer_category_list:
                return com.quaridor.offerbox.databinding.ActivityOfferCategoryListBinding.bind(view, bindingComponent);
            case R.layout.activity_offer_details:
                return com.quaridor.offerbox.databinding.ActivityOfferDetailsBinding.bind(view, bindingComponent);
            case R.layout.activity_offer_list:
                return com.quaridor.offerbox.databinding.ActivityOfferListBinding.bind(view, bindingComponent);
            // From here several activity layouts bind to classes without the Activity prefix:
            // PartyDetailBinding, PartyListBinding, ProfileStatusBinding, QrcodeScanBinding and
            // QrcodeScanResultBinding. activity_redeem_info below keeps it, as
            // ActivityRedeemInfoBinding.
            case R.layout.activity_party_detail:
                return com.quaridor.offerbox.databinding.PartyDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_party_list:
                return com.quaridor.offerbox.databinding.PartyListBinding.bind(view, bindingComponent);
            case R.layout.activity_profile_status:
                return com.quaridor.offerbox.databinding.ProfileStatusBinding.bind(view, bindingComponent);
            case R.layout.activity_qrcode_scan:
                return com.quaridor.offerbox.databinding.QrcodeScanBinding.bind(view, bindingComponent);
            case R.layout.activity_qrcode_scan_result:
                return com.quaridor.offerbox.databinding.QrcodeScanResultBinding.bind(view, bindingComponent);
            // Here the words are reordered as well: activity_rating binds through
            // RatingActivityBinding. The same form follows for the redeems list, the three
            // registration steps and the two share layouts.
            case R.layout.activity_rating:
                return com.quaridor.offerbox.databinding.RatingActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_redeem_info:
                return com.quaridor.offerbox.databinding.ActivityRedeemInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_redeems_list:
                return com.quaridor.offerbox.databinding.RedeemsListActivityBinding.bind(view, bindingComponent);
            // Each registration step has its own layout and binding class; a further step would
            // need its own case here and a matching tag case in getLayoutId.
            case R.layout.activity_registration_step1:
                return com.quaridor.offerbox.databinding.RegistrationStep1ActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_registration_step2:
                return com.quaridor.offerbox.databinding.RegistrationStep2ActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_registration_step3:
                return com.quaridor.offerbox.databinding.RegistrationStep3ActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_share:
                return com.quaridor.offerbox.databinding.ShareActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_share_list:
                return com.quaridor.offerbox.databinding.ShareListActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_user_profile:
                return com.quaridor.offerbox.databinding.ActivityUserProfileBinding.bind(view, bindingComponent);
            case R.layout.activity_verify_mobile:
                return com.quaridor.offerbox.databinding.ActivityVerifyMobileBinding.bind(view, bindingComponent);
            case R.layout.activity_views_list:
                return com.quaridor.offerbox.databinding.ActivityViewsListBinding.bind(view, bindingComponent);
            // Dialog layouts follow the same rule as activities: the case key is the layout's id,
            // and the class may be named differently. dialog_filter_zone keeps
            // DialogFilterZoneBinding, while dialog_network_error binds through
            // NetworkErrorDialogBinding.
            case R.layout.dialog_filter_zone:
                return com.quaridor.offerbox.databinding.DialogFilterZoneBinding.bind(view, bindingComponent);
            case R.layout.dialog_network_error:
                return com.quaridor.offerbox.databinding.NetworkErrorDialogBinding.bind(view, bindingComponent);
            // fragment_banner becomes BannerFragmentBinding, with the kind moved to the end. The
            // fragment cases below mix that form with UserProfileDialogBinding for
            // fragment_user_profile_dialog, which drops Fragment altogether.
            case R.layout.fragment_banner:
                return com.quaridor.offerbox.databinding.BannerFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_offer_expired:
                return com.quaridor.offerbox.databinding.OfferExpiredFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_offer_indicator_dialog:
                return com.quaridor.offerbox.databinding.OfferIndicatorDialogBinding.bind(view, bindingComponent);
            case R.layout.fragment_offer_redeem_failed:
                return com.quaridor.offerbox.databinding.OfferRedeemFailedFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_redeem_success:
                return com.quaridor.offerbox.databinding.RedeemSuccessFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_user_profile_dialog:
                return com.quaridor.offerbox.databinding.UserProfileDialogBinding.bind(view, bindingComponent);
            // The layout id contains a double underscore and is written exactly so. Its binding
            // class, ImageItemMarketDetailBinding, drops the grid prefix, so neither name can be
            // derived from the other.
            case R.layout.grid__image_item_market_detail:
                return com.quaridor.offerbox.databinding.ImageItemMarketDetailBinding.bind(view, bindingComponent);
            case R.layout.grid_item_add_image:
                return com.quaridor.offerbox.databinding.AddImageItemBinding.bind(view, bindingComponent);
            case R.layout.grid_item_image:
                return com.quaridor.offerbox.databinding.GridItemImageBinding.bind(view, bindingComponent);
            case R.layout.hint_dialog:
                return com.quaridor.offerbox.databinding.HintDialogBinding.bind(view, bindingComponent);
            // Most layout_ files keep the prefix in their class name, as
            // LayoutAlertDialogTitleBinding does here. From layout_navigation_profile on, several
            // drop it: NavigationProfileBinding, NetworkErrorBinding, TitleBinding and
            // ToolbarBinding.
            case R.layout.layout_alert_dialog_title:
                return com.quaridor.offerbox.databinding.LayoutAlertDialogTitleBinding.bind(view, bindingComponent);
            // These spellings are the real resource and class names and appear the same on both
            // sides. Renaming either one means changing this case and the matching getLayoutId
            // case together.
            case R.layout.layout_centred_progess_view:
                return com.quaridor.offerbox.databinding.LayoutCentredProgessViewBinding.bind(view, bindingComponent);
            case R.layout.layout_cutom_party_address_list:
                return com.quaridor.offerbox.databinding.LayoutCutomPartyAddressListBinding.bind(view, bindingComponent);
            case R.layout.layout_cutom_party_contact_list:
                return com.quaridor.offerbox.databinding.LayoutCutomPartyContactListBinding.bind(view, bindingComponent);
            case R.layout.layout_dark_transparent_progressbar:
                return com.quaridor.offerbox.databinding.LayoutDarkTransparentProgressbarBinding.bind(view, bindingComponent);
            case R.layout.layout_dialog_about_party:
                return com.quaridor.offerbox.databinding.LayoutDialogAboutPartyBinding.bind(view, bindingComponent);
            case R.layout.layout_dialog_message:
                return com.quaridor.offerbox.databinding.LayoutDialogMessageBinding.bind(view, bindingComponent);
            case R.layout.layout_empty_view:
                return com.quaridor.offerbox.databinding.LayoutEmptyViewBinding.bind(view, bindingComponent);
            case R.layout.layout_header_comment_list:
                return com.quaridor.offerbox.databinding.LayoutHeaderCommentListBinding.bind(view, bindingComponent);
            case R.layout.layout_header_rating_list:
                return com.quaridor.offerbox.databinding.LayoutHeaderRatingListBinding.bind(view, bindingComponent);
            case R.layout.layout_image_preview:
                return com.quaridor.offerbox.databinding.LayoutImagePreviewBinding.bind(view, bindingComponent);
            case R.layout.layout_navigation_profile:
                return com.quaridor.offerbox.databinding.NavigationProfileBinding.bind(view, bindingComponent);
            // Two network error layouts bind separately: this one through NetworkErrorBinding, and
            // dialog_network_error above through NetworkErrorDialogBinding. The similar class
            // names belong to different layouts.
            case R.layout.layout_network_error:
                return com.quaridor.offerbox.databinding.NetworkErrorBinding.bind(view, bindingComponent);
            case R.layout.layout_network_error_image_preview_activity:
                return com.quaridor.offerbox.databinding.NetworkErrorImagePreviewActivityBinding.bind(view, bindingComponent);
            case R.layout.layout_offer_action_count:
                return com.quaridor.offerbox.databinding.OfferActionCountBinding.bind(view, bindingComponent);
            case R.layout.layout_offer_expired:
                return com.quaridor.offerbox.databinding.OfferExpiredBinding.bind(view, bindingComponent);
            case R.layout.layout_party_offer_images:
                return com.quaridor.offerbox.databinding.PartyOfferImagesBinding.bind(view, bindingComponent);
            case R.layout.layout_party_timing:
                return com.quaridor.offerbox.databinding.PartyTimingBinding.bind(view, bindingComponent);
            case R.layout.layout_profile_menu_item:
                return com.quaridor.offerbox.databinding.ProfileMenuItemBinding.bind(view, bindingComponent);
            case R.layout.layout_progress_view:
                return com.quaridor.offerbox.databinding.ProgressViewBinding.bind(view, bindingComponent);
            case R.layout.layout_single_edittext_number:
                return com.quaridor.offerbox.databinding.SingleEdittextNumberBinding.bind(view, bindingComponent);
            case R.layout.layout_spinner_dialog_title:
                return com.quaridor.offerbox.databinding.SpinnerDialogTitleBinding.bind(view, bindingComponent);
            case R.layout.layout_spinner_dropdown_item:
                return com.quaridor.offerbox.databinding.SpinnerDropdownItemBinding.bind(view, bindingComponent);
            case R.layout.layout_spinner_item:
                return com.quaridor.offerbox.databinding.SpinnerItemBinding.bind(view, bindingComponent);
            case R.layout.layout_title:
                return com.quaridor.offerbox.databinding.TitleBinding.bind(view, bindingComponent);
            case R.layout.layout_toolbar:
                return com.quaridor.offerbox.databinding.ToolbarBinding.bind(view, bindingComponent);
            case R.layout.layout_transparent_progressbar:
                return com.quaridor.offerbox.databinding.TransparentProgressbarBinding.bind(view, bindingComponent);
            // List item layouts mix two forms. list_item_address becomes AddressListItemBinding
            // and list_item_comment becomes CommentListItemBinding, with the kind at the end. From
            // list_item_dialog_contact on, the classes keep the ListItem prefix.
            case R.layout.list_item_address:
                return com.quaridor.offerbox.databinding.AddressListItemBinding.bind(view, bindingComponent);
            case R.layout.list_item_comment:
                return com.quaridor.offerbox.databinding.CommentListItemBinding.bind(view, bindingComponent);
            case R.layout.list_item_dialog_address:
                return com.quaridor.offerbox.databinding.DialogAddressListItemBinding.bind(view, bindingComponent);
            case R.layout.list_item_dialog_contact:
                return com.quaridor.offerbox.databinding.ListItemDialogContactBinding.bind(view, bindingComponent);
            case R.layout.list_item_faq:
                return com.quaridor.offerbox.databinding.ListItemFaqBinding.bind(view, bindingComponent);
            case R.layout.list_item_multiple_selection:
                return com.quaridor.offerbox.databinding.ListItemMultipleSelectionBinding.bind(view, bindingComponent);
            case R.layout.list_item_notification:
                return com.quaridor.offerbox.databinding.ListItemNotificationBinding.bind(view, bindingComponent);
            case R.layout.list_item_offer:
                return com.quaridor.offerbox.databinding.ListItemOfferBinding.bind(view, bindingComponent);
            // list_item_offer and list_item_offer_list_header are separate ids with separate
            // classes. Both switches match whole values, so the shorter name never catches the
            // longer one.
            case R.layout.list_item_offer_list_header:
                return com.quaridor.offerbox.databinding.ListItemOfferListHeaderBinding.bind(view, bindingComponent);
            case R.layout.list_item_offer_type:
                return com.quaridor.offerbox.databinding.ListItemOfferTypeBinding.bind(view, bindingComponent);
            case R.layout.list_item_party:
                return com.quaridor.offerbox.databinding.ListItemPartyBinding.bind(view, bindingComponent);
            case R.layout.list_item_party_offers:
                return com.quaridor.offerbox.databinding.ListItemPartyOffersBinding.bind(view, bindingComponent);
            case R.layout.list_item_rating:
                return com.quaridor.offerbox.databinding.ListItemRatingBinding.bind(view, bindingComponent);
            case R.layout.list_item_redeem:
                return com.quaridor.offerbox.databinding.ListItemRedeemBinding.bind(view, bindingComponent);
            case R.layout.list_item_redeem_time_info:
                return com.quaridor.offerbox.databinding.ListItemRedeemTimeInfoBinding.bind(view, bindingComponent);
            case R.layout.list_item_status:
                return com.quaridor.offerbox.databinding.ListItemStatusBinding.bind(view, bindingComponent);
            case R.layout.list_item_user:
                return com.quaridor.offerbox.databinding.ListItemUserBinding.bind(view, bindingComponent);
            case R.layout.list_item_zone:
                return com.quaridor.offerbox.databinding.ListItemZoneBinding.bind(view, bindingComponent);
            // main_toolbar and layout_toolbar are two layouts with two classes, MainToolbarBinding
            // and ToolbarBinding; passing the other of the two ids selects the other class.
            case R.layout.main_toolbar:
                return com.quaridor.offerbox.databinding.MainToolbarBinding.bind(view, bindingComponent);
            case R.layout.recycler_header:
                return com.quaridor.offerbox.databinding.RecyclerHeaderBinding.bind(view, bindingComponent);
            case R.layout.recycler_zone_null_header:
                return com.quaridor.offerbox.databinding.RecyclerZoneNullHeaderBinding.bind(view, bindingComponent);
            // The view_ layouts keep their prefix, as ViewButtonBinding and
            // ViewSelectableItemBinding. A layout added after them still needs its own tag case in
            // getLayoutId.
            case R.layout.view_button:
                return com.quaridor.offerbox.databinding.ViewButtonBinding.bind(view, bindingComponent);
            case R.layout.view_selectable_item:
                return com.quaridor.offerbox.databinding.ViewSelectableItemBinding.bind(view, bindingComponent);
        }
        // Reached for any id without a case above. Callers get null rather than an exception and
        // must check for it before using the result. A 0 coming from a failed getLayoutId ends
        // here too, since Android resource ids are never 0.
        return null;
    }

    /**
     * No layout of the app has a merge root, so no binding takes several root views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Whatever the array and id, this returns null. A caller holding several root views never
        // gets a binding and must handle null, just as for an unknown id in the single-view form.
        return null;
    }

    /**
     * Resolves a tag string to a layout id by exact string match; each accepted tag is "layout/",
     * then the layout name, then "_0". Example: "layout/list_item_offer_0" returns
     * R.layout.list_item_offer. "layout/list_item_offer" without the suffix, another number after
     * the last underscore, or different letter case each return 0.
     */
    int getLayoutId(String tag) {
        // Switching on a null String throws NullPointerException in Java, so null becomes the
        // not-found value 0 before the switch is reached.
        if (tag == null) {
            return 0;
        }
        // A String switch compares by hashCode and then equals. Matching is therefore exact and
        // case-sensitive, and surrounding spaces or another prefix never match.
        switch (tag) {
            // Cases run in the same order as in getDataBinder, alphabetical by layout name, which
            // makes it easy to check that both switches list the same layouts; the order does not
            // change any result.
            case "layout/activity_add_offer_0":
                return R.layout.activity_add_offer;
            case "layout/activity_alert_session_expired_0":
                return R.layout.activity_alert_session_expired;
            case "layout/activity_alert_user_blocked_0":
                return R.layout.activity_alert_user_blocked;
            case "layout/activity_app_update_alert_0":
                return R.layout.activity_app_update_alert;
            case "layout/activity_basic_info_0":
                return R.layout.activity_basic_info;
            case "layout/activity_comment_0":
                return R.layout.activity_comment;
            case "layout/activity_complaint_0":
                return R.layout.activity_complaint;
            case "layout/activity_contact_us_0":
                return R.layout.activity_contact_us;
            case "layout/activity_edit_comment_0":
                return R.layout.activity_edit_comment;
            case "layout/activity_edit_profile_0":
                return R.layout.activity_edit_profile;
            case "layout/activity_edit_status_0":
                return R.layout.activity_edit_status;
            case "layout/activity_edit_user_0":
                return R.layout.activity_edit_user;
            case "layout/activity_help_0":
                return R.layout.activity_help;
            case "layout/activity_image_preview_0":
                return R.layout.activity_image_preview;
            case "layout/activity_introduction_0":
                return R.layout.activity_introduction;
            case "layout/activity_likes_list_0":
                return R.layout.activity_likes_list;
            case "layout/activity_loved_offers_list_0":
                return R.layout.activity_loved_offers_list;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_main_progress_view_0":
                return R.layout.activity_main_progress_view;
            case "layout/activity_market_offer_details_0":
                return R.layout.activity_market_offer_details;
            case "layout/activity_notification_0":
                return R.layout.activity_notification;
            case "layout/activity_notification_dialog_0":
                return R.layout.activity_notification_dialog;
            case "layout/activity_notification_problem_0":
                return R.layout.activity_notification_problem;
            case "layout/activity_offer_category_list_0":
                return R.layout.activity_offer_category_list;
            case "layout/activity_offer_details_0":
                return R.layout.activity_offer_details;
            case "layout/activity_offer_list_0":
                return R.layout.activity_offer_list;
            case "layout/activity_party_detail_0":
                return R.layout.activity_party_detail;
            case "layout/activity_party_list_0":
                return R.layout.activity_party_list;
            case "layout/activity_profile_status_0":
                return R.layout.activity_profile_status;
            case "layout/activity_qrcode_scan_0":
                return R.layout.activity_qrcode_scan;
            case "layout/activity_qrcode_scan_result_0":
                return R.layout.activity_qrcode_scan_result;
            case "layout/activity_rating_0":
                return R.layout.activity_rating;
            case "layout/activity_redeem_info_0":
                return R.layout.activity_redeem_info;
            case "layout/activity_redeems_list_0":
                return R.layout.activity_redeems_list;
            case "layout/activity_registration_step1_0":
                return R.layout.activity_registration_step1;
            case "layout/activity_registration_step2_0":
                return R.layout.activity_registration_step2;
            case "layout/activity_registration_step3_0":
                return R.layout.activity_registration_step3;
            case "layout/activity_share_0":
                return R.layout.activity_share;
            case "layout/activity_share_list_0":
                return R.layout.activity_share_list;
            case "layout/activity_user_profile_0":
                return R.layout.activity_user_profile;
            case "layout/activity_verify_mobile_0":
                return R.layout.activity_verify_mobile;
            case "layout/activity_views_list_0":
                return R.layout.activity_views_list;
            case "layout/dialog_filter_zone_0":
                return R.layout.dialog_filter_zone;
            case "layout/dialog_network_error_0":
                return R.layout.dialog_network_error;
            case "layout/fragment_banner_0":
                return R.layout.fragment_banner;
            case "layout/fragment_offer_expired_0":
                return R.layout.fragment_offer_expired;
            case "layout/fragment_offer_indicator_dialog_0":
                return R.layout.fragment_offer_indicator_dialog;
            case "layout/fragment_offer_redeem_failed_0":
                return R.layout.fragment_offer_redeem_failed;
            case "layout/fragment_redeem_success_0":
                return R.layout.fragment_redeem_success;
            case "layout/fragment_user_profile_dialog_0":
                return R.layout.fragment_user_profile_dialog;
            // The double underscore is part of this tag too; the same string with a single
            // underscore returns 0.
            case "layout/grid__image_item_market_detail_0":
                return R.layout.grid__image_item_market_detail;
            case "layout/grid_item_add_image_0":
                return R.layout.grid_item_add_image;
            case "layout/grid_item_image_0":
                return R.layout.grid_item_image;
            case "layout/hint_dialog_0":
                return R.layout.hint_dialog;
            case "layout/layout_alert_dialog_title_0":
                return R.layout.layout_alert_dialog_title;
            case "layout/layout_centred_progess_view_0":
                return R.layout.layout_centred_progess_view;
            case "layout/layout_cutom_party_address_list_0":
                return R.layout.layout_cutom_party_address_list;
            case "layout/layout_cutom_party_contact_list_0":
                return R.layout.layout_cutom_party_contact_list;
            case "layout/layout_dark_transparent_progressbar_0":
                return R.layout.layout_dark_transparent_progressbar;
            case "layout/layout_dialog_about_party_0":
                return R.layout.layout_dialog_about_party;
            case "layout/layout_dialog_message_0":
                return R.layout.layout_dialog_message;
            case "layout/layout_empty_view_0":
                return R.layout.layout_empty_view;
            case "layout/layout_header_comment_list_0":
                return R.layout.layout_header_comment_list;
            case "layout/layout_header_rating_list_0":
                return R.layout.layout_header_rating_list;
            case "layout/layout_image_preview_0":
                return R.layout.layout_image_preview;
            case "layout/layout_navigation_profile_0":
                return R.layout.layout_navigation_profile;
            case "layout/layout_network_error_0":
                return R.layout.layout_network_error;
            case "layout/layout_network_error_image_preview_activity_0":
                return R.layout.layout_network_error_image_preview_activity;
            case "layout/layout_offer_action_count_0":
                return R.layout.layout_offer_action_count;
            case "layout/layout_offer_expired_0":
                return R.layout.layout_offer_expired;
            case "layout/layout_party_offer_images_0":
                return R.layout.layout_party_offer_images;
            case "layout/layout_party_timing_0":
                return R.layout.layout_party_timing;
            case "layout/layout_profile_menu_item_0":
                return R.layout.layout_profile_menu_item;
            case "layout/layout_progress_view_0":
                return R.layout.layout_progress_view;
            case "layout/layout_single_edittext_number_0":
                return R.layout.layout_single_edittext_number;
            case "layout/layout_spinner_dialog_title_0":
                return R.layout.layout_spinner_dialog_title;
            case "layout/layout_spinner_dropdown_item_0":
                return R.layout.layout_spinner_dropdown_item;
            case "layout/layout_spinner_item_0":
                return R.layout.layout_spinner_item;
            case "layout/layout_title_0":
                return R.layout.layout_title;
            case "layout/layout_toolbar_0":
                return R.layout.layout_toolbar;
            case "layout/layout_transparent_progressbar_0":
                return R.layout.layout_transparent_progressbar;
            case "layout/list_item_address_0":
                return R.layout.list_item_address;
            case "layout/list_item_comment_0":
                return R.layout.list_item_comment;
            case "layout/list_item_dialog_address_0":
                return R.layout.list_item_dialog_address;
            case "layout/list_item_dialog_contact_0":
                return R.layout.list_item_dialog_contact;
            case "layout/list_item_faq_0":
                return R.layout.list_item_faq;
            case "layout/list_item_multiple_selection_0":
                return R.layout.list_item_multiple_selection;
            case "layout/list_item_notification_0":
                return R.layout.list_item_notification;
            case "layout/list_item_offer_0":
                return R.layout.list_item_offer;
            case "layout/list_item_offer_list_header_0":
                return R.layout.list_item_offer_list_header;
            case "layout/list_item_offer_type_0":
                return R.layout.list_item_offer_type;
            case "layout/list_item_party_0":
                return R.layout.list_item_party;
            case "layout/list_item_party_offers_0":
                return R.layout.list_item_party_offers;
            case "layout/list_item_rating_0":
                return R.layout.list_item_rating;
            case "layout/list_item_redeem_0":
                return R.layout.list_item_redeem;
            case "layout/list_item_redeem_time_info_0":
                return R.layout.list_item_redeem_time_info;
            case "layout/list_item_status_0":
                return R.layout.list_item_status;
            case "layout/list_item_user_0":
                return R.layout.list_item_user;
            case "layout/list_item_zone_0":
                return R.layout.list_item_zone;
            case "layout/main_toolbar_0":
                return R.layout.main_toolbar;
            case "layout/recycler_header_0":
                return R.layout.recycler_header;
            case "layout/recycler_zone_null_header_0":
                return R.layout.recycler_zone_null_header;
            case "layout/view_button_0":
                return R.layout.view_button;
            case "layout/view_selectable_item_0":
                return R.layout.view_selectable_item;
        }
        // An unknown tag returns the same 0 as a null one, so a caller cannot tell the two apart.
        // Because 0 is never an Android resource id, it cannot collide with a real layout.
        return 0;
    }

    /**
     * Uses the id as an index into InnerBrLookup.sKeys after a bounds check. The table holds 29
     * entries, indices 0 to 28. Example: 2 gives "offer" and 28 gives "userInformation". 1 gives
     * null because its slot is empty, the same result as -1 or 29.
     */
    String convertBrIdToString(int id) {
        // Both ends are checked before indexing; without this a negative or too large id would
        // throw ArrayIndexOutOfBoundsException instead of returning null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // An in-range id can still yield null when its slot is empty. Some names also repeat: 2
        // and 17 both give "offer", 4 and 15 give "text", and 10 and 25 give "title". A name
        // therefore does not identify a single id.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Variable names by the ids the binding setters notify; ids no setter uses are null.
     */
    private static class InnerBrLookup {
        /**
         * Position is the id, so order is the whole meaning of this table: inserting or removing
         * an entry moves every later name to a different id. Slot 0 holds "_all" and is returned
         * for id 0 like any other name.
         */
        static String[] sKeys = new String[] {
            "_all",
            null,
            "offer",
            null,
            "text",
            "comment",
            "count",
            null,
            "expanded",
            "faq",
            "title",
            "imageUrl",
            "liked",
            "own",
            "description",
            "text",
            "notification",
            "offer",
            "offerType",
            null,
            "rating",
            "redeemInfo",
            "redeemTimeInfo",
            null,
            "status",
            "title",
            "commentMode",
            "user",
            "userInformation"};
    }
}
