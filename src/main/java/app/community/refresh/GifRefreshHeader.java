/*
 * Footer for the pull-to-refresh layout that plays an animated GIF in its progress view and shows
 * one fixed text in every state.
 */
package app.community.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.bravobex.person.R;

import com.scwang.smart.refresh.footer.ClassicsFooter;

public class GifRefreshHeader extends ClassicsFooter {
    public GifRefreshHeader(Context context) {
        super(context);
        initHeader();
    }

    public GifRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public GifRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initHeader();
    }



    /**
     * One text for every state of this footer.
     */
    private void initHeader() {
        // Glide decodes the raw GIF resource and drives its animation in the progress view
        // inherited from the base footer.
        com.bumptech.glide.Glide.with(getContext()).asGif().load(R.raw.gif_comm_refresh_header).into(mProgressView);
        mTextPulling = "柳暗花明又一城";
        mTextRefreshing = "柳暗花明又一城";
        mTextLoading = "柳暗花明又一城";
        mTextRelease = "柳暗花明又一城";
        mTextFinish = "柳暗花明又一城";
    }
}
