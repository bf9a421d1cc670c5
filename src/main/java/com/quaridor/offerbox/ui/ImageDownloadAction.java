package com.quaridor.offerbox.ui;

import rx.f_2;

/**
 * Passes the stored url and the call's argument to the preview activity's downloadImage.
 */
final class ImageDownloadAction implements rx.b_2.a_2 {
    private final ImagePreviewActivity activity;
    private final String url;

    private ImageDownloadAction(ImagePreviewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public static rx.b_2.a_2 create(ImagePreviewActivity activity, String url) {
        return new ImageDownloadAction(activity, url);
    }

    @Override
    public void call(Object o) {
        // The argument must be an f_2, or this cast throws ClassCastException.
        activity.downloadImage(url, (f_2) o);
    }
}
