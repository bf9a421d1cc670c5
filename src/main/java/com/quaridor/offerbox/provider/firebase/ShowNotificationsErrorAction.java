/*
 * Rx Action1 used as the error callback for the notification list. It forwards the captured
 * service, notification id, notification and intents, together with the Throwable, to the static
 * MyFirebaseMessageService.showNotificationsError.
 */
package com.quaridor.offerbox.provider.firebase;

import android.content.Intent;

import com.quaridor.offerbox.provider.model.Notification;

import rx.functions.Action1;

final class ShowNotificationsErrorAction implements Action1 {
    private final MyFirebaseMessageService service;
    private final int notificationId;
    private final Notification notification;
    private final Intent[] intents;

    private ShowNotificationsErrorAction(
            MyFirebaseMessageService service,
            int notificationId,
            Notification notification, Intent[] intents) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
        this.intents = intents;
    }

    /**
     * The constructor is private, so instances are created only through this method.
     */
    public static Action1 create(MyFirebaseMessageService service,
            int notificationId, Notification notification, Intent[] intents) {
        return new ShowNotificationsErrorAction(service, notificationId, notification, intents);
    }

    @Override
    public void call(Object throwableArgument) {
        // A non-null argument that is not a Throwable fails this cast with ClassCastException.
        MyFirebaseMessageService
        .showNotificationsError(service, notificationId, notification, intents, (Throwable) throwableArgument);
    }
}
