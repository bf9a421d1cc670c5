package com.quaridor.offerbox.ui.home;

import android.view.View;

/**
 * Retry button listener; each click re-issues the FAQ request through loadFaqs.
 */
final class HelpReloadListener implements View.OnClickListener {

    private final HelpActivity activity;

    private HelpReloadListener(final HelpActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(final HelpActivity activity) {
        return new HelpReloadListener(activity);
    }

    @Override
    public void onClick(final View view) {
        activity.loadFaqs();
    }
}
