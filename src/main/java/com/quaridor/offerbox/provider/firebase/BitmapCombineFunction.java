/*
 * Stateless singleton Func2 that casts its two arguments to Bitmap and passes them, small icon
 * first, to MyFirebaseMessageService.combineBitmaps, returning its result.
 */
package com.quaridor.offerbox.provider.firebase;

import android.graphics.Bitmap;

final class BitmapCombineFunction implements rx.functions.Func2 {
    private static final BitmapCombineFunction INSTANCE = new BitmapCombineFunction();
    private BitmapCombineFunction() { }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object smallIcon, Object largeIcon) {
        return MyFirebaseMessageService.combineBitmaps((Bitmap) smallIcon, (Bitmap) largeIcon);
    }
}
