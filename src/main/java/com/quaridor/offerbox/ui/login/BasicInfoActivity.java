/*
 * Collects a city, zone and area through spinners, then either asks for an OTP for a mobile number
 * or saves an edited location. onCreate sets the mode from the update_user extra, wires the
 * spinners and buttons, and loads the lists; when offline, the network dialog's refresh starts the
 * load instead. The chosen zone drives the area list: populateAreas rebuilds areas with an "Other"
 * entry last, and the typed-area dialog supplies that entry's name. Both submit paths go through
 * validateLocation. startDotsAnimation then blocks repeat taps through canSubmit until
 * stopDotsAnimation restores the button.
 */
package com.quaridor.offerbox.ui.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityBasicInfoBinding;
import com.quaridor.offerbox.provider.model.City;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.model.VerifyMobileRequest;
import com.quaridor.offerbox.provider.model.Zone;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.ui.NetworkErrorDialog;
import com.quaridor.offerbox.ui.a.FilterableStringAdapter;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.RetrofitTransformer;
import com.quaridor.offerbox.view.MySpinner;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observer;

/**
 * First screen of the sign-in: the user picks city, zone and area, then enters the mobile number.
 * The server sends an OTP and answers with a token; both go to VerifyMobileActivity in the
 * "login_data" user. With an "update_user" extra (from the profile) it edits the saved user's city,
 * zone and area instead and finishes with RESULT_OK.
 */
public class BasicInfoActivity extends BaseActivity {

    ActivityBasicInfoBinding binding;

    /**
     * The user being edited, or null for a new sign-in.
     */
    User user;
    /**
     * Set once in onCreate. It decides the button label, whether the mobile layout can appear,
     * which request is sent, and whether validateLocation fills the saved user or a new one.
     */
    boolean isUpdate = false;

    /**
     * Null until the city response arrives; validateLocation treats null or empty as no city
     * chosen.
     */
    List<City> cities;
    /**
     * Null until the zone response arrives; spinner positions index this list in server order.
     */
    List<Zone> zones;
    /**
     * Created on the first populateAreas and reused afterwards. Its last entry is always the
     * "Other" entry with an empty id.
     */
    List<Zone.Area> areas;
    private List<String> areaNames;
    /**
     * The area to send or restore. It can come from the saved user, a spinner pick or a typed
     * match, and it is cleared whenever the pickers are reset.
     */
    Zone.Area selectedArea;

    /**
     * False while a request runs, so a second tap does not send it again.
     */
    boolean canSubmit = true;
    /**
     * Replaced on each startDotsAnimation; only the latest timer is kept for cancelling.
     */
    private Timer timer;
    /**
     * Created with the activity, so posted ticks run on the thread that touches the views.
     */
    private final Handler handler = new Handler();
    // Cycles "", ".", "..", "..." on the login button while a request runs.
    private final Runnable dotsAnimator = new Runnable() {
        // Not reset by stopDotsAnimation, so a later animation can start mid-cycle, for example at
        // "..".
        int dotIndex = 0;

        @Override
        public void run() {
            // After "..." the index is 4, so the next tick wraps it to 0 and shows an empty
            // suffix.
            if (dotIndex > 3) {
                dotIndex = 0;
            }
            switch (dotIndex) {
                case 0:
                    binding.btnLogin.setSecondaryText("");
                    break;
                case 1:
                    binding.btnLogin.setSecondaryText(".");
                    break;
                case 2:
                    binding.btnLogin.setSecondaryText("..");
                    break;
                case 3:
                    binding.btnLogin.setSecondaryText("...");
                    break;
            }
            dotIndex++;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_basic_info);

        // isUpdate then depends only on whether a user came through this extra.
        user = Parcels.unwrap(getIntent().getParcelableExtra("update_user"));
        isUpdate = user != null;

        // The spinner listeners are in place before loadData can fill the items.
        setupSpinners();

        binding.btnContinue.setOnClickListener(BasicInfoClickListener.create(this));
        binding.btnLogin.setOnButtonClickListener(CustomButtonClickListener.create(this));

        if (isUpdate) {
            // The mobile number is not edited here, so only the location and the update button
            // are shown.
            binding.layoutMobile.setVisibility(View.GONE);
            binding.btnContinue.setVisibility(View.GONE);
            binding.btnLogin.setVisibility(View.VISIBLE);
            binding.btnLogin.setText(R.string.update);
        } else {
            // The mobile number is asked for once the location is chosen.
            binding.layoutMobile.setVisibility(View.GONE);
            binding.btnLogin.setVisibility(View.GONE);
            binding.btnContinue.setVisibility(View.VISIBLE);
        }

        // Offline, nothing is loaded here; the dialog's listener starts the load later through
        // handleRefresh.
        if (!ActivityUtils.isNetworkAvailable(this)) {
            NetworkErrorDialog dialog = new NetworkErrorDialog();
            dialog.setListener(RefreshCallbackListener.create(this));
            dialog.show(getSupportFragmentManager(), "dialog_network_error");
        } else {
            loadData();
        }
    }

