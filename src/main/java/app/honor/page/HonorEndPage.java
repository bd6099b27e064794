/*
 * The closing page of the sequence. The whole page fades in, then the message slides up from the
 * bottom while it fades in, and about a second after the slide ends the share and replay buttons
 * fade in. setHasMedal picks which of the two fixed messages is shown. Clicks on the two buttons
 * are passed on to listeners that are supplied later through the setters.
 */
package app.honor.page;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.bravobex.person.R;

public class HonorEndPage extends HonorPageBase {
    public String hasMedalText="奋斗是人生最好的勋章\n继续拼搏\n继续辉煌\n让自己在恒远的日子\n值得一生去回忆\n加油，恒远人";
    public String noMedalText = "你还没有获得过任何官方奖项\n需要继续努力\n不妨先给自己设置\n一个小目标\n开启自己的\n荣耀之路吧\n";
    public TextView messageText;
    public Button shareButton , replayButton;
    /**
     * These are read at click time, so they can be set at any point after construction; while one
     * is null, a click on its button does nothing.
     */
    private View.OnClickListener onReplayListener, onShareListener;

    public HonorEndPage(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_honor_end_page, this);
        messageText = findViewById(R.id.tv);
        shareButton = findViewById(R.id.shareBtn);
        replayButton = findViewById(R.id.replyBtn);
        shareButton.setOnClickListener((v)->onShareClick(v));
        replayButton.setOnClickListener((v)->onReplayClick(v));
    }

    private void onShareClick(View v){
        if(onShareListener!=null)
            onShareListener.onClick(v);
    }
    private void onReplayClick(View v){
        if(onReplayListener!=null)
            onReplayListener.onClick(v);
    }
    @Override
    public void playIntro() {
        Animation alphaAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1);
        alphaAnimation.setDuration(1500);
        startAnimation(alphaAnimation);

        Animation alphaAnimation2 = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1);
        alphaAnimation2.setDuration(3000);

        Animation translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_bottom);
        translateAnimation.setDuration(10000);

        // Passing false keeps each child's own interpolator. The 10000ms slide and the 3000ms fade
        // start together, so the text is fully opaque long before it stops moving.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation2);
        messageText.startAnimation(set);
        // 11000ms is one second after the 10000ms message slide has ended.
        postDelayed(this::fadeInButtons, 11000);
    }

    private void applyButtonAlpha(ValueAnimator animator){
        float value = (float)animator.getAnimatedValue();
        shareButton.setAlpha(value);
        replayButton.setAlpha(value);
    }
    private void fadeInButtons(){
        shareButton.setVisibility(VISIBLE);
        replayButton.setVisibility(VISIBLE);
        // The keyframes 0, 1, 0.7, 1 make the alpha rise to full, dip to 0.7 and return to full
        // across the 2000ms. applyButtonAlpha writes each frame's value to both buttons, so they
        // stay in step.
        ValueAnimator animator = ValueAnimator.ofFloat(0,1,0.7f,1);
        animator.setDuration(2000);
        animator.addUpdateListener((v)->{
            applyButtonAlpha(v);
        });
        animator.start();
    }
    /**
     * This only swaps the text, so it can be called before or after playIntro.
     */
    public void setHasMedal(boolean has){
        if(has){
            messageText.setText(hasMedalText);
        }
        else{
            messageText.setText(noMedalText);
        }
    }

    public void setOnReplayListener(OnClickListener onReplayListener) {
        this.onReplayListener = onReplayListener;
    }

    public void setOnShareListener(OnClickListener onShareListener) {
        this.onShareListener = onShareListener;
    }
}
