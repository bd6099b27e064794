/*
 * Supplies rounded image views to the banner library: createImageView builds a CCircleImageView in
 * mode 2 with its corner radius from the dp_10 dimension, leaving image loading to subclasses.
 */
package com.bravobex.person.view.main.fragments.main;

import android.content.Context;

import com.bravobex.person.R;
import com.bravobex.person.widgets.CCircleImageView;
import com.youth.banner.loader.ImageLoaderInterface;

public abstract class MBannerImageLoader implements ImageLoaderInterface<CCircleImageView> {

    @Override
    public CCircleImageView createImageView(Context context) {
        CCircleImageView imageView = new CCircleImageView(context);
        imageView.setCurrMode(2);
        imageView.setCurrRound(context.getResources().getDimensionPixelSize(R.dimen.dp_10));
        return imageView;
    }
}
