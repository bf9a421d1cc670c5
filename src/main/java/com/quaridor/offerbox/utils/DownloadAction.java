package com.quaridor.offerbox.utils;

import android.graphics.Bitmap;

import com.quaridor.offerbox.OfferBoxApp;

import rx.f_2;

/**
 * Loads the bitmap at the requested size, writes it under the app image folder, and reports the
 * result to the subscriber.
 */
final class DownloadAction implements rx.b_2.a_2
{
    private final ImageSaver saver;
    private final String    url;
    private final int       width, height;
    
    private DownloadAction(ImageSaver saver, String url, int width, int height)
    {
        this.saver = saver;
        this.url = url;
        this.width = width;
        this.height = height;
    }
    
    public static rx.b_2.a_2 create(ImageSaver saver, String url, int width, int height)
    {
        return new DownloadAction(saver, url, width, height);
    }
    
    @Override
    public void call(Object subObj)
    {
        f_2 subscriber = (f_2) subObj;
        try
        {
            Bitmap bitmap = (Bitmap) com.bumptech.glide.g_2.a(saver.activity)
                    .a(ImageLoader.urlCache)
                    .a(url)
                    .j()
                    .a(com.bumptech.glide.load.b.b_2.SOURCE)
                    .c(width, height).get();
            
            // The file name is the URL's last segment, e.g. ".../img/pic.jpg" is saved as
            // imageFolderPath + "/pic.jpg".
            subscriber.a(MediaUtils.saveBitmap(bitmap,
                    OfferBoxApp.imageFolderPath + "/" + saver.fileNameFromUrl(url)));
            subscriber.g_();
        }
        catch (Exception e)
        {
            // Any load or save failure goes to the subscriber instead of being thrown out of call.
            subscriber.a(e);
        }
    }
}
