package com.quaridor.offerbox.party;

import android.content.DialogInterface;

/**
 * Dialog click listener that passes the dialog and the clicked button index unchanged to
 * PartyListActivity.onZoneChosen.
 */
final class PartyListClickListener implements DialogInterface.OnClickListener {
  private final PartyListActivity activity;

  private PartyListClickListener(PartyListActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(PartyListActivity activity) {
    return new PartyListClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    PartyListActivity.onZoneChosen(activity, dialog, which);
  }
}
