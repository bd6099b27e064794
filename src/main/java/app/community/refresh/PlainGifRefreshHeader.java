package app.community.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.bravobex.person.R;

import androidx.annotation.Nullable;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * Plain variant of the GIF refresh header. All four constructors call initHeader.
 */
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
        super(context, attrs, defStyleAttr);
        initHeader();
    }

    public PlainGifRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initHeader();
    }

    /**
     * The text fields below are static, so setting them changes every instance of this base class.
     */
    private void initHeader() {
        setEnableLastTime(false);
        com.bumptech.glide.Glide.with(getContext()).asGif().load(R.raw.gif_comm_refresh_header).into(mProgressView);
        ClassicsHeader.REFRESH_HEADER_PULLING = "柳暗花明又一城";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "柳暗花明又一城";
        ClassicsHeader.REFRESH_HEADER_LOADING = "柳暗花明又一城";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "柳暗花明又一城";
        ClassicsHeader.REFRESH_HEADER_FINISH = "柳暗花明又一城";
    }
}
