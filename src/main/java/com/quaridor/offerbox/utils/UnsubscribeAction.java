/*
 * Terminate hook for ImageSaver's download stream. When the stream completes or errors, it
 * unsubscribes the subscription stored on the saver.
 */
package com.quaridor.offerbox.utils;

final class UnsubscribeAction implements rx.functions.Action0
{
    private final ImageSaver saver;
    private UnsubscribeAction(ImageSaver saver)
    {
        this.saver = saver;
    }
    public static rx.functions.Action0 create(ImageSaver saver)
    {
        return new UnsubscribeAction(saver);
    }
    @Override
    public void call()
    {
        saver.subscription.unsubscribe();
    }
}
