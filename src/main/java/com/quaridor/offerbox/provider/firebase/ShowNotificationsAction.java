/*
 * Rx Action1 that captures a service, notification id, notification and intent array. When called
 * with the emitted list, it forwards them to the static
 * MyFirebaseMessageService.showNotifications.
 */
package com.quaridor.offerbox.provider.firebase;

import android.content.Intent;

import com.quaridor.offerbox.provider.model.Notification;

import java.util.List;

import rx.functions.Action1;

final class ShowNotificationsAction implements Action1 {
    private final MyFirebaseMessageService service;
    private final int notificationId;
    private final Notification notification;
    private final Intent[] intents;
    
    private ShowNotificationsAction(
            MyFirebaseMessageService service,
            int notificationId,
            Notification notification, Intent[] intents) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
        this.intents = intents;
    }

    /**
     * The only way to build an instance, because the constructor is private.
     */
    public static Action1 create(MyFirebaseMessageService service,
            int notificationId,
            Notification notification, Intent[] intents) {
        return new ShowNotificationsAction(service, notificationId, notification, intents);
    }

    @Override
    public void call(Object bitmapArgument) {
        // The argument is cast to a raw List, so its element type is not checked here and is left
        // to showNotifications.
        MyFirebaseMessageService
        .showNotifications(service, notificationId, notification, intents,(List) bitmapArgument);
    }
}
