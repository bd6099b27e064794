package app.navigation;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import app.community.detail.PostNavigator;

/** Opens the page a share link's fromHtml names: {"data": postId, "page": 1} is a post. */
public class PageJumpHelper {
    public static void jumpToPage(Activity activity, JSONObject page) throws JSONException {
        if (page.getInt("page") == 1) {
            PostNavigator.loadPostAndJump(activity, page.getInt("data"));
        }
    }
}
