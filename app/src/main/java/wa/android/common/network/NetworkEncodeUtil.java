package wa.android.common.network;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Undoes the encoding of an answer. The workflow server compresses its answers with gzip when
 * asked to and never encrypts them, so only the compression is undone.
 */
public class NetworkEncodeUtil {

	public static byte[] decode(byte[] data, boolean encrypt, int encryptiontype, boolean compress, int dpOrder) {
		if (!compress) {
			return data;
		}
		try {
			// Empty or non-gzip data fails the GZIPInputStream header check and comes back
			// unchanged. An empty body then fails later as bad JSON.
			return Network.readAll(new GZIPInputStream(new ByteArrayInputStream(data)));
		} catch (IOException e) {
			// not gzip data: left as it is, so that reading it reports bad data
			return data;
		}
	}
}
