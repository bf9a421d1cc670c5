/*
 * First registration screen, where the user picks one of six user types for a User passed in the
 * "user" extra. A user who already has a first name puts the screen into update mode: the current
 * type is preselected and the choice is sent to the server or to step 3. Otherwise the choice
 * moves on to step 2 or step 3. While an update request runs, a Timer posts to a main-thread
 * Handler to animate dots on the button.
 */
package com.quaridor.offerbox.ui.registration;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.RegistrationStep1ActivityBinding;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.ui.NetworkErrorDialog;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.GsonUtils;
import com.quaridor.offerbox.utils.RetrofitTransformer;
import com.quaridor.offerbox.utils.SelectionGroup;

import org.parceler.Parcels;

import java.util.Timer;
import java.util.TimerTask;

import rx.Observer;

public class RegistrationStep1 extends BaseActivity {

  RegistrationStep1ActivityBinding binding;
  /**
   * Set true in onCreate when the passed user already has a first name.
   */
  boolean isUpdate = false;
  User user;
  /**
   * Code "0" to "5" of the chosen type, null until a type is chosen.
   */
  String userType;
  private Timer timer;

  /**
   * Cleared while an update request is in flight, so a second tap cannot send another one.
   */
  boolean canSubmit = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_step1);


    // readUserExtra reads the required "user" extra. Without it the screen closes before any
    // code dereferences user.
    if (!readUserExtra()) {
      finish();
      return;
    }

    final Animation zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);

    // Each view needs its own Animation instance because each has its own start offset: 0 ms for
    // selfEmp, rising by 200 ms up to 1000 ms for retire.
    final Animation zoomin1 = AnimationUtils.loadAnimation(this, R.anim.zoomin);
    final Animation zoomin2 = AnimationUtils.loadAnimation(this, R.anim.zoomin);
    final Animation zoomin3 = AnimationUtils.loadAnimation(this, R.anim.zoomin);
    final Animation zoomin4 = AnimationUtils.loadAnimation(this, R.anim.zoomin);
    final Animation zoomin5 = AnimationUtils.loadAnimation(this, R.anim.zoomin);

    zoomin1.setStartOffset(200);
    zoomin2.setStartOffset(400);
    zoomin3.setStartOffset(600);
    zoomin4.setStartOffset(800);
    zoomin5.setStartOffset(1000);

    binding.selfEmp.startAnimation(zoomin);
    binding.employee.startAnimation(zoomin1);
    binding.houseWife.startAnimation(zoomin2);
    binding.student.startAnimation(zoomin3);
    binding.socialWorker.startAnimation(zoomin4);
    binding.retire.startAnimation(zoomin5);

    new SelectionGroup(binding.getRoot(), false, binding.selfEmp.getId(),
        binding.employee.getId(), binding.houseWife.getId(), binding.student
        .getId(), binding.socialWorker.getId(), binding.retire.getId())
        .setListener((oldId, newId) -> onUserTypeChanged(oldId, newId));

    // A non-empty first name marks an existing user, so the screen edits that user's type instead
    // of registering.
    if (!TextUtils.isEmpty(user.getFirstName())) {
      selectCurrentType();
      binding.btnContinue.setText(R.string.update);
      isUpdate = true;
    }

    // In update mode with no connection, a network-error dialog is shown straight away.
    if (isUpdate && !ActivityUtils.isNetworkAvailable(this)) {
      NetworkErrorDialog dialog = new NetworkErrorDialog();
      dialog.setListener(Step1FinishHandler.create(this));
      dialog.show(getSupportFragmentManager(), "dialog_network_error");
    }
    // onUserTypeChanged re-enables the button when a type is picked.
    binding.btnContinue.setEnabled(false);
    binding.btnContinue.setOnButtonClickListener(Step1ButtonClickHandler.create(this));
  }

  /**
   * Maps the selected view id to a type code, for example student to "2". Any other id leaves
   * userType unchanged.
   */
  private void onUserTypeChanged(int oldId, int newId) {
    binding.btnContinue.setEnabled(true);
    switch (newId) {
      case R.id.employee:
        userType = "1";
        break;
      case R.id.houseWife:
        userType = "3";
        break;
      case R.id.retire:
        userType = "4";
        break;
      case R.id.selfEmp:
        userType = "0";
        break;
      case R.id.socialWorker:
        userType = "5";
        break;
      case R.id.student:
        userType = "2";
        break;
    }
  }

  void onContinueClicked(View view) {
    if (userType == null) {
      return;
    }
    if (isUpdate) {
      // Keeping the same type sends nothing and simply closes the screen.
      if (!userType.equals(user.getUserType())) {
        if (canSubmit) {
          user.setUserType(userType);
          // Type "0" continues to step 3. Every other type clears the business, and type "3"
          // forces gender "1", before saving straight away.
          if (user.getUserType().equals("0")) {
            openStep3();
          } else {
            user.setBusiness(null);
            if (user.getUserType().equals("3")) {
              user.setGender("1");
            }
            submitUpdate();
          }
        }
      } else {
        finish();
      }
    } else {
      user.setUserType(userType);
      // In a new registration, type "0" goes to step 3 and the other five types go to step 2.
      switch (userType) {
        case "0":
          openStep3();
          break;
        case "1":
        case "3":
        case "2":
        case "5":
        case "4":
          openStep2();
          break;
      }
    }
  }

  /**
   * Type "3" (housewife) is female only, so choosing it also fixes the gender, as the update path
   * of onContinueClicked does.
   */
  final void setGenderSelection() {
    if (binding.houseWife.isSelected()) {
      user.setGender("1");
    }
  }

  /**
   * Returns false when the extra is missing or unwraps to null.
   */
  public boolean readUserExtra() {
    user = Parcels.unwrap(getIntent().getParcelableExtra("user"));
    return user != null;
  }

  private void selectCurrentType() {
    // performClick selects the matching view, so the stored type shows as chosen. A code outside
    // "0" to "5" selects nothing.
    userType = user.getUserType();
    switch (userType) {
      case "1":
        binding.employee.performClick();
        break;
      case "0":
        binding.selfEmp.performClick();
        break;
      case "3":
        binding.houseWife.performClick();
        break;
      case "5":
        binding.socialWorker.performClick();
        break;
      case "2":
        binding.student.performClick();
        break;
      case "4":
        binding.retire.performClick();
        break;
    }
  }

  final void openStep3() {
    Intent i = new Intent(this, RegistrationStep3.class);
    i.putExtra("user", Parcels.wrap(user));
    if (isUpdate) {
      i.putExtra("update", true);
      // Request code 22 is checked in onActivityResult, which closes this screen once step 3
      // succeeds.
      startActivityForResult(i, 22);
    } else {
      startActivity(i);
    }
  }

  final void openStep2() {
    Intent i = new Intent(this, RegistrationStep2.class);
    i.putExtra("user", Parcels.wrap(user));
    startActivity(i);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  final void submitUpdate() {
    Log.d("RegistrationStep1", "update " + GsonUtils.toJson(user));
    startLoading();
    // doAfterTerminate restores the button after both success and error. Only a true flag with
    // data saves the returned user and finishes with RESULT_OK; any other response leaves the
    // screen open with no message.
    getAppComponent().getApi().updateUser(user).compose(new RetrofitTransformer())
        .doAfterTerminate(() -> stopLoading())
        .subscribe(new Observer<Response<User>>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable throwable) {
            showMessage(throwable.getLocalizedMessage());
          }

          @Override
          public void onNext(Response<User> response) {
            if (response.isFlag() && response.getData() != null) {
              getAppComponent().getProviderHelper().saveUser(response.getData());
              setResult(RESULT_OK);
              finish();
            }
          }
        });
  }

  /**
   * Created with the activity on the main thread, so the runnables posted here update views on the
   * UI thread even though the Timer ticks on its own thread.
   */
  private final Handler handler5 = new Handler();
  // Cycles the trailing dots on the button while a request is running.
  private final Runnable dotsRunnable = new Runnable() {
    int dotIndex = 0;

    @Override
    public void run() {
      // Cycles through 0 to 3, giving "", ".", "..", "...". At a 300 ms tick, one full cycle takes
      // 1.2 s.
      if (dotIndex > 3) {
        dotIndex = 0;
      }

      switch (dotIndex) {
        case 0:
          binding.btnContinue.setSecondaryText("");
          break;
        case 1:
          binding.btnContinue.setSecondaryText(".");
          break;
        case 2:
          binding.btnContinue.setSecondaryText("..");
          break;
        case 3:
          binding.btnContinue.setSecondaryText("...");
          break;
      }
      dotIndex++;
    }
  };

  void startLoading() {
    canSubmit = false;
    binding.btnContinue.setClickable(false);
    binding.btnContinue.setText(R.string.please_wait);
    binding.btnContinue.setSecondaryText("");

    // A new Timer is made on each call, because a cancelled Timer cannot schedule again.
    timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        handler5.post(dotsRunnable);
      }
    }, 200, 300);
  }

  final void stopLoading() {
    timer.cancel();
    timer.purge();

    canSubmit = true;

    binding.btnContinue.setClickable(true);
    // Restores the update label, since only submitUpdate starts loading.
    binding.btnContinue.setText("Update");
    binding.btnContinue.setSecondaryText(null);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 22 && resultCode == RESULT_OK) {
      // Passes step 3's success back to this screen's own caller.
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The timer stays null when no update was ever sent. Cancelling it stops ticks from touching
    // views after destruction.
    if (timer != null) {
      timer.cancel();
      timer.purge();
    }
  }


}
