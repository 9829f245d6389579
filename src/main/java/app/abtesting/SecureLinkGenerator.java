/*
 * Builds a time-limited HLS playlist URL whose path carries a signature. getSecureLink sets an
 * expiry one hour after now, in Unix seconds. generateSignature2 hashes the secret, the "/hls/"
 * segment, the channel, the expiry and the user agent with MD5. base64Encode turns the 16-byte
 * digest into text, which is then made URL-safe.
 */
package app.abtesting;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecureLinkGenerator {
    public static String base64Encode(byte[] str) {
        String logMessage = "BASE64Encode() called with: str = [" + str + "]";
        String result = null;
        byte[] encode = Base64.encode(str, Base64.NO_PADDING);
        try {
            result = new String(encode, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Without NO_WRAP, the Android encoder ends its output with a newline, which this line
        // strips; a 16-byte digest thus becomes 22 characters.
        result = result.replace("\n", "");
        return result;
    }

    public static String generateSignature2(long expire, String secret, String channel, String userAgent) throws NoSuchAlgorithmException {
        String logMessage = "generateSignature() called with: expire = [" + expire + "], secret = [" + secret + "], channel = [" + channel + "], userAgent = [" + userAgent + "]";
        byte[] digest;
        String encodeMessage = "should encode= [" + secret + "/hls" + channel + expire + userAgent + "]";
        // The order of concatenation and the "/hls/" segment are part of the hashed value, so
        // changing either changes every signature. getBytes uses the platform default charset.
        digest = md5(secret + "/hls/" + channel + expire + userAgent);

        String ret = base64Encode(digest);

        // Replacing + and / with - and _ gives the URL-safe Base64 alphabet, so the signature can
        // sit in a path segment.
        ret = ret.replace("+", "-");
        ret = ret.replace("/", "_");
        ret = ret.replace("=", "");

        return ret;
    }

    public static byte[] md5(String input) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(input.getBytes());

        return md.digest();
    }

    public static String getSecureLink(String server, String userAgent, String symbol) {
        String logMessage = "getSecureLinkAction() called with: server = [" + server + "], userAgnet = [" + userAgent + "], symbol = [" + symbol + "]";
        String signature = null;

        // The expiry is in whole seconds; for example, a current time of 1,000 s gives an expiry
        // of 4,600.
        long expire = (System.currentTimeMillis() / 1000) + 3600;

        try {
            signature = generateSignature2(expire, "SECURE_LINK_SECRET", symbol, userAgent);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // The URL shape is server/signature/expiry/symbol.m3u8, and the expiry placed in the path
        // is the same value that was hashed.
        String secure_url = server + "/" + signature + "/" + expire + "/" + symbol + ".m3u8";
        return secure_url;
    }
}
