/*
 * An Observable source that, on each subscription, asks the preview activity to download the
 * stored URL and report the result to that subscriber. It holds only the activity and URL given to
 * create.
 */
package com.quaridor.offerbox.ui;

import rx.Subscriber;

final class ImageDownloadAction implements rx.Observable.OnSubscribe {
    private final ImagePreviewActivity activity;
    private final String url;

    private ImageDownloadAction(ImagePreviewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public static rx.Observable.OnSubscribe create(ImagePreviewActivity activity, String url) {
        return new ImageDownloadAction(activity, url);
    }

    @Override
    public void call(Object o) {
        // The argument must be an Subscriber, or this cast throws ClassCastException.
        activity.downloadImage(url, (Subscriber) o);
    }
}
