/*
 * Touch handler that delegates to EditUserActivity.selectImage and returns its boolean, which
 * tells Android whether the event was consumed and so whether other handlers still receive it.
 */
package com.quaridor.offerbox.ui.user;

import android.view.MotionEvent;
import android.view.View;

final class EditUserTouchListener implements View.OnTouchListener {
  private final EditUserActivity activity;

  private EditUserTouchListener(EditUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return activity.selectImage(view, event);
  }

  public static View.OnTouchListener create(EditUserActivity activity) {
    return new EditUserTouchListener(activity);
  }
}
