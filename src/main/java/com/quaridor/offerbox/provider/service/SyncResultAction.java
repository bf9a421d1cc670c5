/*
 * Stateless no-op consumer for sync results, shared as one instance because it holds nothing per
 * call.
 */
package com.quaridor.offerbox.provider.service;

import rx.functions.Action1;

final class SyncResultAction implements Action1<Object> {

    private static final SyncResultAction instance = new SyncResultAction();

    private SyncResultAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        // The sync result is not used.
    }
}
