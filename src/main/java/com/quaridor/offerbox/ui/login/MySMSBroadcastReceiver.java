/*
 * Turns the SMS Retriever broadcast into one callback: onReceive filters for the retrieved action,
 * reads the status from the extras and, only on success, passes the message text to whichever
 * SmsListener was set last. The listener sits in a plain field, so setListener must be called
 * before the message arrives, or the text is dropped.
 */
package com.quaridor.offerbox.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS Retriever broadcast that the Play services send once a message carrying this
 * app's hash arrives (or the five-minute wait times out), and hands the message text to the
 * listener.
 */
public class MySMSBroadcastReceiver extends BroadcastReceiver {

    private SmsListener listener;

    public void setListener(SmsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // A missing status counts as a failure, so nothing is delivered.
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        // On a timeout no message comes; the screen's own countdown shows manual entry.
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
            if (message != null && listener != null) {
                listener.onSmsRetrieved(message);
            }
        }
    }

    public interface SmsListener {
        void onSmsRetrieved(String messageBody);
    }
}
