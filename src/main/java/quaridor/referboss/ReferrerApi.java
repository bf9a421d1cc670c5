/*
 * Builds a cold Observable that runs a blocking GET for a reference's actions on each
 * subscription. It decodes the body with the given Gson into an ApiResponse of candidates, then
 * emits it once and completes. An IOException is emitted as an error instead.
 */
package quaridor.referboss;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Subscriber;

class ReferrerApi {

	private static final MediaType JSON
			= MediaType.parse("application/json; charset=utf-8");

	private ReferrerApi() {
		throw new AssertionError("No Instances");
	}

	public static rx.Observable<ApiResponse<List<Candidate>>> fetchCandidates(final String referenceId,
	                                                                   final Gson gson) {
		return rx.Observable.create(new rx.Observable.OnSubscribe() {
			@Override
			public void call(Object o) {
				fetch((Subscriber<? super ApiResponse<List<Candidate>>>) o);
			}

			public void fetch(Subscriber<? super ApiResponse<List<Candidate>>> subscriber) {
				try {
					// A system property can override the base URL, and httpGet puts the id in
					// place of the %s through String.format.
					String url = httpGet(System.getProperty("offerbox.referrer.url", "http://203.0.113.10:8585") + "/v1/referrers/%s/actions", referenceId);
					// A null body means the response was not successful, and this turns it into an
					// error.
					if (url == null) {
						throw new IOException();
					}
					ApiResponse<List<Candidate>> candidate = gson.fromJson(
							url,
							new com.google.gson.reflect.TypeToken<ApiResponse<List<Candidate>>>() {
							}.getType());
					subscriber.onNext(candidate);
					subscriber.onCompleted();
				} catch (IOException e) {
					e.printStackTrace();
					subscriber.onError(e);
				}
			}
		});
	}

	private static String httpGet(String url, String... args) throws IOException {
		OkHttpClient client = new OkHttpClient();
		Response response = client.newCall(
				new Request.Builder()
						.url(
								String.format(url, args))
						.get()
						.build())
				.execute();
		// Only successful responses return the body text, and all others return null.
		return response.isSuccessful() ? response.body().string() : null;
	}

}
