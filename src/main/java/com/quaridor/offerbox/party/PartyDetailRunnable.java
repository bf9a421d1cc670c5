/*
 * Runnable that calls PartyDetailActivity.refreshParty for the captured activity whenever it runs,
 * on whichever thread runs it.
 */
package com.quaridor.offerbox.party;

final class PartyDetailRunnable
        implements Runnable {

    private final PartyDetailActivity activity;

    private PartyDetailRunnable(PartyDetailActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(PartyDetailActivity activity) {
        return new PartyDetailRunnable(activity);
    }

    @Override
    public void run() {
        PartyDetailActivity.refreshParty(this.activity);
    }
}
