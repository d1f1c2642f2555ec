package sylavio.retrofit;

import anywheresoftware.b4a.BA;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The HTTP client of a module: Initialize3 prepares it, CallBack() builds the calls that
 * Amir_CallBack sends. Every instance shares one connection pool and dispatcher.
 */
@BA.ShortName("Retrofit")
public class Retrofit {
	private static OkHttpClient sharedClient;

	OkHttpClient client;
	/** Set by DownloadOptions.Build: bodies are handed over unread and read by getString(). */
	boolean streaming;

	public void Initialize3(BA ba) {
		client = shared().newBuilder().build();
		streaming = false;
	}

	private static synchronized OkHttpClient shared() {
		if (sharedClient == null)
			sharedClient = new OkHttpClient();
		return sharedClient;
	}

	public CallbackMethods CallBack() {
		if (client == null)
			throw new RuntimeException("Retrofit should first be initialized (Initialize3).");
		return new CallbackMethods();
	}

	/** Options that take effect on this client when their Build is called. */
	public DownloadOptions SetDownloadOptions() {
		return new DownloadOptions(this);
	}

	/** Builds calls on this client; a call is sent by its Enqueue. */
	public class CallbackMethods {
		public Amir_CallBack PostBody(String url, RequestBody body) {
			Request request = new Request.Builder().url(url).post(body).build();
			Amir_CallBack call = new Amir_CallBack();
			call.setObject(client.newCall(request));
			call.streaming = streaming;
			return call;
		}
	}
}
