/*
 * Shares a link by sending a plain-text ACTION_SEND intent limited to the DingTalk package that
 * DDShareConfiguration names. The subject is the title and the text is the description followed by
 * the url.
 */
package app.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.android.dingtalk.share.ddsharemodule.DDShareConfiguration;

import app.toast.ToastUtil;

/** Shares a web link (title, summary, url) to DingTalk, the target set in DDShareConfiguration. */
public class ShareHelper {

    public static void share(Activity activity, String title, String content, String url) {
        shareWebLink(activity, title, content, url);
    }

    public static void shareWebLink(Activity activity, String title, String desc, String url) {
        // The text is the description, a newline, then the url, or only the url when desc is null:
        // desc "Hi" and url "u" give "Hi\nu".
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(DDShareConfiguration.get().getTargetPackageName())
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, (desc == null ? "" : desc + "\n") + url);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Thrown when the target package has no activity for this intent; a toast tells the
            // user and nothing else happens.
            ToastUtil.show(activity, "未安装钉钉");
        }
    }
}
