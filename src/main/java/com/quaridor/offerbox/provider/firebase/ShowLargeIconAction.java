/*
 * Rx Action1 that captures a service, notification id, notification and intent array when it is
 * created. When called with the loaded large icon, it casts the icon to Bitmap and forwards
 * everything to the static MyFirebaseMessageService.showLargeIcon.
 */
package com.quaridor.offerbox.provider.firebase;

import android.content.Intent;
import android.graphics.Bitmap;

import com.quaridor.offerbox.provider.model.Notification;

import rx.functions.Action1;

final class ShowLargeIconAction implements Action1 {
    private final MyFirebaseMessageService service;
    private final int notificationId;
    private final Notification notification;
    private final Intent[] intents;

    private ShowLargeIconAction(MyFirebaseMessageService service, int notificationId, Notification notification,
                                     Intent[] intents) { this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
        this.intents = intents; }

    /**
     * The constructor is private, so instances come only from this factory method.
     */
    public static Action1 create(MyFirebaseMessageService service, int notificationId,
                                       Notification notification, Intent[] intents) { return new ShowLargeIconAction
            (service, notificationId, notification, intents); }

    @Override
    public void call(Object largeIcon) {
        // A non-null argument that is not a Bitmap fails this cast with ClassCastException.
        MyFirebaseMessageService
        .showLargeIcon(service, notificationId, notification, intents,(Bitmap) largeIcon);
    }
}
