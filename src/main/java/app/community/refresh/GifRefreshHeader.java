package app.community.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.bravobex.person.R;

import f.r.a.a.d.b_2;

/**
 * Refresh header that plays the community GIF. Every constructor calls initHeader.
 */
public class GifRefreshHeader extends b_2 {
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
        f.b.a.d_2.D(getContext()).z().n(R.raw.gif_comm_refresh_header).n1(l);
        b_2.c = "柳暗花明又一城";
        b_2.d_4 = "柳暗花明又一城";
        b_2.e = "柳暗花明又一城";
        b_2.f_4 = "柳暗花明又一城";
        b_2.g = "柳暗花明又一城";
    }
}
