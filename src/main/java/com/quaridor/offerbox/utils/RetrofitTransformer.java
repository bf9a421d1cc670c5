/*
 * Rx transformer that subscribes on the io scheduler, delivers results on the Android main thread
 * and checks every Response as it passes. init must run before any instance is built, or the
 * constructor throws.
 */
package com.quaridor.offerbox.utils;

import android.content.Context;

import com.quaridor.offerbox.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetrofitTransformer<T> implements Observable.Transformer<T, T> {
  /**
   * Application context set by init and read by ResponseCheckAction for its broadcasts.
   */
  static Context appContext;

  public static void init(Context context) {
    appContext = context.getApplicationContext();
  }

  private void checkInitialized() {
    if (appContext == null) {
      throw new RuntimeException("RetrofitTransformer is not initialized");
    }
  }

  public RetrofitTransformer() {
    checkInitialized();
  }

  @Override
  public Observable<T> call(Observable<T> responseObservable) {
    return responseObservable.doOnNext(ResponseCheckAction.getInstance()).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static boolean isNetworkError(Context context, String errorMessage) {
    // This is an exact string match, and a null errorMessage throws NullPointerException.
    return errorMessage.equals(context.getString(R.string.msg_network_error));
  }
}
