package com.quaridor.offerbox.party;

import rx.Subscriber;

final class PartyListLoadAction implements rx.Observable.OnSubscribe {
  private final PartyListActivity activity;

  private PartyListLoadAction(PartyListActivity activity) {
    this.activity = activity;
  }

  public static rx.Observable.OnSubscribe create(PartyListActivity activity) {
    return new PartyListLoadAction(activity);
  }

  @Override
  public void call(Object subscriber) {
    // The cast throws ClassCastException for any subscriber that is not an Subscriber. A null subscriber
    // passes the cast and is forwarded as null.
    PartyListActivity.fetchParties(activity, (Subscriber) subscriber);
  }
}
