/*
 * Header for the pull-to-refresh layout that hides the last-update time, plays an animated GIF in
 * its progress view and shows one fixed text for each state.
 */
package app.community.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.bravobex.person.R;

import androidx.annotation.Nullable;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class PlainGifRefreshHeader extends ClassicsHeader {
    public PlainGifRefreshHeader(Context context) {
        super(context);
        initHeader();
    }

    public PlainGifRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public PlainGifRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initHeader();
    }

    public PlainGifRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs);
        initHeader();
    }

    /**
     * One text for every state of this header.
     */
    private void initHeader() {
        // Turning off the last-time line leaves the header with just the GIF and the single text
        // line.
        setEnableLastTime(false);
        // Glide decodes the raw GIF resource and animates it in the progress view inherited from
        // the base header.
        com.bumptech.glide.Glide.with(getContext()).asGif().load(R.raw.gif_comm_refresh_header).into(mProgressView);
        mTextPulling = "柳暗花明又一城";
        mTextRefreshing = "柳暗花明又一城";
        mTextLoading = "柳暗花明又一城";
        mTextRelease = "柳暗花明又一城";
        mTextFinish = "柳暗花明又一城";
    }
}
