/*
 * Rx Action1 used as the error callback for large-icon loading. It holds the same service,
 * notification id, notification and intents, and forwards them with the Throwable to the static
 * MyFirebaseMessageService.showLargeIconError.
 */
package com.quaridor.offerbox.provider.firebase;

import android.content.Intent;

import com.quaridor.offerbox.provider.model.Notification;

import rx.functions.Action1;

final class ShowLargeIconErrorAction implements Action1 {
    private final MyFirebaseMessageService service;
    private final int notificationId;
    private final Notification notification;
    private final Intent[] intents;

    private ShowLargeIconErrorAction(MyFirebaseMessageService service, int notificationId, Notification notification,
                                     Intent[] intents) { this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
        this.intents = intents; }

    /**
     * The constructor is private, so this method is the only way to create an instance.
     */
    public static Action1 create(MyFirebaseMessageService service, int notificationId,
                                       Notification notification, Intent[] intents) { return new 
            ShowLargeIconErrorAction(service, notificationId, notification, intents); }

    @Override
    public void call (Object throwableArgument) {
        // The captured values are passed in the same order as in showLargeIcon, with the Throwable
        // last in place of the bitmap.
        MyFirebaseMessageService
        .showLargeIconError(service, notificationId, notification, intents,(Throwable) throwableArgument);
    }
}
