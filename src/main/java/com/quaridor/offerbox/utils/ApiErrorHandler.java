/*
 * Turns each failed Retrofit call into a plain Exception whose message is a localized string
 * chosen by the failure kind. The original RetrofitError is kept as its cause, and Dagger builds
 * the handler with an injected Context.
 */
package com.quaridor.offerbox.utils;

import android.content.Context;

import com.quaridor.offerbox.R;

import javax.inject.Inject;

import util.logging.Logs;
import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class ApiErrorHandler implements ErrorHandler {

    Context context;

    @Inject
    ApiErrorHandler(Context context) {
        this.context = context;
    }

    @Override
    public Throwable handleError(RetrofitError cause) {

        String errorDescription;

        // Network failures get a message only; conversion failures and every other kind, such as
        // HTTP errors, are also logged with the full cause.
        if (cause.getKind() == RetrofitError.Kind.NETWORK) {
            errorDescription = context.getString(R.string.msg_network_error);
        } else if (cause.getKind() == RetrofitError.Kind.CONVERSION) {
            Logs.errorWithThrowable(cause, "Server Conversion Error");
            errorDescription = context.getString(R.string.msg_server_conversion_error);
        } else {
            Logs.errorWithThrowable(cause, "Server Response Error");
            errorDescription = context.getString(R.string.msg_server_error);
        }

        return new Exception(errorDescription, cause);
    }
}
