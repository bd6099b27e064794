package app.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseToastView extends FrameLayout {

    public BaseToastView(@NonNull Context context) {
        super(context);
        initView();
    }

    public BaseToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Called from both constructors, before any subclass field initializers have run.
     */
    public abstract void initView();

    /**
     * 移除视图
     */
    private void removeSelf() {
        // A fade that has ended is still set until a frame draws its last step; removed with it, the
        // view would stay drawn over the others as a disappearing child.
        clearAnimation();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    /**
     * 关闭显示
     */
    public void dismiss() {
        // Not attached, so there is nothing to remove.
        if (getParent() == null) {
            return;
        }
        try {
            // Removal is posted to the view's queue; if posting throws, the view is only hidden
            // and stays attached.
            post(this::removeSelf);
        } catch (Exception e) {
            setVisibility(GONE);
        }
    }

    /**
     * view是否显示
     * @return              是否显示
     */
    public boolean isAttached() {
        return getParent() != null;
    }

    /**
     * 显示
     * @param activity              activity
     */
    public void show(Activity activity) {
        // Adds to the activity's content view only once; a repeat call just makes it visible and
        // calls onShown again.
        if (getParent() == null) {
            ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            contentView.addView(this);
        }
        setVisibility(VISIBLE);
        onShown();
    }

    /**
     * 当显示之时
     */
    public void onShown(){
    }

    /**
     * 执行动画
     * @param childView         view
     * @param animRes           anim
     */
    public void startAnimationDefault(View childView, @AnimRes int animRes) {
        // Default duration is 300 ms.
        startAnimation2(childView, animRes, 300);
    }

    /**
     * 执行view动画
     * @param childView         view
     * @param animResId         anim
     * @param duration          时间
     */
    public void startAnimation2(View childView, @AnimRes int animResId, int duration) {
        Animation anim = AnimationUtils.loadAnimation(getContext(), animResId);
        // Overrides any duration set in the animation resource.
        anim.setDuration(duration);
        childView.startAnimation(anim);
    }

}
