/*
 * Placeholder shown when there is no content. It inflates layout_emptyview and fills in an image,
 * a message, an optional button and a background colour from styled attributes. The button
 * finishes the host when the context is an Activity. The setters update both the stored value and
 * the matching child view.
 */
package com.bravobex.person.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.person.R;

import app.config.ModuleR;

/**
 * 空视图
 */
public class EmptyView extends FrameLayout {
    private LinearLayout backgroundLayout;
    private ImageView imageView;
    private TextView messageView;
    private TextView buttonView;

    /**
     * These values are read once in the constructor and applied by initView; the setters replace
     * them later.
     */
    private int topPadding = 0;
    private int imageResId;
    private String emptyMessage;
    private String backgroundColor;
    private Boolean showButton;


    public EmptyView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, ModuleR.styleable.EmptyView);
        // 获取值
        topPadding = a.getDimensionPixelSize(0, 0);
        // Values are read by index into the EmptyView styleable array. The image defaults to
        // R.mipmap.blank and the button to hidden, while a missing message or colour string stays
        // null.
        imageResId = a.getResourceId(3, R.mipmap.blank);
        emptyMessage = a.getString(2);
        backgroundColor = a.getString(1);

        showButton = a.getBoolean(4, false);

        // initView runs after the attributes are read because it applies them, and the TypedArray
        // is recycled only after that.
        initView(context);
        a.recycle();
    }

    private void initView(final Context context) {
        View.inflate(context, R.layout.layout_emptyview, this);

        imageView = findViewById(R.id.iv_empty_img);
        messageView = findViewById(R.id.tv_Empty_msg);

        buttonView =  findViewById(R.id.btn_empty_bot);

        backgroundLayout = findViewById(R.id.ll_emptyBg);

        imageView.setImageResource(imageResId);

        if (!TextUtils.isEmpty(backgroundColor)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the attribute must be a colour string such as #FFFFFF.
            backgroundLayout.setBackgroundColor(Color.parseColor(backgroundColor));
        }

        // With no message attribute, the text from the layout is left in place.
        if (!TextUtils.isEmpty(emptyMessage)) {
            messageView.setText(emptyMessage);
        }

        if(showButton) {
            buttonView.setVisibility(VISIBLE);
        } else {
            buttonView.setVisibility(GONE);
        }

        if (topPadding > 0) {
            // The value is applied as top padding. Left, right and bottom are kept.
            backgroundLayout.setPadding(backgroundLayout.getPaddingLeft(), topPadding,
                    backgroundLayout.getPaddingRight(), backgroundLayout.getPaddingBottom());
        }


        buttonView.setOnClickListener(v -> {
            // Only an Activity context is finished; with any other context, such as a wrapper, the
            // click does nothing.
            if (context instanceof Activity) {
                ((Activity)context).finish();
            }
        });
    }

    public void setCode(int code) {
    }

    /**
     * setImageResId and setImg do the same thing, as do setEmptyMsg and setMsg.
     */
    public void setImageResId(int imagSrc){
        imageResId = imagSrc;
        if(imageView != null) {
            imageView.setImageResource(imagSrc);
        }
    }

    /**
     * The title is set even when the button is hidden, and a null isShow throws when it is
     * unboxed.
     */
    public void setButton(Boolean isShow,String title) {
        showButton = isShow;
        if(buttonView != null) {
            if(isShow) {
                buttonView.setVisibility(VISIBLE);
            } else {
                buttonView.setVisibility(GONE);
            }
            buttonView.setText(title);
        }
    }

    public void setEmptyMsg(String emptyMsg) {
        emptyMessage = emptyMsg;
        if (messageView != null) {
            messageView.setText(emptyMsg);
        }
    }

    public void setImg(int src) {
        imageResId = src;
        if (imageView != null) {
            imageView.setImageResource(src);
        }
    }

    public void setMsg(String msg) {
        emptyMessage = msg;
        if (messageView != null) {
            messageView.setText(msg);
        }
    }

    /**
     * Unlike the constructor, which applies only values above 0, this applies any value; 0 removes
     * the top padding.
     */
    public void setTopPadding(int topPadding){
        this.topPadding = topPadding;
        backgroundLayout.setPadding(backgroundLayout.getPaddingLeft(), topPadding,
                backgroundLayout.getPaddingRight(), backgroundLayout.getPaddingBottom());
    }
}
