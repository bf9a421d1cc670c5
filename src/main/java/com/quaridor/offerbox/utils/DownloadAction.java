/*
 * Does the blocking download-and-save step of ImageSaver's observable. It fetches the image
 * through Glide as a bitmap of the requested size, writes it under the app's image directory with
 * a name taken from the URL, and reports the result or any failure to the subscriber.
 */
package com.quaridor.offerbox.utils;

import android.graphics.Bitmap;

import com.quaridor.offerbox.OfferBoxApp;

import rx.Subscriber;

final class DownloadAction implements rx.Observable.OnSubscribe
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
    
    public static rx.Observable.OnSubscribe create(ImageSaver saver, String url, int width, int height)
    {
        return new DownloadAction(saver, url, width, height);
    }
    
    @Override
    public void call(Object subObj)
    {
        Subscriber subscriber = (Subscriber) subObj;
        try
        {
            // Glide's get() blocks until the bitmap is ready, which is why ImageSaver subscribes
            // this on the io scheduler.
            Bitmap bitmap = (Bitmap) com.bumptech.glide.Glide.with(saver.activity)
                    .using(ImageLoader.urlCache)
                    .load(url)
                    .asBitmap()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .into(width, height).get();
            
            subscriber.onNext(MediaUtils.saveBitmap(bitmap,
                    OfferBoxApp.imageDirectory + "/" + saver.fileNameFromUrl(url)));
            subscriber.onCompleted();
        }
        catch (Exception e)
        {
            // Any exception, including a failed load or write, ends the stream with onError and
            // skips onCompleted.
            subscriber.onError(e);
        }
    }
}
