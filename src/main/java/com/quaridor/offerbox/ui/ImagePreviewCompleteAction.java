package com.quaridor.offerbox.ui;

/**
 * Calls the preview activity's onPreviewComplete when call() runs and holds no other state.
 */
final class ImagePreviewCompleteAction implements rx.functions.Action0 {
    private final ImagePreviewActivity activity;

    private ImagePreviewCompleteAction(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(ImagePreviewActivity activity) {
        return new ImagePreviewCompleteAction(activity);
    }

    @Override
    public void call() {
        activity.onPreviewComplete();
    }
}
