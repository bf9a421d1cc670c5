/*
 * Loads the user's viewed offers into the recent store on a worker thread, but only once. The call
 * is skipped while the store reports it has already been retrieved. Any failure is shown to the
 * user as a short toast.
 */
package com.quaridor.offerbox.provider.service;

import android.app.IntentService;
import android.content.Intent;
import android.widget.Toast;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.provider.OfferBoxComponent;
import com.quaridor.offerbox.utils.RetrofitTransformer;

public class SyncRecentOffersService extends IntentService {

    public SyncRecentOffersService() {
        super("SyncRecentOffersService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        OfferBoxComponent component = OfferBoxApp.get(this).getOfferBoxComponent();
        if (component != null) {
            if (!component.getRecentStore().isRetrieved()) {
                try {
                    // toBlocking keeps onHandleIntent waiting until the load completes. Without it
                    // the service could finish and stop before the request ends. Emitted values
                    // are discarded by SyncResultAction.
                    component.getRecentStore()
                            .loadViewedOffers()
                            .compose(new RetrofitTransformer())
                            .toBlocking()
                            .subscribe(SyncResultAction.getInstance());
                } catch (Throwable throwable) {
                    // A BlockingObservable rethrows the stream's error here, so network or parsing
                    // failures reach this catch and surface as the throwable's localized message.
                    Toast.makeText(SyncRecentOffersService.this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
