package sylavio.retrofit;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * One HTTP call, made by Retrofit.CallbackMethods. Enqueue sends it; its answer raises
 * <prefix>_onResponse(call, response, body), a transport failure (or Cancel) raises
 * <prefix>_onFailure(call, message), both on the main thread.
 */
@BA.ShortName("Amir_CallBack")
public class Amir_CallBack extends AbsObjectWrapper<Call> {
	boolean streaming;
	private Object tag;

	public void Enqueue(final BA ba, String eventName, Object tag) {
		this.tag = tag;
		final String ev = eventName.toLowerCase(BA.cul);
		final Amir_CallBack self = this;
		getObject().enqueue(new Callback() {
			@Override
			public void onResponse(Call call, Response response) {
				final Amir_RetrofitResponse r = new Amir_RetrofitResponse();
				r.setObject(response);
				final Amir_ResponseBody body;
				try {
					// The body is read here, off the main thread, unless streaming was asked for.
					Amir_ResponseBody b = streaming ? Amir_ResponseBody.streamed(response.body())
							: Amir_ResponseBody.read(response.body());
					if (response.isSuccessful()) {
						body = b;
					} else {
						body = new Amir_ResponseBody();
						r.errorBody = b;
					}
				} catch (IOException e) {
					response.close();
					onFailure(call, e);
					return;
				}
				BA.handler.post(new Runnable() {
					public void run() {
						ba.raiseEvent(self, ev + "_onresponse", self, r, body);
						// A streamed body that the handler left unread is closed, so its connection is freed.
						response.close();
					}
				});
			}

			@Override
			public void onFailure(Call call, IOException e) {
				// The transport's own text, e.g. "stream was reset: REFUSED_STREAM" or "Canceled".
				final String message = e.getMessage() != null ? e.getMessage() : e.toString();
				BA.handler.post(new Runnable() {
					public void run() {
						ba.raiseEvent(self, ev + "_onfailure", self, message);
					}
				});
			}
		});
	}

	/** Cancels the call; a call that was sent then ends in onFailure with isCanceled() true. */
	public void Cancel() {
		getObject().cancel();
	}

	public boolean isCanceled() {
		return getObject().isCanceled();
	}

	/** The tag given to Enqueue. */
	public Object getTag() {
		return tag;
	}
}
