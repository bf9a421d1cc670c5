/*
 * Collects company name, business zone and area, business type and post for the user passed in the
 * "user" extra. It then either opens RegistrationStep2 or sends the changes to the update API.
 * Zones and business types are requested in onCreate, and onZonesLoaded and onBusinessTypesLoaded
 * fill the spinners from the responses. The area and business-type lists each end with an appended
 * "Other" entry whose selection opens a free-text dialog. The zone and area spinners are chained:
 * picking a zone fills the areas and opens the area list. validateForm writes the chosen values
 * into user's Business, and submitUpdate animates dots on the button until the request ends.
 */
package com.quaridor.offerbox.ui.registration;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.RegistrationStep3ActivityBinding;
import com.quaridor.offerbox.provider.model.Business;
import com.quaridor.offerbox.provider.model.BusinessType;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.model.Zone;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.ui.NetworkErrorDialog;
import com.quaridor.offerbox.ui.a.FilterableStringAdapter;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.RetrofitTransformer;
import com.quaridor.offerbox.view.CustomButton;
import com.quaridor.offerbox.view.MySpinner;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observer;

public class RegistrationStep3 extends BaseActivity {

    /**
     * Package-private, like areas and selectedArea, because AreaConfirmClickListener reads and
     * changes them directly.
     */
    RegistrationStep3ActivityBinding binding;
    User user;
    /**
     * True when the "update" extra is set or the user already has a first name and a business. It
     * switches the button label to Update and makes a valid tap call submitUpdate instead of
     * goToStep2.
     */
    boolean isUpdate = false;
    /**
     * Cleared by startProgress and restored by stopProgress, so taps while an update request is
     * running do not send it again.
     */
    boolean canSubmit = true;

    /**
     * Parallel to businessTypes, so a spinner position indexes both lists; the last name is always
     * the appended "Other".
     */
    ArrayList<String> businessTypeNames;
    private ArrayList<String> areaNames;
    List<Zone> zones;
    /**
     * Holds the current zone's areas plus a trailing "Other" entry with an empty id. The same list
     * object is cleared and refilled, and spinner positions index into it.
     */
    List<Zone.Area> areas;
    List<BusinessType> businessTypes;
    private List<String> postNames;
    /**
     * Set from the area spinner, or from the saved business in update mode; populateAreas uses it
     * to restore the area selection.
     */
    Zone.Area selectedArea;

