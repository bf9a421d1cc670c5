package com.quaridor.offerbox.ui;

import java.io.File;

/**
 * Hands each loaded file to the preview activity.
 */
final class ImageFileAction implements rx.b.b_2 {
    private final ImagePreviewActivity activity;

    private ImageFileAction(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    public static rx.b.b_2 create(ImagePreviewActivity activity) {
        return new ImageFileAction(activity);
    }

    @Override
    public void call(Object o) {
        // The argument must be a File, or this cast throws ClassCastException.
        activity.onImageFileLoaded((File) o);
    }
}
