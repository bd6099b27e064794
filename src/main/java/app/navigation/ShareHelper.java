package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/** Shares a web link through the system share sheet: title, description (if any) and the link as text. */
public class ShareHelper {
    public static void shareWebLink(Context context, String title, String desc, String url) {
        String text = TextUtils.isEmpty(desc) ? title + "\n" + url : title + "\n" + desc + "\n" + url;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, title));
    }
}
