// Part of the replacement of the app's own server, which can't be had (see ShowServer).
package showserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The signatures the app sends: upper-case hex MD5 of the concatenated fields and a secret.
 */
final class Sig {

	static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02X", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static void check(ShowServer.Request r, String signed) throws ShowServer.ApiError {
		if (!md5(signed).equals(r.get("sig"))) {
			throw new ShowServer.ApiError(1003, "签名错误");
		}
	}
}
