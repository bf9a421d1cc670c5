/*
 * Lets the signed-in user edit their full name and, unless the launching intent sets
 * "extra_edit_zone" to false, their residence zone and area, then sends the edited user to the
 * server. onCreate binds the session user, shows a network dialog when offline and starts
 * loadZones, whose response fills the zone spinner and preselects the user's current zone and
 * area. Picking a zone fills the area spinner through populateAreas; its last entry, "Other",
 * opens a free-text dialog. On update, validateInput copies the form into the user object, and
 * updateUser saves the server's reply and finishes the activity while startUpdateAnimation blocks
 * further taps.
 */
package com.quaridor.offerbox.ui.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityEditUserBinding;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.model.Zone;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.ui.NetworkErrorDialog;
import com.quaridor.offerbox.ui.a.FilterableStringAdapter;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.GsonUtils;
import com.quaridor.offerbox.utils.RetrofitTransformer;
import com.quaridor.offerbox.view.MySpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.Observer;

public class EditUserActivity extends BaseActivity {

    @Inject
    Api api;

    @Inject
    SessionManager sessionManager;

    ActivityEditUserBinding binding;

    User user;
    List<Zone> zones;

    List<Zone.Area> areas;
    Zone.Area selectedArea;
    private List<String> areaNames;
    /**
     * Read once in onCreate; when false, the zone layout is hidden, zones are never loaded, and
     * validateInput skips the zone and area checks.
     */
    private boolean editingZone;

    /**
     * Cleared while an update request is running so that repeated taps cannot send a second
     * request.
     */
    boolean buttonEnabled = true;
    private Timer timer;
    /**
     * Created on the thread that builds the activity, so posting through it moves the Timer's
     * background ticks onto the UI thread where the button may be changed.
     */
    private final Handler handler = new Handler();
    // Cycles the "please wait" dots on the update button
    private final Runnable dotsAnimator = new Runnable() {

        int dotIndex = 0;

        @Override
        public void run() {
            if (dotIndex > 3) {
                dotIndex = 0;
            }
            switch (dotIndex) {
                case 0:
                    binding.btnUpdate.setSecondaryText("");
                    break;
                case 1:
                    binding.btnUpdate.setSecondaryText(".");
                    break;
                case 2:
                    binding.btnUpdate.setSecondaryText("..");
                    break;
                case 3:
                    binding.btnUpdate.setSecondaryText("...");
                    break;
            }
            dotIndex++;
        }
    };

    @Override
    protected void initViews() {
        getDataProvider().injectEditUser(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_user);

        user = sessionManager.getUser();

        binding.setUser(user);

        if (!ActivityUtils.isNetworkAvailable(this)) {
            NetworkErrorDialog networkPromptDialog = new NetworkErrorDialog();
            networkPromptDialog.setListener(EditUserFinishAction.create(this));
            networkPromptDialog.show(getSupportFragmentManager(), "dialog_network_error");
        }

        binding.etName.setCallbacks(this, EditUserTextChangeListener.create(this));

        // Touching outside the name field drops its focus and hides the keyboard
        binding.interceptor.setOnTouchListener(EditUserTouchListener.create(this));

        // The default of true means zone editing is shown whenever the extra is absent.
        editingZone = getIntent().getBooleanExtra("extra_edit_zone", true);
        if(editingZone){
            setupSpinners();
            loadZones();
        }else{
            binding.layoutZone.setVisibility(View.GONE);
        }
        binding.btnUpdate.setOnButtonClickListener(EditUserButtonClickListener.create(this));

    }

    /**
     * The text argument is ignored; this only makes the details layout able to take focus.
     */
    final void editUserAddressDone(String text) {
            binding.layoutDetails.setFocusable(true);
            binding.layoutDetails.setFocusableInTouchMode(true);
    }

