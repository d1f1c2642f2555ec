package sylavio.retrofit;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import okhttp3.Response;

/**
 * The status of an answered call. The body goes to the onResponse body parameter when the status
 * is 2xx, and to ErrorBody() otherwise.
 */
@BA.ShortName("Amir_RetrofitResponse")
public class Amir_RetrofitResponse extends AbsObjectWrapper<Response> {
	Amir_ResponseBody errorBody = new Amir_ResponseBody();

	public boolean isSuccessful() {
		return getObject().isSuccessful();
	}

	/** The body of a non-2xx answer; not initialized for a 2xx answer. */
	public Amir_ResponseBody ErrorBody() {
		return errorBody;
	}
}
