/*
 * Compound avatar widget that inflates view_avatar and stacks an avatar picture, a ring, a badge,
 * a position marker and an activity marker inside a RelativeLayout. Sizes come from styled
 * attributes; any that are absent are derived from the overall view size in applyLayoutParams.
 * Data binding drives it through static adapters: setRing picks which overlay layers show by a
 * type number, and setAvatar loads the picture through BindingAdapters.bindImageUrl with a
 * fallback error image. setAvatarInfo applies both from one AvatarInfo.
 */
package com.bravobex.person.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.BindingAdapter;

import com.bravobex.person.R;
import com.bravobex.person.view.custom.AvatarInfo;

import app.binding.BindingAdapters;
import app.config.ModuleR;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 自定义通用Avatar View
 */
public class AvatarView extends RelativeLayout {
    private View positionImage;
    private ImageView avatarImage;    //头像
    private ImageView ringImage;
    private View vipImage;
    private View activityImage;

    private boolean showRing = true;

    /**
     * These are pixel sizes, and -1 means none was given in XML, so applyLayoutParams derives one.
     * The one-argument constructor leaves them at 0 instead, and 0 is taken as a given size.
     */
    private int avatarSize;
    private int vipSize;
    private int ringSize;
    private int positionSize;
    private int badgeMargin;

    /**
     * The overall size passed to setSize. The derived sizes and the activity marker check in
     * setRing compare against it.
     */
    private int viewSize;

    public AvatarView(Context context) {
        super(context);
        initViews();
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

        // Values are read by index into the AvatarView styleable array. Missing dimensions fall
        // back to -1 so that applyLayoutParams derives them.
        TypedArray a = context.obtainStyledAttributes(attrs, ModuleR.styleable.AvatarView);
        showRing = a.getBoolean(3, true);
        avatarSize = a.getLayoutDimension(2, -1);
        ringSize = a.getLayoutDimension(5, -1);
        positionSize = a.getLayoutDimension(4, -1);
        vipSize = a.getLayoutDimension(7, -1);
        badgeMargin = a.getLayoutDimension(6, -1);

        // The view size is the mean of the dimensions at indexes 0 and 1, each 0 if missing; 80
        // and 60 give 70. setSize then lays out every layer.
        setSize((a.getLayoutDimension(0, 0) + a.getLayoutDimension(1, 0)) / 2);
        a.recycle();
    }

