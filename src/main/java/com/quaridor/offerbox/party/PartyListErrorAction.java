/*
 * Routes an RxJava error callback to PartyListActivity.onPartiesError; the untyped argument is
 * cast to Throwable, so any other object throws ClassCastException.
 */
package com.quaridor.offerbox.party;

final class PartyListErrorAction implements rx.functions.Action1 {
  private final PartyListActivity activity;

  private PartyListErrorAction(PartyListActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(PartyListActivity activity) {
    return new PartyListErrorAction(activity);
  }

  @Override
  public void call(Object throwable) {
    PartyListActivity.onPartiesError(activity, (Throwable) throwable);
  }
}
