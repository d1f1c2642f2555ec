package sylavio.retrofit;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * The body of an answer: read ahead on the network thread, or (with streaming) read from the
 * connection when getString() is first called.
 */
@BA.ShortName("Amir_ResponseBody")
public class Amir_ResponseBody {
	private byte[] bytes;
	private MediaType contentType;
	private ResponseBody stream;

	static Amir_ResponseBody read(ResponseBody body) throws IOException {
		Amir_ResponseBody b = new Amir_ResponseBody();
		b.contentType = body.contentType();
		b.bytes = body.bytes();
		return b;
	}

	static Amir_ResponseBody streamed(ResponseBody body) {
		Amir_ResponseBody b = new Amir_ResponseBody();
		b.contentType = body.contentType();
		b.stream = body;
		return b;
	}

	public boolean IsInitialized() {
		return bytes != null || stream != null;
	}

	/** The text of the body, in the charset of its content type (UTF-8 when none is given). */
	public String getString() throws IOException {
		if (bytes == null) {
			if (stream == null)
				throw new RuntimeException("Object should first be initialized (Amir_ResponseBody).");
			try {
				bytes = stream.bytes();
			} finally {
				stream.close();
				stream = null;
			}
		}
		Charset charset = contentType == null ? null : contentType.charset();
		return new String(bytes, charset == null ? StandardCharsets.UTF_8 : charset);
	}
}
