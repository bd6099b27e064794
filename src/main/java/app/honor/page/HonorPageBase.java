/*
 * The shared base for the animated pages. It holds the animating flag, the intro delay and the
 * listeners, and it gives default slide transitions. slideOut moves the page off the bottom, and
 * at 1900ms it clears the flag, detaches the page from its FrameLayout parent and calls onReset.
 * slideIn moves the page in from the top and clears the flag after 2000ms.
 */
package app.honor.page;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bravobex.person.R;

public abstract class HonorPageBase extends RelativeLayout {
    public int animDelay = 2000;
    /**
     * Set while a transition runs; subclasses check it to ignore touches, clicks and repeated
     * calls.
     */
    public boolean animating = false;
    public View.OnClickListener onAnimStartListener;
    public View.OnClickListener onAnimFinishListener;
    public View.OnClickListener onLastPageListener;
    public HonorPageBase(Context context) {
        super(context);
    }


    public abstract void playIntro();

    public void onReset(){}

    private void onSlideOutEnd(){
        animating =false;
        ((FrameLayout)getParent()).removeView(this);
        onReset();
    }

    public boolean slideOut() {
        // Returns false without animating while another transition is running.
        if(animating) return  false;
        animating =true;
        Animation translateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_bottom);
        translateAnim.setDuration(2000);
        startAnimation(translateAnim);
        postDelayed(()->onSlideOutEnd(), 1900);
        return true;
    }
    private void resetAnimating(){
        animating = false;
    }
    public void slideIn() {
        // Clearing any running animation first lets a slide-in interrupt one that is still in
        // progress.
        this.clearAnimation();
        Animation translateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_top);
        translateAnim.setDuration(2000);
        startAnimation(translateAnim);
        postDelayed(()->resetAnimating(), 2000);
    }

    public void setOnAnimFinishListener(View.OnClickListener onAnimFinishListener) {
        this.onAnimFinishListener = onAnimFinishListener;
    }

    public void setOnAnimStartListener(View.OnClickListener onAnimStartListener) {
        this.onAnimStartListener = onAnimStartListener;
    }

    public void setOnLastPageListener(View.OnClickListener onLastPageListener) {
        this.onLastPageListener = onLastPageListener;
    }
}
