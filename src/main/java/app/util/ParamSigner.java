package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Packs page parameters (JSON) into the Base64 text the app's H5 pages and share links carry
 * (fromHtml, person); {@link #decode} unpacks a link's fromHtml again.
 */
public class ParamSigner {
    private static final ParamSigner instance = new ParamSigner();

    public static ParamSigner getInstance() {
        return instance;
    }

    public String sign(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public String sign(String data) {
        return sign(data.getBytes(StandardCharsets.UTF_8));
    }

    public String encode(byte[] data) {
        return sign(data);
    }

    public String encode(String data) {
        return sign(data);
    }

    public String encrypt(String data) {
        return sign(data);
    }

    public byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
