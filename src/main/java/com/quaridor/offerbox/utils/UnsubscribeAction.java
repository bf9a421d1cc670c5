package com.quaridor.offerbox.utils;

final class UnsubscribeAction implements rx.b.a_2
{
    private final ImageSaver saver;
    private UnsubscribeAction(ImageSaver saver)
    {
        this.saver = saver;
    }
    public static rx.b.a_2 create(ImageSaver saver)
    {
        return new UnsubscribeAction(saver);
    }
    @Override
    public void a()
    {
        // Reads the saver's subscription at the moment this runs, not when the action was created.
        saver.subscription.b();
    }
}
