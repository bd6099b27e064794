/*
 * A page that slides in from the bottom and then types three text blocks one character at a time,
 * followed by a next-page hint. The blocks are a day-count line, one line per medal level built by
 * setData, and a fixed closing text. The typing steps are chained only by postDelayed times
 * computed from the string lengths, and all three share lastCharIndex, so only one may run at a
 * time. A tap or an upward swipe starts the exit, which fades the page, calls the start listener
 * and, after 2000ms, calls the finish listener and detaches the page.
 */
package app.honor.page;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravobex.data.response.honor.HonorJourneyRes;
import com.bravobex.person.R;

import java.util.ArrayList;

public class HonorJourneyPage extends HonorPageBase {
    public View background;
    public TextView titleText1;
    public TextView titleText2;
    public TextView titleText3;
    public TextView nextPageText;
    public String introText;
    public String summaryText;
    public String bottomText = "持续的渴望和奋斗\n活出持续辉煌的人生";
    /**
     * Index of the last character appended by whichever typing animation is running. The value -1
     * means none yet, so index 0 is still appended.
     */
    public int lastCharIndex = -1;
    public float touchStartY;
    public ArrayList<HonorJourneyRes.HonorLevelList> medals;
    public HonorJourneyPage(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_honor_4th_page, this);
        background = findViewById(R.id.bg);
        titleText1 = findViewById(R.id.tv1);
        titleText2 = findViewById(R.id.tv2);
        titleText3 = findViewById(R.id.tv3);
        nextPageText = findViewById(R.id.nextPageTV);
    }

    private void playExitAnimation(){
        animating = true;
        Animation translateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_top);
        translateAnim.setDuration(2000);
        titleText1.startAnimation(translateAnim);
        // One Animation instance drives all three titles, so they move up together.
        titleText2.startAnimation(translateAnim);
        titleText3.startAnimation(translateAnim);
        Animation alphaAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        alphaAnim.setDuration(2000);
        startAnimation(alphaAnim);
        if(null != onAnimStartListener)
            onAnimStartListener.onClick(this);

        // 2000ms matches both exit animations, so the finish is reported just as the fade
        // completes.
        postDelayed(()->
        {
            notifyExitFinished();
        }
        , 2000);
    }
    /**
     * Used only by slideOut. It clears just the first title before detaching from the FrameLayout
     * parent.
     */
    private void removeSelf() {
        animating = false;
        titleText1.setText("");
        ((FrameLayout)getParent()).removeView(this);
    }



    private void notifyExitFinished() {
        if(null != onAnimFinishListener)
            onAnimFinishListener.onClick(this);
        ((FrameLayout)getParent()).removeView(this);
        animating = false;
    }

    /**
     * medals must not be null. Each entry becomes one line made of its count, its level name and a
     * fixed suffix. Both strings are only stored here; playIntro types them later.
     */
    public void setData(int totalDay, ArrayList<HonorJourneyRes.HonorLevelList> medals)
    {
        this.medals = medals;
        StringBuilder sb = new StringBuilder();
        for (HonorJourneyRes.HonorLevelList honorLevelList : medals) {
            sb.append(honorLevelList.honorNumber);
            sb.append("个");
            sb.append(honorLevelList.honorLevelName);
            sb.append("荣誉 \n");
        }
        introText = "在恒远的" + totalDay + "天 \n你共获得了 ";
        summaryText = sb.toString();
    }
    private void appendIntroChar(ValueAnimator animator)
    {
        int index = (int)(animator.getAnimatedValue());
        // ValueAnimator fires once per frame, and several frames map to the same integer, so this
        // check appends each index only once.
        if (index != lastCharIndex) {
            titleText1.append(""+introText.charAt(index));
            lastCharIndex = index;
        }
    }

    private void startIntroTyping() {
        // The range ends at length-1 and the duration is length*100ms. With linear timing, a
        // 17-character text adds a character about every 106ms and finishes at 1700ms.
        ValueAnimator animator = ValueAnimator.ofInt(0, introText.length() - 1);
        animator.addUpdateListener((v)->
        {
            appendIntroChar(v);
        });
        animator.setInterpolator(new LinearInterpolator()); // Linear interpolation for uniform typing speed
        animator.setDuration(introText.length() * 100); // 100ms per character
        animator.start();
    }
    private void appendSummaryChar(ValueAnimator animator)
    {
        int index = (int)(animator.getAnimatedValue());
        if (index != lastCharIndex) {
            titleText2.append(""+summaryText.charAt(index));
            lastCharIndex=index;
        }
    }
    private void startSummaryTyping() {
        // The reset stops an index equal to where the previous text stopped from being skipped as
        // already appended.
        lastCharIndex = -1;
        ValueAnimator animator = ValueAnimator.ofInt(0, summaryText.length() - 1);
        animator.addUpdateListener((v)->
        {
            appendSummaryChar(v);
        });
        animator.setInterpolator(new LinearInterpolator()); // Linear interpolation for uniform typing speed
        animator.setDuration(summaryText.length() * 100); // 100ms per character
        animator.start();
    }
    private void appendBottomChar(ValueAnimator animator)
    {
        int index = (int)animator.getAnimatedValue();
        if (index != lastCharIndex) {
            titleText3.append(""+bottomText.charAt(index));
            lastCharIndex=index;
        }
    }

    private void startBottomTyping() {
        // Same reset as in startSummaryTyping, because summary typing leaves its last index in the
        // shared field.
        lastCharIndex = -1;
        ValueAnimator animator = ValueAnimator.ofInt(0, bottomText.length() - 1);
        animator.addUpdateListener((v)->
        {
            appendBottomChar(v);
        });
        animator.setInterpolator(new LinearInterpolator()); // Linear interpolation for uniform typing speed
        animator.setDuration(bottomText.length() * 100); // 100ms per character
        animator.start();
    }

    @Override
    public boolean slideOut() {
        // Refused while another animation runs. Otherwise it returns true, and removeSelf detaches
        // the page at 1900ms.
        if(animating) return  false;
        animating = true;
        Animation bottomToTopAnim = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_bottom);
        bottomToTopAnim.setDuration(2000);
        titleText1.startAnimation(bottomToTopAnim);

        Animation translate_1_0Anim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        translate_1_0Anim.setDuration(2000);
        super.slideIn();
        postDelayed(()->
                removeSelf(), 1900);
        return true;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While animating, touches go to the default handling, so a gesture cannot start a second
        // exit.
        if(animating) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                float y = event.getY();
                float dy = y - touchStartY;
                // leave the page unless the finger was dragged down by 100px or more
                if(dy < 100)
                   playExitAnimation();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void showNextPageButton(){
        nextPageText.setVisibility(VISIBLE);
        Animation alphaAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1);
        nextPageText.startAnimation(alphaAnim);
        // Clears the flag so the touch handling can start the exit once the hint appears.
        animating = false;
    }

    @Override
    public void playIntro() {
        // setData must run first. The delays below are computed from the two strings it builds, so changing either text
        // shifts every later step. For example, with 17, 29 and 18 characters, summary typing starts at 3500ms
        // and bottom typing at 6700ms. The button appears at 8500ms, exactly when the bottom
        // typing ends.
        Animation translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_bottom);
        translateAnimation.setDuration(1500);
        startAnimation(translateAnimation);
        // each text block starts typing after the previous one has finished, with a 300ms pause
        postDelayed(() -> startIntroTyping(), 1500);
        // Start time = 1500ms slide-in + 300ms pause + intro typing time.
        postDelayed(() -> startSummaryTyping(), 1500 + 300 + introText.length() * 100);
        // This adds the summary typing time and a second 300ms pause.
        postDelayed(() -> startBottomTyping(), 1500 + 300 + summaryText.length() * 100 + 300 + introText.length() * 100);
        postDelayed(this::showNextPageButton, 1500 + 300 + summaryText.length() * 100 + 300 + introText.length() * 100 + bottomText.length() * 100);
    }


}
