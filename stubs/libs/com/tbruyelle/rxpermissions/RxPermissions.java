/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions, for RxJava 1), used by
 * PermissionRequester, OfferDetailsActivity and MarketOfferDetailsActivity to ask for runtime
 * permissions. On subscription, request() emits true at once when every permission is already
 * granted; otherwise, from an Activity, it asks through the platform's permission API (a headless
 * fragment makes the request and receives onRequestPermissionsResult) and emits whether all were
 * granted. From any other Context there is no screen to ask on, so it emits false.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissions {

	private final Context context;

	private RxPermissions(Context context) {
		this.context = context;
	}

	/**
	 * Each call makes a new instance here, while the library's getInstance keeps one shared
	 * instance.
	 */
	public static RxPermissions getInstance(Context context) {
		return new RxPermissions(context);
	}

	public Observable<Boolean> request(final String... permissions) {
		return Observable.defer(() -> {
			if (isGranted(permissions)) {
				return Observable.just(true);
			}
			// The library asks from any Context through its own headless activity; here a context
			// that is not an Activity always gets false.
			if (!(context instanceof Activity)) {
				return Observable.just(false);
			}
			return PermissionsFragment.of((Activity) context).request(permissions);
		});
	}

	private boolean isGranted(String[] permissions) {
		for (String permission : permissions) {
			if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Added to the Activity without a view; it makes each request and hands its result to the
	 * subject of that request code.
	 */
	public static class PermissionsFragment extends Fragment {

		static final String TAG = "RxPermissions";

		private final Map<Integer, AsyncSubject<Boolean>> pending = new HashMap<>();

		private int nextRequestCode = 1;

		static PermissionsFragment of(Activity activity) {
			FragmentManager manager = activity.getFragmentManager();
			PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
			if (fragment == null) {
				fragment = new PermissionsFragment();
				manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
				manager.executePendingTransactions();
			}
			return fragment;
		}

		Observable<Boolean> request(String[] permissions) {
			AsyncSubject<Boolean> subject = AsyncSubject.create();
			int requestCode = nextRequestCode++ & 0xff;
			pending.put(requestCode, subject);
			requestPermissions(permissions, requestCode);
			return subject;
		}

		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			AsyncSubject<Boolean> subject = pending.remove(requestCode);
			if (subject == null) {
				return;
			}
			// An interrupted request comes back with no results and counts as denied.
			boolean granted = grantResults.length > 0;
			for (int result : grantResults) {
				granted &= result == PackageManager.PERMISSION_GRANTED;
			}
			subject.onNext(granted);
			subject.onCompleted();
		}
	}
}
