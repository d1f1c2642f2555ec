package sylavio.retrofit;

import anywheresoftware.b4a.BA;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Makes request bodies for Retrofit.CallbackMethods. */
@BA.ShortName("RequestBodyCreate")
public class RequestBodyCreate {
	/** A body holding content (UTF-8 unless the media type names a charset), e.g. "application/json". */
	public RequestBody WithString(String mediaType, String content) {
		return RequestBody.create(content, MediaType.get(mediaType));
	}
}
