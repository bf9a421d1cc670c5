/*
 * Retrofit endpoint that acknowledges a push notification, expecting no payload back in the
 * Response.
 */
package com.quaridor.offerbox.provider.rest;

import com.quaridor.offerbox.provider.model.PushNotifAckRequest;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

public interface PushNotifAckApi {
    @POST("/Notification/update")
    Observable<Response<Void>> ackPushNotif(@Body PushNotifAckRequest request);
}
