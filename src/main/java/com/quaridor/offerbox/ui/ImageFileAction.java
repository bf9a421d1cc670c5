/*
 * An Action1 that casts each emitted value to File and hands it to the preview activity's
 * onImageFileLoaded. A value of any other type throws ClassCastException.
 */
package com.quaridor.offerbox.ui;

import java.io.File;

final class ImageFileAction implements rx.functions.Action1 {
    private final ImagePreviewActivity activity;

    private ImageFileAction(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(ImagePreviewActivity activity) {
        return new ImageFileAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onImageFileLoaded((File) o);
    }
}
