/*
 * The opening page. After the page fades in, its greeting slides up from the bottom while fading
 * in, and at 10000ms a next-page hint appears and the animating flag is cleared. A tap or an
 * upward swipe then runs the exit. The exit calls the start listener at once, and 1500ms later it
 * calls the finish listener and detaches the page. hasMedal only chooses between sliding the page
 * off the top and fading it out.
 */
package app.honor.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravobex.person.R;

public class HonorFirstPage extends HonorPageBase {
    public TextView messageText;
    public TextView nextPageText;
    /**
     * Defaults to true, so the page slides out upward unless setHasMedal(false) is called before
     * the exit starts.
     */
    public boolean hasMedal = true;


    public float touchStartY;
    
    public String introTemplate = "%s，你好\n%s年%s月%s日\n是你加入恒远的日子\n%s个日夜\n\n你用拼搏与坚持\n写就属于自己的荣誉篇章";
    public HonorFirstPage(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_honor_first_page, this);
        messageText = findViewById(R.id.tv);
        nextPageText = findViewById(R.id.nextPageTV);
    }

    /**
     * The parent must be a FrameLayout. The finish listener runs while the page is still attached,
     * and only then is the page removed.
     */
    private void notifyFinish() {
        if(onAnimFinishListener !=null)
             onAnimFinishListener.onClick(this);
        ((FrameLayout)getParent()).removeView(this);
        animating = false;
    }

    private void showNextPageButton(){
        nextPageText.setVisibility(VISIBLE);
        Animation alphaAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1);
        nextPageText.startAnimation(alphaAnim);
        animating = false;
    }

    private void resetAnimating(){
        animating = false;
    }

    @Override
    public void onReset() {
        super.onReset();
        messageText.setText("");
    }
    @Override
    public boolean slideOut(){
        // Refuses the base slide-out: nothing is animated, the flag is left unchanged and false is
        // returned.
        return false;
    }
    @Override
    public void slideIn() {
        super.slideIn();
        postDelayed(()->resetAnimating(), 2000);
    }

    private void startExit(){
        animating = true;
        Animation translateAnim;
        if(hasMedal)
            translateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_top);
        else
            translateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        translateAnim.setDuration(1500);
        startAnimation(translateAnim);
        Animation alphaAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        alphaAnim.setDuration(2000);
        nextPageText.startAnimation(alphaAnim);
        if(onAnimStartListener!=null) onAnimStartListener.onClick(this);
        // Removal is timed to the 1500ms page animation, so detaching the page ends the 2000ms
        // hint fade early.
        postDelayed(()->
                        notifyFinish()
                , 1500);
    }
    @Override
    public void playIntro(){
        // The call is ignored while an exit or slide-in is still running.
        if(animating) return;
        Animation alphaAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1);
        alphaAnimation.setDuration(1500);
        startAnimation(alphaAnimation);

        Animation alphaAnimation2 = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1);
        alphaAnimation2.setDuration(4000);

        Animation translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_bottom);
        translateAnimation.setDuration(8000);

        AnimationSet set = new AnimationSet(false);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation2);
        messageText.startAnimation(set);

        animDelay = 10000;
        postDelayed(this::showNextPageButton, animDelay);
    }

    // entryDate is expected as year-month-day
    public void setIntroText(String userName, String entryDate, int stayingNumDays) {
        // If entryDate has fewer than two hyphens, this throws ArrayIndexOutOfBoundsException.
        // Parts after the third are ignored, and each part is inserted as text, so any leading
        // zeros are kept.
        String[] items = entryDate.split("-");
        messageText.setText(String.format(introTemplate, userName,items[0],items[1],items[2], stayingNumDays));
    }

    public void setHasMedal(boolean has){
        hasMedal = has;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(animating) return super.onTouchEvent(event);
        // ACTION_DOWN must return true, or the later UP or CANCEL of the same gesture is not
        // delivered here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                float y = event.getY();
                // For example, down at y=500 and up at y=550 gives dy=50, which exits; up at y=650
                // gives dy=150, and the page stays. A cancelled gesture is judged the same way.
                float dy = y - touchStartY;
                // leave the page unless the finger was dragged down by 100px or more
                if(dy < 100)
                    startExit();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
