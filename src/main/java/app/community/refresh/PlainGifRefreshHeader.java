package app.community.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.bravobex.person.R;

import d.b.j0;

import f.r.a.a.e.b_2;

/**
 * Plain variant of the GIF refresh header. All four constructors call initHeader.
 */
public class PlainGifRefreshHeader extends b_2 {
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

    public PlainGifRefreshHeader(Context context, @j0 AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initHeader();
    }

    /**
     * The text fields below are static, so setting them changes every instance of this base class.
     */
    private void initHeader() {
        I(false);
        f.b.a.d_2.D(getContext()).z().n(R.raw.gif_comm_refresh_header).n1(p);
        b_2.c = "柳暗花明又一城";
        b_2.d_4 = "柳暗花明又一城";
        b_2.e = "柳暗花明又一城";
        b_2.f_4 = "柳暗花明又一城";
        b_2.g = "柳暗花明又一城";
    }
}
