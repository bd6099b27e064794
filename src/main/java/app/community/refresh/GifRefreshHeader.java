package app.community.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.bravobex.person.R;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * Refresh header that plays the community GIF. Every constructor calls initHeader.
 */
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
        super(context, attrs, defStyleAttr);
        initHeader();
    }



    /**
     * These fields are static, so this text applies to every instance of the base class, not just
     * this header.
     */
    private void initHeader() {
        com.bumptech.glide.Glide.with(getContext()).asGif().load(R.raw.gif_comm_refresh_header).into(mArrowView);
        ClassicsFooter.REFRESH_FOOTER_PULLING = "柳暗花明又一城";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "柳暗花明又一城";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "柳暗花明又一城";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "柳暗花明又一城";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "柳暗花明又一城";
    }
}
