package app.store.shared;

import android.content.Context;

/** The app-wide store for media: gives the address a video is played from. */
public class SharedStore {
    private final Context context;

    public SharedStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