    @BindingAdapter("bindAvatarClickListener")
    public static void setClickListener(AvatarView view, OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    @BindingAdapter(value = "bindAvatarInfo")
    public static void setAvatarInfo(AvatarView avatarView, AvatarInfo bean) {
        // The ring is set before the picture. The picture always gets the default error image,
        // because 0 is passed as the error image.
        setRing(avatarView, bean.virtualTypeId);
        setAvatar(avatarView, bean.avatarUrl, 0);
    }

    @BindingAdapter("bindAvatarRing")
    public static void setRing(AvatarView view, int yourType) {
        // Type 1 shows the yellow ring and an animated badge. Type 2 shows the purple ring, plus
        // the activity marker if the avatar is smaller than the view. Type -1 shows only a static
        // badge, and any other value hides every layer. Each branch sets all four overlay layers,
        // and none of them shows positionImage.
        switch (yourType) {
            case 1:          //vip 标志：黄色圆环 + vip 动图
                view.positionImage.setVisibility(GONE);
                view.ringImage.setBackgroundResource(R.drawable.foreground_avatar_ring_yellow_3_0);
                view.ringImage.setVisibility(VISIBLE);
                view.activityImage.setVisibility(GONE);

                try {
                    // If the GIF cannot be loaded, the exception is dropped and the badge is still
                    // made visible with whatever background it had.
                    view.vipImage.setBackgroundDrawable(new GifDrawable(view.getContext().getResources(), R.drawable
                            .gif_avatar_vip_3_0));
                } catch (Exception e) {

                }
                view.vipImage.setVisibility(VISIBLE);
                break;
            case 2:                    //活动标志：紫色圆环
                // Example: with a view size of 80 and a derived avatar of 50, 50 < 80 so the
                // marker shows. An avatar as large as the view hides it.
                if (view.avatarSize < view.viewSize) {
                    view.activityImage.setVisibility(VISIBLE);

                } else {
                    view.activityImage.setVisibility(GONE);
                }
                view.positionImage.setVisibility(GONE);
                view.ringImage.setBackgroundResource(R.drawable.foreground_avatar_purple_ring_3_0);
                view.ringImage.setVisibility(VISIBLE);

                view.vipImage.setVisibility(GONE);
                // Clearing the background drops any GIF left by an earlier type 1 call.
                view.vipImage.setBackgroundDrawable(null);

                break;
            case -1:              //只显示 vip 角标
                view.activityImage.setVisibility(GONE);
                view.ringImage.setVisibility(GONE);
                view.positionImage.setVisibility(GONE);
                // A static icon replaces any earlier background, including the type 1 GIF.
                view.vipImage.setBackgroundResource(R.drawable.icon_position_vip);
                view.vipImage.setVisibility(VISIBLE);

                break;
            default:
                view.positionImage.setVisibility(GONE);
                view.ringImage.setVisibility(GONE);
                view.activityImage.setVisibility(GONE);
                view.vipImage.setVisibility(GONE);
                view.vipImage.setBackgroundDrawable(null);

                break;
        }
    }

    @BindingAdapter(value = {"bindAvatarUrl", "bindAvatarErrorImage"}, requireAll = false)
    public static void setAvatar(AvatarView view, String url, int errorImage) {
        // Null or empty URLs become an empty string, so the equals check below and the image
        // binder get a non-null value.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        // A URL of exactly "0000" returns before anything is cleared, which leaves the current
        // picture in place.
        if (url.equals("0000")) {
            return;
        }

        if (view == null) {
            return;
        }
        if (view.avatarImage == null) {
            return;
        }

        // Glide's pending request on the AvatarView itself is cleared before the new load starts.
        com.bumptech.glide.Glide.with(view.getContext()).clear(view);

        // 0 means no error image was given. It is also the value passed when the binding omits
        // bindAvatarErrorImage, since requireAll is false.
        if (errorImage == 0) {
            errorImage = R.drawable.icon_default_avatar;
        }

        BindingAdapters.bindImageUrl(view.avatarImage, url, 0, errorImage, 0.0F);
    }

    /**
     * A new size re-runs the layout rules at once. Sizes derived on an earlier call are no longer
     * -1, so they are not recomputed.
     */
    public void setSize(int size) {
        this.viewSize = size;
        applyLayoutParams();
    }

    private void applyLayoutParams() {

        // Example for viewSize 80 with no XML sizes: avatar (80/8)*5 = 50, badge (50/5)*2 = 20,
        // ring 50+4 = 54, margin (80-50)/3 = 10, position 80-8 = 72. Integer division truncates
        // first, so viewSize 70 gives an avatar of (70/8)*5 = 40, not 43.
        if (avatarSize == -1) {
            avatarSize = (viewSize / 8) * 5;
        }
        if (vipSize == -1) {
            vipSize = (avatarSize / 5) * 2;
        }
        if (ringSize == -1) {
            ringSize = avatarSize + 4;
        }
        if (badgeMargin == -1) {
            badgeMargin = (viewSize - avatarSize) / 3;
        }
        if (positionSize == -1) {
            positionSize = viewSize - 8;
        }

        LayoutParams avatarLayoutParams;

        //头像
        if (avatarImage.getLayoutParams() == null) {
            avatarLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {
            avatarLayoutParams = (LayoutParams) avatarImage.getLayoutParams();
        }
        // The avatar and ring are square and centred. By default the ring is 4 px wider, so it
        // shows around the avatar.
        avatarLayoutParams.height = avatarLayoutParams.width = avatarSize;
        avatarLayoutParams.addRule(CENTER_IN_PARENT);
        avatarImage.setLayoutParams(avatarLayoutParams);

        //圆环
        if (ringImage.getLayoutParams() == null) {
            avatarLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {
            avatarLayoutParams = (LayoutParams) ringImage.getLayoutParams();
        }
        avatarLayoutParams.height = avatarLayoutParams.width = ringSize;
        avatarLayoutParams.addRule(CENTER_IN_PARENT);
        ringImage.setLayoutParams(avatarLayoutParams);

        //角标 vip
        if (avatarImage.getLayoutParams() == null) {
            avatarLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {
            avatarLayoutParams = (LayoutParams) vipImage.getLayoutParams();
        }
        avatarLayoutParams.height = avatarLayoutParams.width = vipSize;
        // The badge sits in the bottom-right corner, inset by badgeMargin on the bottom and the
        // right.
        avatarLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        avatarLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        avatarLayoutParams.bottomMargin = avatarLayoutParams.rightMargin = badgeMargin;
        vipImage.setLayoutParams(avatarLayoutParams);

        //position 标志
        if (positionImage.getLayoutParams() == null) {
            avatarLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {
            avatarLayoutParams = (LayoutParams) positionImage.getLayoutParams();
        }
        avatarLayoutParams.height = avatarLayoutParams.width = positionSize;
        avatarLayoutParams.addRule(CENTER_IN_PARENT);
        positionImage.setLayoutParams(avatarLayoutParams);

    }

    private void initViews() {
        // Inflating with this view as root attaches the layout's children directly. This runs
        // before setSize in the constructor because applyLayoutParams needs the child views.
        LayoutInflater.from(getContext()).inflate(R.layout.view_avatar, this);
        avatarImage = findViewById(R.id.avatarIV);
        ringImage = findViewById(R.id.ringIV);
        positionImage = findViewById(R.id.positionIV);
        vipImage = findViewById(R.id.vipIV);
        activityImage = findViewById(R.id.activityIV);


    }

}
