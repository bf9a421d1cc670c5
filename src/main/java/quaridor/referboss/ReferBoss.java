/*
 * Static facade that must be fed once with a Context and an app key before use. It then reports
 * whether referral candidates are pending and loads them. Its state lives in private
 * SharedPreferences: setReferenceId stores an id and clears the retrieved flag, loadCandidates
 * fetches once over the network and caches the list as JSON, and later calls return that cache.
 */
package quaridor.referboss;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

public class ReferBoss {

	private static SharedPreferences preferences;
	private static String appKey;
	private static final Gson gson = new Gson();

	private ReferBoss() {
	}

	public synchronized static void feed(Context context, String appKey) {
		// A second feed only logs a warning and keeps the first preferences and key.
		if (preferences != null) {
			Log.w("Boss", "Boss is not hungry, are you feeding twice?");
			return;
		}

		preferences = context.getSharedPreferences("boss.preferences", Context.MODE_PRIVATE);
		ReferBoss.appKey = appKey;
	}

	private static void checkFed() {
		if (preferences == null) {
			throw new IllegalStateException(
					"Boss : You must feed boss in order to make him work, are you missing ReferBoss.feed() call?");
		}
	}

	public static boolean hasPendingCandidates(){
		checkFed();
		// Pending means either a stored id whose candidates have not been fetched yet, or a
		// non-empty cached list.
		return !candidatesRetrieved() && getReferenceId() != null || !getCachedCandidates().isEmpty();
	}

	public static rx.Observable<List<Candidate>> loadCandidates() {
		checkFed();
		// With no id, or after a successful fetch, the cached list is emitted, and it may be
		// empty.
		if (candidatesRetrieved() || getReferenceId() == null) {
			return rx.Observable.just(getCachedCandidates());
		} else {
			return fetchCandidates(getReferenceId())
					.doOnNext(new rx.functions.Action1<List<Candidate>>() {
						@Override
						public void call(List<Candidate> candidates) {
							// Cache the fetched candidates so later calls are served locally
							preferences.edit()
									.putBoolean("is_candidates_retrieved", true)
									.putString("candidates", gson.toJson(candidates))
									.apply();
						}
					});
		}
	}

	public static rx.Observable<List<Candidate>> fetchCandidates(String referenceId){
		return ReferrerApi
				.fetchCandidates(
						referenceId, gson)
				.map(new rx.functions.Func1<ApiResponse<List<Candidate>>, List<Candidate>>() {
					@Override
					public List<Candidate> call(ApiResponse<List<Candidate>> candidates) {
						return candidates.getData();
					}
				});
	}

	private static boolean candidatesRetrieved() {
		return preferences.getBoolean("is_candidates_retrieved", false);
	}

	static void setReferenceId(String referenceId) {
		checkFed();
		// Clearing the flag makes the next loadCandidates fetch for the new id.
		preferences.edit().putString("reference_id", referenceId)
				.putBoolean("is_candidates_retrieved", false).apply();
	}

	private static String getReferenceId() {
		return preferences.getString("reference_id", null);
	}

	private static List<Candidate> getCachedCandidates(){
		String candidates = preferences.getString("candidates", null);
		// When nothing is stored this returns an empty list rather than null, and the TypeToken
		// keeps the List element type for Gson.
		return candidates != null ?
				gson.fromJson(
						candidates,
						new com.google.gson.reflect.TypeToken<List<Candidate>>() {
						}.getType()) :
				Collections.<Candidate>emptyList();
	}
}
