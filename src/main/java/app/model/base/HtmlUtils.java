package app.model.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen size (set by MainActivity) and the image urls collected from the shown html.
 */
public class HtmlUtils {
    public static int maxWidth;
    public static int maxHeight;
    public static Activity activity;
    public static List<String> imageUrls = new ArrayList<>();

    public static void initImageUrls() {
        imageUrls.clear();
    }
}
