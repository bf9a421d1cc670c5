package com.quaridor.offerbox.ui;

/**
 * Calls the preview activity's onPreviewComplete when a() runs and holds no other state.
 */
final class ImagePreviewCompleteAction implements rx.b.a_2 {
    private final ImagePreviewActivity activity;

    private ImagePreviewCompleteAction(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    public static rx.b.a_2 create(ImagePreviewActivity activity) {
        return new ImagePreviewCompleteAction(activity);
    }

    @Override
    public void a() {
        activity.onPreviewComplete();
    }
}
