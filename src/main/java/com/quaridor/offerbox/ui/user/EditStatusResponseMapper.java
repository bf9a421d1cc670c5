/*
 * Stateless Rx map function that casts each value to Response and replaces it with the result of
 * EditStatusActivity.getData; one shared instance serves every caller.
 */
package com.quaridor.offerbox.ui.user;

import com.quaridor.offerbox.provider.rest.Response;

import rx.functions.Func1;

final class EditStatusResponseMapper implements Func1<Object, Object> {
  private static final EditStatusResponseMapper INSTANCE = new EditStatusResponseMapper();

  private EditStatusResponseMapper() {
  }

  @Override
  public Object call(Object value) {
    return EditStatusActivity.getData((Response) value);
  }

  public static Func1<Object, Object> getInstance() {
    return INSTANCE;
  }
}