    /**
     * Wires the zone and area spinners. Picking a zone fills the areas and opens the area picker
     * straight away; the last area is "Other", which asks for a typed name.
     */
    private void setupSpinners() {
        binding.spinnerZone.setHint(getString(R.string.select_zone));
        binding.spinnerArea.setHint(getString(R.string.select_zone));

        binding.spinnerZone.setDialogTitle(getString(R.string.select_residence_zone));
        binding.spinnerArea.setDialogTitle(getString(R.string.select_residence_area_dialog_title));

        // True only between a zone pick and the following area pick.
        final boolean[] zoneChosen = {false};

        binding.spinnerArea.setOnClickListener(CheckedClickListener.create(this, zoneChosen));

        binding.spinnerZone.setOnItemSelectedListener(new MySpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // The position indexes zones because handleResponse builds the names list in the
                // same order.
                populateAreas(zones.get(position));
                zoneChosen[0] = true;
                // The click reaches handleCheckedClick with the flag already true, so the area
                // list opens instead of the zone list.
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
                // The last position is the "Other" entry from populateAreas. For example, a zone
                // with 4 areas gives 5 entries, and position 4 opens the typed-name dialog.
                if (position == areas.size() - 1) {
                    showAreaDialog();
                }
                zoneChosen[0] = false;
            }

            @Override
            public void onNothingSelected() {
                // With nothing picked, both pickers and the chosen area are cleared together, so a
                // zone is never left without an area.
                binding.spinnerZone.resetSelection();
                binding.spinnerArea.resetSelection();
                selectedArea = null;
                zoneChosen[0] = false;
            }
        });
    }

    /**
     * Loads the cities and the zones with their areas. The progress bar shows until the zones
     * have arrived or failed.
     */
    final void loadData() {
        binding.progressbar.setVisibility(View.VISIBLE);

        // The two requests run independently. Only the zone request hides the progress bar when it
        // ends; city failures only show a message.
        subscriptions.add(getAppComponent().getApi().getCities()
                .compose(new RetrofitTransformer<>())
                .subscribe(response -> {
                    // A refused or empty city reply leaves spinnerCity without items, so
                    // validateLocation later asks for a city.
                    if (response.isFlag() && response.getData() != null) {
                        showCities(response.getData());
                    }
                }, throwable -> handleError(this, throwable)));

        subscriptions.add(getAppComponent().getApi().getZoneAreaList()
                .compose(new RetrofitTransformer<>())
                .doAfterTerminate(BasicInfoAction.create(this))
                .subscribe(ResponseAction.create(this), ErrorAction.create(this)));
    }

    private void showCities(List<City> list) {
        cities = list;
        List<String> names = new ArrayList<>();
        int index = -1;
        for (int i = 0; i < cities.size(); i++) {
            names.add(cities.get(i).getName());
            // When editing, the saved city is matched by id. The null check stops a city without
            // an id from matching.
            if (isUpdate && cities.get(i).getId() != null && cities.get(i).getId().equals(user.getCityId())) {
                index = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerCity.setAdapter(adapter);
        // With no match, or when not editing, the city spinner keeps its default selection.
        if (index != -1) {
            binding.spinnerCity.setSelection(index);
        }
    }

    /**
     * Fills the zone spinner; when editing, the saved zone and area are preselected.
     */
    static void handleResponse(BasicInfoActivity activity, Response response) {
        if (response.isFlag() && response.getData() != null) {
            activity.zones = (List<Zone>) response.getData();
            List<String> names = new ArrayList<>();
            for (Zone zone : activity.zones) {
                names.add(zone.getName());
            }
            activity.binding.spinnerZone.setItems(names);

            User user = activity.user;
            // Preselection needs the saved zone and its id; otherwise the zone spinner stays
            // unselected.
            if (activity.isUpdate && user.getZone() != null && user.getZone().getId() != null) {
                for (int i = 0; i < activity.zones.size(); i++) {
                    if (user.getZone().getId().equals(activity.zones.get(i).getId())) {
                        activity.binding.spinnerZone.setSelection(i);
                        if (user.getArea() != null) {
                            // Stored before populateAreas, which looks up selectedArea to restore
                            // the area within this zone.
                            activity.selectedArea = user.getArea();
                        }
                        activity.populateAreas(activity.zones.get(i));
                        break;
                    }
                }
            }
        }
    }

    static void handleError(BasicInfoActivity activity, Throwable throwable) {
        throwable.printStackTrace();
        if (throwable.getLocalizedMessage() != null) {
            activity.showMessage(throwable.getLocalizedMessage());
        }
    }

    static void handleComplete(BasicInfoActivity activity) {
        activity.binding.progressbar.setVisibility(View.GONE);
    }

    /**
     * The network error dialog was closed: try loading again.
     */
    static void handleRefresh(BasicInfoActivity activity) {
        activity.loadData();
    }

    /**
     * Rebuilds the area list for the zone, adds "Other" at the end and restores the chosen area if
     * it belongs to this zone.
     */
    private void populateAreas(Zone zone) {
        if (areas == null) {
            areas = new ArrayList<>();
        }
        // Cleared so entries from a previously chosen zone do not remain.
        areas.clear();
        if (zone.getAreas() != null)
            areas.addAll(zone.getAreas());
        // Marked by its empty id, which validateLocation checks to replace the name with the typed
        // text.
        areas.add(new Zone.Area("", "Other", zone.getId()));

        areaNames = new ArrayList<>();
        int index = -1;
        for (int i = 0; i < areas.size(); i++) {
            areaNames.add(areas.get(i).getName());
            // A match needs both the zone id and the area id, so an area saved under another zone
            // is not restored here.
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
            // A chosen area from another zone leaves the area spinner empty.
            binding.spinnerArea.resetSelection();
        }
    }

    /**
     * Without a freshly chosen zone, tapping the area spinner opens the zone spinner first.
     */
    static void handleCheckedClick(BasicInfoActivity activity, boolean[] zoneChosen, View view) {
        if (!zoneChosen[0]) {
            activity.binding.spinnerZone.performClick();
        } else {
            // Passes the click to the spinner's own onClick directly, rather than back through
            // this listener.
            activity.binding.spinnerArea.onClick(activity.binding.spinnerArea);
        }
    }

    /**
     * Lets the user type an area; suggestions come from the listed areas only.
     */
    private void showAreaDialog() {
        View content = LayoutInflater.from(this).inflate(R.layout.layout_autocompletetext, null);
        final AutoCompleteTextView edittext = (AutoCompleteTextView) content.findViewById(R.id.edittext);

        ArrayList<String> list = new ArrayList<>();
        // The last name, "Other", is left out so it is never suggested.
        list.addAll(areaNames.subList(0, areaNames.size() - 1));
        edittext.setAdapter(new FilterableStringAdapter(this, list));
        // Suggestions start after one typed character.
        edittext.setThreshold(1);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.residential_area)
                .setView(content)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, DismissClickListener.getInstance())
                .create();

        // The OK button is wired once shown, so that an empty entry keeps the dialog open.
        dialog.setOnShowListener(DialogShowListener.create(this, dialog, edittext));
        dialog.setOnCancelListener(DialogCancelListener.create(this));

        // Resizes the dialog when the keyboard opens instead of letting the keyboard cover the
        // field.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

    static void handleDialogShow(BasicInfoActivity activity, AlertDialog dialog, AutoCompleteTextView edittext, DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(AutoCompleteClickListener.create(activity, edittext, dialog));
    }

    /**
     * A typed name matching a listed area selects it; any other text stays on "Other".
     */
    static void handleAreaSelected(BasicInfoActivity activity, AutoCompleteTextView edittext, AlertDialog dialog, View view) {
        String text = edittext.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            boolean found = false;
            // The loop stops before the last entry, so typing "Other" is not matched to the entry
            // itself. Matching ignores case, so "andheri" selects a listed "Andheri".
            for (int i = 0; i < activity.areas.size() - 1; i++) {
                if (activity.areas.get(i).getName().equalsIgnoreCase(text)) {
                    activity.selectedArea = activity.areas.get(i);
                    activity.binding.spinnerArea.setSelection(i);
                    found = true;
                    break;
                }
            }
            if (!found) {
                // The spinner stays on "Other" but shows the typed text, which validateLocation
                // later copies into that entry's name.
                activity.binding.spinnerArea.setText(text);
            }
            // Dismissing rather than cancelling keeps handleDialogCancel from clearing the pickers
            // that were just set.
            dialog.dismiss();
            return;
        }
        // With empty text the dialog stays open and the toast explains why.
        Toast toast = Toast.makeText(activity, R.string.msg_other_area, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    static void handleDialogDismiss(DialogInterface dialog, int which) {
        // Cancelling, not dismissing, fires the cancel listener, so Cancel also clears the
        // pickers.
        dialog.cancel();
    }

    /**
     * Cancelling the area dialog clears both spinners, so no zone is left without an area.
     */
    static void handleDialogCancel(BasicInfoActivity activity, DialogInterface dialog) {
        activity.selectedArea = null;
        activity.binding.spinnerArea.resetSelection();
        activity.binding.spinnerZone.resetSelection();
    }

    /**
     * Continue: once city, zone and area are chosen the mobile number is asked for.
     */
    static void handleSubmit(BasicInfoActivity activity, View view) {
        // validateLocation is used only as a check here; it shows the snackbar itself when
        // something is missing.
        if (activity.validateLocation() != null) {
            activity.binding.btnContinue.setVisibility(View.GONE);
            activity.binding.layoutMobile.setVisibility(View.VISIBLE);
            activity.binding.btnLogin.setVisibility(View.VISIBLE);
            activity.binding.etInput.requestFocus();
        }
    }

    /**
     * Login (or Update when editing): sends the mobile number for an OTP, or the edited location.
     */
    static void handleButtonClick(BasicInfoActivity activity, View view) {
        // The keyboard is hidden even when the tap is ignored.
        ActivityUtils.hideKeyboard(activity);
        if (!activity.canSubmit) {
            return;
        }
        User location = activity.validateLocation();
        if (location == null) {
            return;
        }
        if (activity.isUpdate) {
            activity.startDotsAnimation();
            activity.updateUser(location);
        } else {
            String mobile = activity.binding.etInput.getText().toString().trim();
            // The number is entered without the +91 prefix, so exactly 10 digits are needed.
            if (mobile.length() != 10 || !TextUtils.isDigitsOnly(mobile)) {
                activity.showSnackbarRes(R.string.invalid_contact_number);
                return;
            }
            location.setMobile(mobile);
            activity.startDotsAnimation();
            activity.verifyMobile(location);
        }
    }

    /**
     * Returns the user to send with city, zone and area filled in, or null (with a message) when
     * something is not chosen. For an "Other" area the typed name is used.
     */
    final User validateLocation() {
        int cityPosition = binding.spinnerCity.getSelectedItemPosition();
        // A negative position means nothing is chosen.
        if (cities == null || cities.isEmpty() || cityPosition < 0) {
            showSnackbarRes(R.string.select_city);
            return null;
        }
        if (zones == null || binding.spinnerZone.getSelectedItemPosition() < 0
                || areas == null || binding.spinnerArea.getSelectedItemPosition() < 0) {
            showSnackbarRes(R.string.check_zone);
            return null;
        }
        City city = cities.get(cityPosition);
        Zone zone = zones.get(binding.spinnerZone.getSelectedItemPosition());
        Zone.Area area = areas.get(binding.spinnerArea.getSelectedItemPosition());
        // This changes the shared "Other" entry in areas itself, setting its name to whatever the
        // spinner shows.
        if (area.getId().equals("")) {
            area.setName(binding.spinnerArea.getText());
        }

        // When editing, the saved user is changed in place and keeps its other fields. The zone is
        // copied with only its id and name.
        User result = isUpdate ? user : new User();
        result.setCity(city.getName());
        result.setCityId(city.getId());
        result.setZone(new Zone(zone.getId(), zone.getName()));
        result.setArea(area);
        return result;
    }

    /**
     * Asks the server to send an OTP to the number. Its answer is the token that VerifyMobileActivity
     * sends back with the OTP.
     */
    final void verifyMobile(final User loginData) {
        // An error, or a refused reply without a message, leaves the screen as it was, with
        // nothing shown for the latter.
        subscriptions.add(getAppComponent().getApi().verifyMobile(new VerifyMobileRequest(loginData.getMobile()))
                .compose(new RetrofitTransformer<>())
                .doAfterTerminate(BasicInfoCallAction.create(this))
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        if (response.isFlag() && response.getData() != null) {
                            // The token is stored on the same User that carries the location and
                            // number, so VerifyMobileActivity gets all of them in one extra.
                            loginData.setToken(response.getData());
                            Intent intent = new Intent(BasicInfoActivity.this, VerifyMobileActivity.class);
                            intent.putExtra("login_data", Parcels.wrap(loginData));
                            startActivity(intent);
                        } else if (response.getMessage() != null) {
                            showSnackbar(response.getMessage());
                        }
                    }
                }));
    }

    /**
     * Saves the edited location; only a flagged response with data is stored and closes the screen.
     */
    final void updateUser(User edited) {
        subscriptions.add(getAppComponent().getApi().updateUser(edited)
                .compose(new RetrofitTransformer<>())
                .doAfterTerminate(BasicInfoCallAction.create(this))
                .subscribe(new Observer<Response<User>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(Response<User> response) {
                        if (response.isFlag() && response.getData() != null) {
                            // The user returned by the server is saved, not the edited object that
                            // was sent.
                            getAppComponent().getProviderHelper().saveUser(response.getData());
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else if (response.getMessage() != null) {
                            showSnackbar(response.getMessage());
                        }
                    }
                }));
    }

    /**
     * Timer ticks run off the main thread, so each one is posted to the handler. Dots start after
     * 200 ms and advance every 300 ms.
     */
    final void startDotsAnimation() {
        // Blocks a second submit both through the canSubmit check and by making the button
        // unclickable.
        canSubmit = false;
        binding.btnLogin.setClickable(false);
        binding.btnLogin.setText(R.string.please_wait);
        binding.btnLogin.setSecondaryText("");
        // A new Timer on every call; the field keeps only the latest one.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(dotsAnimator);
            }
        }, 200, 300);
    }

    final void stopDotsAnimation() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        // Removes a tick that was posted but has not run yet, which would otherwise overwrite the
        // restored label with dots.
        handler.removeCallbacks(dotsAnimator);
        canSubmit = true;
        binding.btnLogin.setClickable(true);
        // Clears the dots before the normal label returns.
        binding.btnLogin.setSecondaryText(null);
        binding.btnLogin.setText(isUpdate ? R.string.update : R.string.login);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so no further ticks are posted after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }
}
