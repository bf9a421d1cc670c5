/*
 * Routes each RxJava item to PartyListActivity.onPartiesResponse after casting it to Response; a
 * non-Response object throws ClassCastException, while null passes through unchanged.
 */
package com.quaridor.offerbox.party;

import com.quaridor.offerbox.provider.rest.Response;

final class PartyListResponseAction implements rx.functions.Action1 {
  private final PartyListActivity activity;

  private PartyListResponseAction(PartyListActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(PartyListActivity activity) {
    return new PartyListResponseAction(activity);
  }

  @Override
  public void call(Object response) {
    PartyListActivity.onPartiesResponse(activity, (Response) response);
  }
}
