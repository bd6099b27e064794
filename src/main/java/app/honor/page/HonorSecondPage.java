/*
 * Shows the first honor a user earned. setFirstHonorMedal fills the date, heading, name and
 * message, and playIntro slides the page in and fades those parts in one by one before showing a
 * next-page hint. The inherited animating flag gates touches until showNextPage clears it at 9000
 * ms. A qualifying touch then runs startExit, whose effect depends on hasList, and dismiss removes
 * the page from its FrameLayout parent.
 */
package app.honor.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravobex.data.response.honor.HonorMedal;
import com.bravobex.person.R;

/**
 * 第二页 最早获得的荣誉
 */
public class HonorSecondPage extends HonorPageBase{
    public TextView timeText, titleText, subtitleText, nameText, descText;
    public LinearLayout container;
    public TextView nextPageText;
    public float touchStartY;
    /**
     * Set by setHasList; when true, startExit moves only the tvLL view instead of fading the whole
     * page.
     */
    public boolean hasList = false;

    public HonorSecondPage(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_honor_second_page, this);
        timeText = findViewById(R.id.tv1);
        titleText = findViewById(R.id.tv2);
        subtitleText = findViewById(R.id.tv2_2);
        nameText = findViewById(R.id.tv3);
        descText = findViewById(R.id.tv4);
        container = findViewById(R.id.ll2);
        nextPageText = findViewById(R.id.nextPageTV);
    }

    private void showWithDelay(View view, int delay){
        // The extra 1000 ms means delays of 500, 2000, 4000 and 6000 fade in at 1500, 3000, 5000
        // and 7000 ms, each over 500 ms.
        view.postDelayed(()-> fadeIn(view), delay + 1000);
    }
    private void fadeIn(View view){
        view.setVisibility(VISIBLE);
        Animation alphaIn = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1);
        alphaIn.setDuration(500);
        view.startAnimation(alphaIn);
    }

    /**
     * Notifies the finish listener before detaching; the cast requires a FrameLayout parent.
     */
    private void dismiss(){
        if (onAnimFinishListener != null) onAnimFinishListener.onClick(this);
        ((FrameLayout)getParent()).removeView(this);
        animating = false;
    }

    private void showNextPage(){
        nextPageText.setVisibility(VISIBLE);
        nextPageText.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1));
        animating = false;
    }

    private void unlock(){
        animating = false;
    }

    private void startExit(){
        animating = true;
        if (onAnimStartListener != null) onAnimStartListener.onClick(this);
        if (hasList){
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_top);
            animation.setDuration(2000);
            Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
            animation2.setDuration(2000);
            // Passing false lets each child keep its own interpolator; the set fades and
            // translates tvLL together over 2000 ms.
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(animation2);
            animationSet.addAnimation(animation);
            findViewById(R.id.tvLL).startAnimation(animationSet);
        }else{
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
            animation.setDuration(2000);
            startAnimation(animation);
        }
        // Removal waits for the 2000 ms used by either branch.
        postDelayed(()->dismiss(), 2000);
    }

    @Override
    public void onReset() {
        // Base reset runs first, then the timed parts are hidden so playIntro can fade them in.
        super.onReset();
        timeText.setVisibility(INVISIBLE);
        titleText.setVisibility(INVISIBLE);
        nameText.setVisibility(INVISIBLE);
        descText.setVisibility(INVISIBLE);
        nextPageText.setVisibility(INVISIBLE);
    }

    @Override
    public void playIntro() {
        Animation translateIn = AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_bottom);
        translateIn.setDuration(1500);
        startAnimation(translateIn);
        showWithDelay(timeText, 500);
        showWithDelay(container, 2000);
        showWithDelay(nameText, 4000);
        showWithDelay(descText, 6000);
        // Matches the 9000 ms delay of showNextPage, which ends the intro after descText finishes
        // fading at 7500 ms.
        animDelay = 9000;
        postDelayed(()->showNextPage(), 9000);
    }

    @Override
    public void slideIn() {
        // Moves only tvLL back in over 2000 ms; it does not set animating itself, but unlock
        // clears it when the move ends.
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_top);
        anim.setDuration(2000);
        findViewById(R.id.tvLL).startAnimation(anim);
        postDelayed(()->unlock(),2000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!animating){
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    touchStartY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Exits when the up point is less than 100 px below the down point; a tap
                    // counts, but a downward drag of 100 px or more does not. The event is
                    // consumed either way.
                    if (event.getY() - touchStartY < 100) startExit();
                    return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setFirstHonorMedal(HonorMedal honorMedal){
        // A honorTime of the form "YYYY-MM" becomes "YYYY年MM月"; every hyphen is replaced with 年.
        timeText.setText(honorMedal.honorTime.replace("-", "年") + "月");
        titleText.setText("你获得了在星河的");
        subtitleText.setText("第1个荣誉");
        nameText.setText(honorMedal.honorName + "\n");
        descText.setText("还记得获奖时的欣喜吗？\n所有的努力都变得值得");
    }

    public void setHasList(boolean hasList){
        this.hasList = hasList;
    }
}