    final boolean selectImage(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && binding.etName.isFocused()) {
                Rect rect = new Rect();
                binding.etName.getGlobalVisibleRect(rect);
                if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    ActivityUtils.hideKeyboard(this);
                    if (binding.etName.hasFocus()) {
                        binding.etName.setFocusable(false);
                        binding.etName.setFocusableInTouchMode(true);
                    }
                    binding.layoutDetails.setFocusable(true);
                    binding.layoutDetails.setFocusableInTouchMode(true);
                }
            }
            // Returning false leaves the touch unconsumed, so views beneath the interceptor still
            // receive it.
            return false;
    }

    final void onClickButton(View view) {
            ActivityUtils.hideKeyboard(this);
            if (buttonEnabled && validateInput()) {
                startUpdateAnimation();
                updateUser();
            }
    }

    private void setupSpinners() {

        binding.spinnerZone.setHint(getString(R.string.select_zone));
        binding.spinnerArea.setHint(getString(R.string.select_zone));

        binding.spinnerZone.setDialogTitle(getString(R.string.select_residence_zone));
        binding.spinnerArea.setDialogTitle(getString(R.string.select_residence_area_dialog_title));

        // A one-element array so the anonymous listeners below and the area click listener can all
        // read and change the same flag. It is true only between picking a zone and picking, or
        // dismissing, an area.
        final boolean[] zoneChosen = {false};

        // Without a freshly chosen zone, tapping the area spinner opens the zone spinner first
        binding.spinnerArea.setOnClickListener(EditUserCheckboxClickListener.create(this, zoneChosen));

        binding.spinnerZone.setOnItemSelectedListener(new MySpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // The zone spinner's positions match the zones list, because onUpdateResponse
                // builds the spinner items from that list in the same order.
                populateAreas(zones.get(position));
                zoneChosen[0] = true;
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
                // The last position is always the "Other" entry added by populateAreas.
                if (position == areas.size() - 1) {
                    showAreaDialog();
                }
                zoneChosen[0] = false;
            }

            @Override
            public void onNothingSelected() {
                binding.spinnerZone.resetSelection();
                binding.spinnerArea.resetSelection();
                selectedArea = null;
                zoneChosen[0] = false;
            }
        });
    }

    /**
     * With no zone just picked the tap goes to the zone spinner; otherwise the area spinner's own
     * click handling runs.
     */
    final void editUserClickCheckbox(boolean[] zoneChosen, View view) {
            if (!zoneChosen[0]) {
                binding.spinnerZone.performClick();
            } else {
                binding.spinnerArea.onClick(binding.spinnerArea);
            }
    }

    /**
     * Rebuilds areas in place and keeps areaNames in the same order, so spinner positions index
     * both lists. For a zone with 3 areas the list holds 4 entries, with "Other" at index 3.
     */
    private void populateAreas(Zone zone) {
        if (areas == null) {
            areas = new ArrayList<>();
        }

        // Cleared rather than replaced because the spinner listeners read this same list.
        areas.clear();
        if (zone.getAreas() != null)
            areas.addAll(zone.getAreas());
        // The last entry lets the user type an area that is not listed
        areas.add(new Zone.Area("", "Other", zone.getId()));

        areaNames = new ArrayList<>();
        int index = -1;
        for (int i = 0; i < areas.size(); i++) {
            areaNames.add(areas.get(i).getName());
            // The loop does not break, so the last matching entry wins. An entry matches only when
            // the remembered area belongs to this zone and has the same id.
            if (selectedArea != null && selectedArea.getZoneId().equals(zone.getId()) && selectedArea.getId().equals(areas.get(i).getId())) {
                index = i;
            }
        }
        binding.spinnerArea.setItems(areaNames);

        if (index != -1) {
            binding.spinnerArea.setSelection(index);
        } else if (selectedArea != null && selectedArea.getZoneId().equals(zone.getId())) {
            binding.spinnerArea.setSelection(areas.size() - 1);
            binding.spinnerArea.setText(selectedArea.getName());
        } else {
            binding.spinnerArea.resetSelection();
        }
    }

    private void showAreaDialog() {
        View content = LayoutInflater.from(this).inflate(R.layout.layout_autocompletetext, null);
        final AutoCompleteTextView edittext = (AutoCompleteTextView) content.findViewById(R.id.edittext);

        ArrayList<String> list = new ArrayList<>();
        // The trailing "Other" entry is left out, so suggestions only list real areas.
        list.addAll(areaNames.subList(0, areaNames.size() - 1));
        edittext.setAdapter(new FilterableStringAdapter(this, list));
        // A threshold of 1 shows suggestions after the first typed character.
        edittext.setThreshold(1);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.residential_area)
                .setView(content)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, EditUserDialogClickListener.getInstance())
                .create();

        // The OK button is wired up here so that an empty entry keeps the dialog open
        dialog.setOnShowListener(EditUserDialogShowListener.create(this, dialog, edittext));
        // Cancelling resets both spinners through onAreaDialogCancel, so the user has to choose a
        // zone and area again.
        dialog.setOnCancelListener(EditUserDialogCancelListener.create(this));

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

    final void onAreaDialogShow(AlertDialog dialog, AutoCompleteTextView edittext, DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(EditUserAutoCompleteClickListener.create(this, edittext, dialog));
    }

    /**
     * The typed text is compared with each listed area, ignoring case and skipping "Other". On a
     * match that area is selected outright, so typing "north" picks a listed "North". Otherwise
     * the spinner stays on "Other" and shows the typed text, which validateInput later copies into
     * the area name. Empty input only shows a toast, and the dialog stays open.
     */
    final void editUserAddressDone(AutoCompleteTextView edittext, AlertDialog dialog, View button) {
        boolean found = false;
        String text = edittext.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < areas.size() - 1; i++) {
                if (areas.get(i).getName().equalsIgnoreCase(text)) {
                    selectedArea = areas.get(i);
                    binding.spinnerArea.setSelection(i);
                    found = true;
                    break;
                }
            }
            if (!found) {
                binding.spinnerArea.setText(text);
            }
            dialog.dismiss();
            return;
        }
        Toast toast = Toast.makeText(this, R.string.msg_other_area, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    final void onAreaDialogCancel(DialogInterface dialogInterface) {
            selectedArea = null;
            binding.spinnerArea.resetSelection();
            binding.spinnerZone.resetSelection();
    }

    private void loadZones() {
        subscriptions.add(getAppComponent().getApi()
                .getZoneAreaList()
                .compose(new RetrofitTransformer())
                .subscribe(EditUserResponseAction.create(this), EditUserErrorAction.create(this)));
    }

    /**
     * Handles the zone list response. The user's zone is looked up by id. Only when it is found
     * are the user's area remembered and the area spinner filled; otherwise both spinners stay
     * unselected.
     */
    final void onUpdateResponse(Response<List<Zone>> response) {
        if (response.isFlag()) {
            zones = (List<Zone>) response.getData();
            List<String> names = new ArrayList<>();
            for (Zone zone : zones) {
                names.add(zone.getName());
            }
            binding.spinnerZone.setItems(names);
            if (user.getZone() != null && user.getZone().getId() != null) {
                Zone userZone = user.getZone();
                boolean found = false;
                for (int i = 0; i < zones.size(); i++) {
                    if (userZone.getId().equals(zones.get(i).getId())) {
                        binding.spinnerZone.setSelection(i);
                        found = true;
                        break;
                    }
                }
                if (found) {
                    if (user.getArea() != null) {
                        selectedArea = user.getArea();
                    }
                    populateAreas(zones.get(binding.spinnerZone.getSelectedItemPosition()));
                }
            }
        }
    }

    /**
     * The message is shown only when the throwable has one; the stack trace is always printed.
     */
    final void error(Throwable throwable) {
        throwable.printStackTrace();
        if (throwable.getLocalizedMessage() != null) {
            showMessage(throwable.getLocalizedMessage());
        }
    }

    /**
     * Requires a non-empty, trimmed name that contains a space. When zones are being edited it
     * also requires both spinners to have a selection. On success it writes the form into user
     * before any request is made.
     */
    final boolean validateInput() {
        String fullName = binding.etName.getText().toString().trim();

        if (!fullName.isEmpty()) {
            if (fullName.contains(" ")) {
                // A position of -1 means no zone or area has been picked.
                if(!editingZone || (binding.spinnerZone.getSelectedItemPosition() >= 0
                        && binding.spinnerArea.getSelectedItemPosition() >= 0)){
                    // Because the name is trimmed and has a space, splitting gives at least two
                    // tokens. Only the first two are kept: "Ana Maria Lopez" becomes first name
                    // "Ana" and last name "Maria".
                    String lastName = fullName.split("\\s+")[1];
                    String firstName = fullName.split("\\s+")[0];
                    user.setFirstName(firstName);
                    user.setLastName(lastName);

                    if(editingZone){
                        Zone zone = zones.get(binding.spinnerZone.getSelectedItemPosition());
                        Zone.Area area = areas.get(binding.spinnerArea.getSelectedItemPosition());

                        // An empty id marks the "Other" entry, whose name is replaced by the text
                        // shown on the spinner.
                        if (area.getId().equals("")) {
                            area.setName(binding.spinnerArea.getText());
                        }

                        // Only the zone's id and name are given to the new Zone.
                        user.setZone(new Zone(zone.getId(), zone.getName()));
                        user.setArea(area);
                    }

                    return true;
                }else{
                    showSnackbarRes(R.string.check_zone);
                }
            } else {
                showSnackbarRes(R.string.check_fullName);
            }
        } else {
            showSnackbarRes(R.string.check_fullName);
        }

        return false;
    }

    /**
     * Sends the user already filled in by validateInput. A reply with its flag set and data
     * present is saved to the session and ends the activity with RESULT_OK. A reply without them
     * leaves the activity open. Errors show their message.
     */
    final void updateUser() {
        Log.d("EditUserActivity", "update " + GsonUtils.toJson(user));

        subscriptions.add(getAppComponent().getApi().updateUser(user)
                .compose(new RetrofitTransformer<>())
                .doAfterTerminate(EditUserLoadAction.create(this))
                .subscribe(new Observer<Response<User>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(Response<User> userResponse) {
                        if(userResponse.isFlag() && userResponse.getData() != null) {
                            sessionManager.saveUser(userResponse.getData());
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                }));
    }


    /**
     * Locks the button and shows a waiting label whose dots advance every 300 ms, starting 200 ms
     * after this call.
     */
    final void startUpdateAnimation() {
        buttonEnabled = false;
        binding.btnUpdate.setClickable(false);
        binding.btnUpdate.setText(R.string.please_wait);
        binding.btnUpdate.setSecondaryText("");
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(dotsAnimator);
            }
        }, 200, 300);
    }

    /**
     * Must follow startUpdateAnimation, since the timer is only created there. Cancelling the
     * timer stops further dot posts, and the button text and clickability are restored.
     */
    final void stopUpdateAnimation() {
        timer.cancel();
        timer.purge();
        buttonEnabled = true;
        binding.btnUpdate.setClickable(true);
        binding.btnUpdate.setSecondaryText(null);
        binding.btnUpdate.setText(R.string.update);
    }
}
