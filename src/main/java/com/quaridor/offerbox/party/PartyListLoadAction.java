package com.quaridor.offerbox.party;

import rx.f_2;

final class PartyListLoadAction implements rx.b_2.a_2 {
  private final PartyListActivity activity;

  private PartyListLoadAction(PartyListActivity activity) {
    this.activity = activity;
  }

  public static rx.b_2.a_2 create(PartyListActivity activity) {
    return new PartyListLoadAction(activity);
  }

  @Override
  public void call(Object subscriber) {
    // The cast throws ClassCastException for any subscriber that is not an f_2. A null subscriber
    // passes the cast and is forwarded as null.
    PartyListActivity.access$3700(activity, (f_2) subscriber);
  }
}
