/*
 * Shows an animated page that types out how many days a user has spent and a count of honors per
 * level, then a fixed slogan, and lets the user leave by touch. setJourneyData must run before
 * playIntro, because playIntro reads the lengths of prefixText and listText to schedule three
 * typing animations one after another. The typing animators share charIndex. The inherited
 * animating flag gates touches: showNextPage clears it when the intro ends, and startExit sets it
 * again while the page fades and is removed from its FrameLayout parent.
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

/**
 * 旅程页面第二页，显示级别、数量
 */
public class HonorJourneyPage2 extends HonorPageBase{
    /**
     * Typed last at one character per 100 ms; its 18 characters, newline included, take 1800 ms.
     */
    public String slogan = "持续的渴望和奋斗\n活出持续辉煌的人生";
    public String prefixText, listText;
    public ArrayList<HonorJourneyRes.HonorLevelList> medalLevels;
    public View background;
    public TextView titleText, subtitleText, contentText, nextPageText;
    /**
     * Index of the last character appended by whichever typing animator is running; -1 means none
     * yet. The list and slogan animators reset it, while the prefix animator relies on this
     * initial value.
     */
    public int charIndex = -1;
    public float touchStartY;

    public HonorJourneyPage2(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_honor_4th_page, this);
        background = findViewById(R.id.bg);
        titleText = findViewById(R.id.tv1);
        subtitleText = findViewById(R.id.tv2);
        contentText = findViewById(R.id.tv3);
        nextPageText = findViewById(R.id.nextPageTV);
    }

    /**
     * Sets animating so touches are ignored. Moves the three text views with translate_out_top and
     * fades the whole page with alpha_out_1_0, both over 2000 ms, then notifies the start
     * listener; removeAfterExit is posted to run when both end.
     */
    private void startExit(){
        animating = true;
        Animation translateUp = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_top);
        translateUp.setDuration(2000);
        titleText.startAnimation(translateUp);
        subtitleText.startAnimation(translateUp);
        contentText.startAnimation(translateUp);

        Animation alphaOut = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        alphaOut.setDuration(2000);
        startAnimation(alphaOut);
        if (onAnimStartListener != null) onAnimStartListener.onClick(this);
        postDelayed(this::removeAfterExit, 2000);
    }

    /**
     * Runs 1900 ms into slideOut; empties the title and detaches the page, which requires the
     * parent to be a FrameLayout or the cast throws.
     */
    private void finishAndRemove(){
        animating = false;
        titleText.setText("");
        ((FrameLayout)getParent()).removeView(this);
    }

    /**
     * Notifies the finish listener before detaching, then clears animating.
     */
    private void removeAfterExit(){
        if (onAnimFinishListener != null) onAnimFinishListener.onClick(this);
        ((FrameLayout)getParent()).removeView(this);
        animating = false;
    }

    /**
     * Several animation frames can report the same integer, so comparing with charIndex appends
     * each index's character only once.
     */
    private void appendPrefixChar(ValueAnimator animation){
        int i = (int) animation.getAnimatedValue();
        if (i != charIndex){
            titleText.append(""+prefixText.charAt(i));
            charIndex = i;
        }
    }

    private void startPrefixAnimation(){
        // Animates indices 0 through length-1 over length*100 ms, so with a linear interpolator a
        // character appears about every 100 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, prefixText.length() - 1);
        valueAnimator.addUpdateListener(this::appendPrefixChar);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(prefixText.length() * 100L);
        valueAnimator.start();
    }

    private void appendListChar(ValueAnimator animation){
        int i = (int) animation.getAnimatedValue();
        if (i != charIndex){
            subtitleText.append(""+listText.charAt(i));
            charIndex = i;
        }
    }

    private void startListAnimation(){
        // Reset because the prefix animator left charIndex at the prefix's last index, which would
        // otherwise suppress that index in the list text.
        charIndex = -1;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, listText.length() - 1);
        valueAnimator.addUpdateListener(this::appendListChar);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(listText.length() * 100L);
        valueAnimator.start();
    }

    private void appendSloganChar(ValueAnimator animation){
        int i = (int) animation.getAnimatedValue();
        if (i != charIndex){
            contentText.append(""+ slogan.charAt(i));
            charIndex = i;
        }
    }

    private void startSloganAnimation(){
        charIndex = -1;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, slogan.length() - 1);
        valueAnimator.addUpdateListener(this::appendSloganChar);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(slogan.length() * 100L);
        valueAnimator.start();
    }

    private void showNextPage(){
        nextPageText.setVisibility(VISIBLE);
        nextPageText.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1));
        animating = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!animating) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Consuming ACTION_DOWN is what lets this view receive the later UP or CANCEL
                    // of the same gesture.
                    touchStartY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Exits when the finger ends less than 100 px below where it went down, so
                    // taps, upward swipes and short downward drags count. For a down at y=500, an
                    // up at 560 gives 60 and exits, while an up at 650 gives 150 and only consumes
                    // the event.
                    if (event.getY() - touchStartY < 100) startExit();
                    return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean slideOut() {
        // Returns false without change while another animation runs, so callers can tell whether
        // the slide started.
        if (animating) return false;
        animating = true;
        Animation translateUp = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_bottom);
        translateUp.setDuration(2000);
        titleText.startAnimation(translateUp);
        Animation alphaOut = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        alphaOut.setDuration(2000);
        slideIn();
        postDelayed(this::finishAndRemove, 1900);
        return true;
    }

    @Override
    public void playIntro() {
        Animation translateIn = AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_bottom);
        translateIn.setDuration(1500);
        startAnimation(translateIn);
        // Each step waits for the previous one plus a 300 ms pause. With a 16-character prefix and
        // a 30-character list, the prefix types from 1500 to 3100 ms, the list from 3400 to 6400,
        // the slogan from 6700 to 8500, and the hint appears at 8500.
        postDelayed(this::startPrefixAnimation, 1500);
        postDelayed(this::startListAnimation, 1800 + prefixText.length() * 100);
        postDelayed(this::startSloganAnimation, 2100+prefixText.length() * 100+listText.length() * 100);
        postDelayed(this::showNextPage, 2100+prefixText.length() * 100+listText.length() * 100 + slogan.length() * 100);
    }

    /**
     * Each level adds a line such as "3个X荣誉 \n" for honorNumber 3; with days 100 the prefix is 16
     * characters long.
     */
    public void setJourneyData(int days, ArrayList<HonorJourneyRes.HonorLevelList> medalLevels) {
        this.medalLevels = medalLevels;
        StringBuilder listBuilder = new StringBuilder();
        for (HonorJourneyRes.HonorLevelList journey : medalLevels) {
            listBuilder.append(journey.honorNumber).append("个").append(journey.honorLevelName).append("荣誉 \n");
        }
        prefixText = "在星河的" + days + "天 \n你共获得了 ";
        listText = listBuilder.toString();
    }
}
