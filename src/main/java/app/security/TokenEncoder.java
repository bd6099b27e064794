package app.security;

import android.text.TextUtils;

import app.core.network.util.CryptoUtil;

/** The key and iv the app encrypts employee numbers and phone numbers with. */
public class TokenEncoder {
    // Placeholders, like the code's other redacted keys (YOUR_APP_ID, YOUR_UMENG_APP_KEY).
    public static final String secretKey = "YOUR_SECRET_KEY_";
    public static final String iv = "YOUR_INITIAL_IV_";

    /** The employee number encrypted with {@link #secretKey}; an empty one stays as it is. */
    public static String encryptIfNeeded(String employeeNo) throws Exception {
        if (TextUtils.isEmpty(employeeNo)) return employeeNo;
        return CryptoUtil.encrypt(employeeNo, secretKey, iv);
    }
}
