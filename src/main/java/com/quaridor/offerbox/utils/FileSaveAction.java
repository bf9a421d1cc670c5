/*
 * Rx callback that passes each emitted item to the given ImageSaver's onImageSaved; the item must
 * be a File or the cast fails.
 */
package com.quaridor.offerbox.utils;

import java.io.File;

import rx.functions.Action1;

final class FileSaveAction implements Action1 {

    private final ImageSaver target;

    private FileSaveAction(ImageSaver target) {
        this.target = target;
    }

    public static Action1 create(ImageSaver target) {
        return new FileSaveAction(target);
    }

    @Override
    public void call(Object object) {
        target.onImageSaved((File) object);
    }
}