    /**
     * Created while the activity is constructed, so it posts to that thread's looper; Timer ticks
     * use it to run button updates there instead of on the timer thread.
     */
    private final Handler handler7 = new Handler();
    /**
     * Null until the first startProgress.
     */
    private Timer dotTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_step3);

        // Without a user extra the screen closes at once and none of the views below are set up.
        if (!readUserExtra()) {
            finish();
        } else {
            setupSpinners();

            loadZones();

            businessTypeNames = new ArrayList<>();
            binding.spinnerBusinessType.setHint(getString(R.string.select_category));
            binding.spinnerBusinessType.setDialogTitle(getString(R.string.select_category));
            loadBusinessTypes();

            binding.spinnerBusinessType.setOnItemSelectedListener(new MySpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    // The last name is "Other", so choosing it asks for a free-text type. Before
                    // types load, the list is empty and the right side is -1.
                    if (binding.spinnerBusinessType.getSelectedItemPosition() == businessTypeNames.size() - 1) {
                        showBusinessTypeDialog();
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });

            postNames = new ArrayList<>();
            postNames.addAll(Business.UserPost.getPostList());
            binding.spinnerPost.setHint(getString(R.string.select_post));
            binding.spinnerPost.setDialogTitle(getString(R.string.select_post));
            binding.spinnerPost.setItems(postNames);

            binding.inputField.setCallbacks(this, Step3TextChangeHandler.create(this));

            // A touch-down outside the focused company field hides the keyboard and drops the
            // field's focus. Returning false leaves the event unconsumed.
            binding.interceptor.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN && binding.inputField.isFocused()) {
                        Rect outRect = new Rect();
                        binding.inputField.getGlobalVisibleRect(outRect);
                        // getGlobalVisibleRect gives screen coordinates, matching the raw event
                        // coordinates.
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            ActivityUtils.hideKeyboard(RegistrationStep3.this);
                            resetCompanyFocus();
                        }
                    }
                    return false;
                }
            });

            binding.btnNext.setOnButtonClickListener(new CustomButton.OnButtonClickListener() {
                @Override
                public void onButtonClick(View view) {
                    // validateForm also stores the Business on user, so it must run before either
                    // goToStep2 or submitUpdate.
                    if (validateForm()) {
                        if (!isUpdate) {
                            goToStep2();
                        } else {
                            if (canSubmit) {
                                submitUpdate();
                            }
                        }
                    }
                }
            });

            // && binds tighter than ||, so this is update mode when the extra is true, or when the
            // name is non-empty and a business exists. The extra alone changes only the button
            // label.
            if (getIntent().getBooleanExtra("update", false) || !TextUtils.isEmpty(user.getFirstName()) && user.getBusiness() != null) {
                isUpdate = true;
                binding.btnNext.setText(R.string.update);

                if (!TextUtils.isEmpty(user.getFirstName()) && user.getBusiness() != null) {
                    resetCompanyFocus();
                    fillCompanyAndPost();
                }
            }
        }
    }

    void onCompanyNameDone(String text) {
        resetCompanyFocus();
    }

    public boolean readUserExtra() {
        user = Parcels.unwrap(getIntent().getParcelableExtra("user"));
        return user != null;
    }

    private void setupSpinners() {
        binding.spinnerZone.setHint(getString(R.string.select_zone));
        binding.spinnerArea.setHint(getString(R.string.select_zone));

        binding.spinnerZone.setDialogTitle(getString(R.string.select_business_zone));
        binding.spinnerArea.setDialogTitle(getString(R.string.select_area_dialog_title));

        // true once a zone was picked, so the next click on the area spinner opens the area list
        final boolean[] zoneSelected = {false};
        // Before a zone has been picked, a tap on the area spinner opens the zone picker instead.
        // After a pick, it is passed to the spinner's own click handling to open the area list.
        binding.spinnerArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!zoneSelected[0]) {
                    binding.spinnerZone.performClick();
                } else {
                    binding.spinnerArea.onClick(binding.spinnerArea);
                }
            }
        });

        binding.spinnerZone.setOnItemSelectedListener(new MySpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // Areas must be filled for the chosen zone before the area list is opened.
                populateAreas(zones.get(position));
                zoneSelected[0] = true;
                binding.spinnerArea.performClick();
            }

            @Override
            public void onNothingSelected() {

            }
        });

        binding.spinnerArea.setOnItemSelectedListener(new MySpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                selectedArea = areas.get(position);

                // The last position is the "Other" entry, which needs a typed name.
                if (position == areas.size() - 1) {
                    showAreaDialog();
                }

                // Resetting the flag makes the next area tap go through the zone picker again.
                zoneSelected[0] = false;
            }

            @Override
            public void onNothingSelected() {
                // Clearing the area also clears the zone, so both start over together.
                binding.spinnerZone.resetSelection();
                binding.spinnerArea.resetSelection();
                selectedArea = null;
                zoneSelected[0] = false;
            }
        });
    }

    /**
     * Rebuilds areas and areaNames for the zone and restores the area spinner. An id match in the
     * same zone selects that item. A saved area in the same zone without an id match selects
     * "Other" and shows its saved name. Otherwise the selection is reset. For example, a zone with
     * three areas gives four items, with "Other" at index 3.
     */
    private void populateAreas(Zone zone) {
        if (areas == null) {
            areas = new ArrayList<>();
        }
        // The list is cleared rather than replaced because AreaConfirmClickListener reads
        // step.areas.
        areas.clear();

        if (zone.getAreas() != null) {
            areas.addAll(zone.getAreas());
        }

        // The empty id is how validateForm recognises "Other"; the zone id ties the entry to this
        // zone.
        areas.add(new Zone.Area("", "Other", zone.getId()));

        areaNames = new ArrayList<>();
        int selectedAreaPos = -1;
        for (int i = 0; i < areas.size(); i++) {
            areaNames.add(areas.get(i).getName());
            // Both the zone id and the area id must match, so an area id saved under another zone
            // is not restored here.
            if (selectedArea != null && selectedArea.getZoneId().equals(zone.getId()) && selectedArea.getId().equals(areas.get(i).getId()))
                selectedAreaPos = i;
        }
        binding.spinnerArea.setItems(areaNames);
        if (selectedAreaPos != -1)
            binding.spinnerArea.setSelection(selectedAreaPos);
        else {
            if ((selectedArea != null) && selectedArea.getZoneId().equals(zone.getId())) {
                binding.spinnerArea.setSelection(areas.size() - 1);
                binding.spinnerArea.setText(selectedArea.getName());
            } else
                binding.spinnerArea.resetSelection();
        }
    }

    private void loadZones() {
        subscriptions.add(getAppComponent().getApi().getZoneAreaList()
                .compose(new RetrofitTransformer())
                .subscribe(Step3ResponseHandler.create(this), Step3ErrorHandler.create(this)));
    }

    /**
     * A response whose flag is false leaves the zone spinner unchanged and shows nothing.
     */
    void onZonesLoaded(Response response) {
        if (response.isFlag()) {
            zones = (List<Zone>) response.getData();
            List<String> zoneNames = new ArrayList<>();
            for (Zone zone : zones) {
                zoneNames.add(zone.getName());
            }
            binding.spinnerZone.setItems(zoneNames);

            Business business = user.getBusiness();
            // In update mode the saved zone is found by id; its areas are built only if that id is
            // in the loaded list.
            if (isUpdate && business != null && business.getZone() != null && business.getZone().getId() != null) {
                Zone savedZone = business.getZone();
                boolean foundZone = false;
                for (int i = 0; i < zones.size(); i++) {
                    if (savedZone.getId().equals(zones.get(i).getId())) {
                        binding.spinnerZone.setSelection(i);
                        foundZone = true;
                        break;
                    }
                }

                if (foundZone) {
                    if (business.getArea() != null) {
                        // Set before populateAreas so that method can find the saved area's
                        // position.
                        selectedArea = business.getArea();
                    }
                    // Reads back the position just selected above.
                    populateAreas(zones.get(binding.spinnerZone.getSelectedItemPosition()));
                }
            }
        }
    }

    void onZonesLoadFailed(Throwable error) {
        error.printStackTrace();
        showMessage(error.getLocalizedMessage());
    }

    private void loadBusinessTypes() {
        subscriptions.add(getAppComponent().getApi().getBusinessTypes(user.getToken())
                .compose(new RetrofitTransformer())
                .subscribe(Step3SecondResponseHandler.create(this), Step3SecondErrorHandler.create(this)));
    }

    void onBusinessTypesLoaded(Response response) {
        // Filtering runs before "Other" is added, so that entry can never be filtered out.
        if (response.isFlag() && response.getData() != null) {
            businessTypes = (List<BusinessType>) response.getData();
            filterInactiveBusinessTypes();
            businessTypes.add(new BusinessType("", "Other"));

            // The list is cleared in place because the item-selected listener compares against its
            // size.
            businessTypeNames.clear();
            for (BusinessType businessType : businessTypes) {
                businessTypeNames.add(businessType.getName());
            }
            binding.spinnerBusinessType.setItems(businessTypeNames);

            if (isUpdate && user.getBusiness() != null && user.getBusiness().getBusinessType() != null) {
                String currentBusinessType = user.getBusiness().getBusinessType();
                boolean foundType = false;
                for (int i = 0; i < businessTypes.size(); i++) {
                    if (currentBusinessType.equals(businessTypes.get(i).getId())) {
                        binding.spinnerBusinessType.setSelection(i);
                        foundType = true;
                        break;
                    }
                }

                // A real saved type was found, so nothing more is shown. Falling through covers an
                // id not in the list, and a saved empty id, which matches "Other" at the last
                // index.
                if (binding.spinnerBusinessType.getSelectedItemPosition() != businessTypeNames.size() - 1 && foundType) {
                    return;
                }

                // an unknown or custom type is shown as text on the "Other" item
                if (!foundType) {
                    binding.spinnerBusinessType.setSelection(businessTypeNames.size() - 1);
                }
                // The saved custom text is preferred, then the saved type string, as the label on
                // "Other".
                if (!TextUtils.isEmpty(user.getBusiness().getBusinessTypeOther())) {
                    binding.spinnerBusinessType.setText(user.getBusiness().getBusinessTypeOther());
                } else if (!TextUtils.isEmpty(user.getBusiness().getBusinessTypeString())) {
                    binding.spinnerBusinessType.setText(user.getBusiness().getBusinessTypeString());
                }
            }
        }
    }

    void onBusinessTypesLoadFailed(Throwable error) {
        error.printStackTrace();
        showMessage(error.getLocalizedMessage());
    }

    /**
     * Drops inactive types but keeps the user's current type in update mode, so a saved inactive
     * type can still be shown and kept. With no current type, the id is compared against "-1"
     * instead.
     */
    final void filterInactiveBusinessTypes() {
        if (businessTypes != null) {
            String currentBusinessType = isUpdate && user.getBusiness() != null && user.getBusiness().getBusinessType() != null ? user.getBusiness().getBusinessType() : "-1";
            for (int i = 0; i < businessTypes.size(); i++) {
                BusinessType businessType = businessTypes.get(i);
                if (!businessType.getIsActive() && !businessType.getId().equals(currentBusinessType)) {
                    businessTypes.remove(businessType);
                    // Stepping back after a removal makes the element that shifted into slot i get
                    // checked. For example, with [A inactive, B inactive], A is removed at i=0, i
                    // becomes -1, and the next pass checks B at 0.
                    i--;
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Network errors show a single dialog; other messages go to a snackbar.
        if (RetrofitTransformer.isNetworkError(this, message)) {
            FragmentManager fm = getSupportFragmentManager();
            // Pending transactions are run first so that a dialog committed just before is found
            // by its tag and not shown twice.
            fm.executePendingTransactions();
            if (fm.findFragmentByTag("dialog_network_error") == null) {
                NetworkErrorDialog d = new NetworkErrorDialog();
                d.setListener(Step3ProgressDismissHandler.create(this));
                d.show(getSupportFragmentManager(), "dialog_network_error");
            }
        } else {
            showSnackbar(message);
        }
    }

    void onNetworkErrorDialogClosed() {
        // In update mode, closing the network error dialog leaves the screen.
        if (isUpdate) {
            finish();
        }
    }

    /**
     * Making the field unfocusable drops its focus. Touch-mode focusability then lets a later tap
     * focus it again, and the container becomes focusable so focus has somewhere to go.
     */
    final void resetCompanyFocus() {
        binding.inputField.setFocusable(false);
        binding.inputField.setFocusableInTouchMode(true);

        binding.spinnerContainer.setFocusable(true);
        binding.spinnerContainer.setFocusableInTouchMode(true);
    }

    private void fillCompanyAndPost() {
        if (user.getBusiness() != null && user.getBusiness().getCompanyName() != null) {
            binding.inputField.setText(user.getBusiness().getCompanyName());
        }

        // The designation is stored as a post id, so each post name is mapped to its id to find
        // the position.
        if (user.getBusiness() != null && user.getBusiness().getDesignation() != null) {
            String postId = user.getBusiness().getDesignation();
            for (int i = 0; i < postNames.size(); i++) {
                String post = postNames.get(i);
                if (postId.equals(Business.UserPost.getPostId(post))) {
                    binding.spinnerPost.setSelection(i);
                    break;
                }
            }
        }
    }

    private void showAreaDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_autocompletetext, null);
        final AutoCompleteTextView input = (AutoCompleteTextView) inflate.findViewById(R.id.edittext);

        ArrayList<String> areaList = new ArrayList<>();
        // Suggestions leave out the final "Other" name; a threshold of 1 shows them after one
        // typed character.
        areaList.addAll(areaNames.subList(0, areaNames.size() - 1));

        input.setAdapter(new FilterableStringAdapter(this, areaList));
        input.setThreshold(1);

        // The positive button gets no listener here; its click handler is set once the dialog is
        // shown, so the dialog closes only when the input is accepted.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.Bussiness_area)
                .setView(inflate)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, Step3DialogDismissHandler.getInstance())
                .create();

        dialog.setOnShowListener(Step3ShowDialogHandler.create(this, dialog, input));

        dialog.setOnCancelListener(Step3CancelHandler.create(this));

        // The dialog window resizes for the keyboard so the suggestion list stays visible.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

    static void cancelAreaDialog(DialogInterface dialog, int which) {
        // cancel rather than dismiss, so the dialog's OnCancelListener runs.
        dialog.cancel();
    }

    void onAreaDialogShown(AlertDialog dialog, AutoCompleteTextView input, DialogInterface dialogInterface) {
        // Dialog buttons exist only after the dialog is shown, so the listener is attached here.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(AreaConfirmClickListener.create(this, input, dialog));
    }

    /**
     * Cancelling the area dialog clears both spinners and the area, so the user starts again from
     * the zone.
     */
    void onAreaDialogCancelled(DialogInterface dialogInterface) {
        selectedArea = null;
        binding.spinnerArea.resetSelection();
        binding.spinnerZone.resetSelection();
        selectedArea = null;
    }

    private void showBusinessTypeDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_autocompletetext, null);
        final AutoCompleteTextView input = (AutoCompleteTextView) inflate.findViewById(R.id.edittext);

        ArrayList<String> typeList = new ArrayList<>();
        // As with areas, "Other" is left out of the suggestions.
        typeList.addAll(businessTypeNames.subList(0, businessTypeNames.size() - 1));

        input.setAdapter(new FilterableStringAdapter(this, typeList));
        input.setThreshold(1);

        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.label_business_type)
                .setView(inflate)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, Step3DialogCloseHandler.getInstance())
                .create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String businessType = input.getText().toString().trim();

                        boolean foundType = false;
                        if (!TextUtils.isEmpty(businessType)) {
                            // The bound skips the trailing "Other" type; a typed name matching an
                            // existing type selects it instead of staying free text.
                            for (int i = 0; i < businessTypes.size() - 1; i++) {
                                if (businessTypes.get(i).getName().equalsIgnoreCase(businessType)) {
                                    binding.spinnerBusinessType.setSelection(i);
                                    foundType = true;
                                    break;
                                }
                            }

                            // A typed name with no match is kept only as the spinner text;
                            // validateForm stores it because the "Other" type's id is empty.
                            if (!foundType)
                                binding.spinnerBusinessType.setText(businessType);

                            dialog.dismiss();
                        } else {
                            Toast toast = Toast.makeText(RegistrationStep3.this, R.string.msg_business_type, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }

                    }
                });
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling leaves no business type selected, so validateForm will reject the
                // form.
                binding.spinnerBusinessType.resetSelection();
            }
        });

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

    static void cancelBusinessTypeDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Checks run in order and the first failure shows its snackbar. Only when all pass is the
     * Business built onto user and true returned.
     */
    final boolean validateForm() {
        boolean isValid = false;

        String companyName = binding.inputField.getText().toString().trim();

        if (companyName.isEmpty()) {
            showSnackbarRes(R.string.check_company_name);
        } else if (binding.spinnerZone.getSelectedItemPosition() < 0 ||
                binding.spinnerArea.getSelectedItemPosition() < 0) {
            showSnackbarRes(R.string.check_business_place);
        } else if (binding.spinnerBusinessType.getSelectedItemPosition() < 0) {
            showSnackbarRes(R.string.check_business_type);
        } else if (binding.spinnerPost.getSelectedItemPosition() < 0) {
            showSnackbarRes(R.string.check_business_post);

        } else {
            // In update mode the existing Business object is changed in place, so fields not set
            // here keep their values.
            Business business = isUpdate && user.getBusiness() != null ? user.getBusiness() : new Business();
            business.setCompanyName(companyName);
            business.setBusinessType(businessTypes.get(binding.spinnerBusinessType.getSelectedItemPosition()).getId());
            business.setBusinessCity(user.getCityId());
            business.setDesignation(Business.UserPost.getPostId(postNames.get(binding.spinnerPost.getSelectedItemPosition())));
            business.setCompanyAttachmentId("");

            Zone zone = zones.get(binding.spinnerZone.getSelectedItemPosition());
            Zone.Area area = areas.get(binding.spinnerArea.getSelectedItemPosition());
            // The "Other" area has an empty id, so its name comes from the spinner text. This
            // changes the entry in areas itself.
            if (area.getId().equals("")) {
                area.setName(binding.spinnerArea.getText());
            }
            business.setZone(new Zone(zone.getId(), zone.getName()));
            business.setArea(area);

            // An empty type id means "Other" was picked. For example, typing "Bakery" with no
            // match stores "Bakery" in both the other and string fields, while a listed type
            // clears the other field and stores the type's name.
            if (TextUtils.isEmpty(business.getBusinessType())) {
                business.setBusinessTypeOther(binding.spinnerBusinessType.getText());
                business.setBusinessTypeString(binding.spinnerBusinessType.getText());
            } else {
                business.setBusinessTypeOther("");
                business.setBusinessTypeString(businessTypes.get(binding.spinnerBusinessType.getSelectedItemPosition()).getName());
            }

            user.setBusiness(business);


            isValid = true;
        }

        return isValid;
    }

    final void submitUpdate() {
        Log.d("RegistrationStep3", "update");
        // Progress starts before subscribing; doAfterTerminate stops it after either completion or
        // error.
        startProgress();
        getAppComponent().getApi().updateUser(user)
                .compose(new RetrofitTransformer())
                .doAfterTerminate(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        stopProgress();
                    }
                })
                .subscribe(new Observer<Response<User>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(Response<User> r) {
                        // Only a flagged response with data saves the user and closes with
                        // RESULT_OK; any other response just ends the progress state.
                        if (r.isFlag() && r.getData() != null) {
                            getDataProvider().getOfferStore().saveUser(r.getData());
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    /**
     * Locks the button and starts a Timer that ticks after 200 ms and then every 300 ms. Each tick
     * posts dotsAnimator to handler7 so the button is changed on the handler's thread.
     */
    private void startProgress() {
        canSubmit = false;
        binding.btnNext.setClickable(false);
        binding.btnNext.setText(R.string.please_wait);
        binding.btnNext.setSecondaryText("");

        dotTimer = new Timer();
        dotTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler7.post(dotsAnimator);
            }
        }, 200, 300);
    }

    /**
     * Expects startProgress to have created dotTimer.
     */
    final void stopProgress() {
        dotTimer.cancel();
        dotTimer.purge();

        canSubmit = true;
        binding.btnNext.setClickable(true);
        binding.btnNext.setSecondaryText(null);
        if (isUpdate)
            binding.btnNext.setText(R.string.update);
        else
            binding.btnNext.setText(R.string.btn_done);
    }

    /**
     * Passes user with the Business filled in by validateForm.
     */
    final void goToStep2() {
        Intent intent = new Intent(this, RegistrationStep2.class);
        intent.putExtra("user", Parcels.wrap(user));
        startActivity(intent);
    }

    /**
     * Cycles the button's secondary text through "", ".", "..", "..." on successive ticks; the
     * fifth tick sees frame 4 and wraps to 0. The frame counter lives only in this Runnable and is
     * not reset between requests.
     */
    private final Runnable dotsAnimator = new Runnable() {
        int frame = 0;

        @Override
        public void run() {
            if (frame > 3) {
                frame = 0;
            }
            switch (frame) {
                case 0: {
                    binding.btnNext.setSecondaryText("");
                    break;
                }
                case 1: {
                    binding.btnNext.setSecondaryText(".");
                    break;
                }
                case 2: {
                    binding.btnNext.setSecondaryText("..");
                    break;
                }
                case 3: {
                    binding.btnNext.setSecondaryText("...");
                }
            }
            frame++;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // dotTimer is null when no update was ever started; cancelling stops further posts after
        // the activity is gone.
        if (dotTimer != null) {
            dotTimer.cancel();
            dotTimer.purge();
        }
    }
}
