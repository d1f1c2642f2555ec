package sylavio.retrofit;

import anywheresoftware.b4a.BA;

/** Options of a Retrofit client, applied to it by Build. */
@BA.ShortName("DownloadOptions")
public class DownloadOptions {
	private final Retrofit retrofit;
	private boolean streaming;

	DownloadOptions(Retrofit retrofit) {
		this.retrofit = retrofit;
	}

	/** With streaming, a response body is not read ahead: Amir_ResponseBody reads it when asked. */
	public DownloadOptions Streaming(boolean streaming) {
		this.streaming = streaming;
		return this;
	}

	public void Build() {
		retrofit.streaming = streaming;
	}
}
