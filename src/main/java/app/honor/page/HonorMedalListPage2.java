/*
 * Shows an animated page for the medals of one year. It types a year line, up to three medal names
 * and a total count, then fades in a footer and a pulsing next-page hint, and exits on a click.
 * setMedalList must run before playIntro, which derives animDelay from the year text and, after a
 * 1500 ms fade-in, lets startTextAnimation schedule every later step. The typing animators share
 * charIndex, and the inherited animating flag blocks clicks until showNextButton clears it.
 */
package app.honor.page;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravobex.data.response.honor.HonorMedal;
import com.bravobex.person.R;

import java.util.ArrayList;

public class HonorMedalListPage2 extends HonorPageBase {
    public View background;
    public TextView titleText, namesView, contentView, footerText, nextPageText;
    /**
     * Last index appended by the running typing animator; the name and count animators reset it to
     * -1, while the title animator relies on its initial value.
     */
    public int charIndex = -1;
    public String yearText, namesText, countText;
    public ArrayList<HonorMedal> medalList;

    public HonorMedalListPage2(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_honor_3rd_page, this);
        background = findViewById(R.id.bg);
        titleText = findViewById(R.id.tv);
        namesView = findViewById(R.id.tv1);
        contentView = findViewById(R.id.tv4);
        footerText = findViewById(R.id.tvBottom);
        nextPageText = findViewById(R.id.nextPageTV);
        setOnClickListener(this::onPageClick);
    }

    /**
     * Pulses the hint between 40% and full opacity without end, one second per direction, and
     * clears animating so the next click starts the exit.
     */
    private void showNextButton(){
        nextPageText.setVisibility(VISIBLE);
        Animation alphaLooper = new AlphaAnimation(0.4f, 1f);
        alphaLooper.setRepeatCount(Animation.INFINITE);
        alphaLooper.setRepeatMode(Animation.REVERSE);
        alphaLooper.setDuration(1000);
        nextPageText.startAnimation(alphaLooper);
        animating = false;
    }

    /**
     * Times are relative to this call. With a 30-character year text (animDelay 3000),
     * 10-character names and a 5-character count: title 0–3000 ms, names 3200–4200, count
     * 4500–5000, footer at 6000 and hint at 7000.
     */
    private void startTextAnimation(){
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, yearText.length() - 1);
        valueAnimator.addUpdateListener(this::appendTitleChar);
        valueAnimator.setInterpolator(new LinearInterpolator());
        // animDelay equals yearText.length()*100, set in playIntro, so the title keeps the 100 ms
        // per character pace.
        valueAnimator.setDuration(animDelay);
        valueAnimator.start();
        postDelayed(this::startNamesAnimation, animDelay + 200);
        postDelayed(this::startContentAnimation, animDelay + namesText.length() * 100 + 500);
        postDelayed(this::showFooter, animDelay+namesText.length() * 100 + 1500 + countText.length() * 100);
        postDelayed(this::showNextButton, animDelay+2500+ countText.length() * 100 + namesText.length() * 100);
    }

    private void unlock(){
        animating = false;
    }

    /**
     * Slides the whole page with translate_out_top while fading the names and count, all over 1500
     * ms; one alphaOut instance drives both views, and removeAfterExit is posted for when they
     * end.
     */
    private void startExit(){
        animating = true;
        Animation translateUp = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_top);
        translateUp.setDuration(1500);
        Animation alphaOut = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        alphaOut.setDuration(1500);
        startAnimation(translateUp);
        namesView.startAnimation(alphaOut);
        contentView.startAnimation(alphaOut);
        if (onAnimStartListener != null) onAnimStartListener.onClick(this);
        postDelayed(this::removeAfterExit, 1500);
    }

    /**
     * Runs 1900 ms into slideOut, 100 ms before slideIn's unlock is due; empties the title and
     * detaches the page from its FrameLayout parent.
     */
    private void finishAndRemove(){
        animating = false;
        titleText.setText("");
        ((FrameLayout)getParent()).removeView(this);
    }

    /**
     * Notifies the finish listener first, then detaches, then clears animating.
     */
    private void removeAfterExit(){
        if (onAnimFinishListener != null) onAnimFinishListener.onClick(this);
        ((FrameLayout)getParent()).removeView(this);
        animating = false;
    }

    /**
     * Click handler registered in the constructor; clicks are ignored while animating.
     */
    private void onPageClick(View view){
        if (!animating) startExit();
    }

    /**
     * Several frames can report the same index, so the year-text character is appended only when
     * the index changes.
     */
    private void appendTitleChar(ValueAnimator animation){
        int i = (int) animation.getAnimatedValue();
        if (i != charIndex){
            titleText.append(""+yearText.charAt(i));
            charIndex = i;
        }
    }

    private void appendNameChar(ValueAnimator animation){
        int i = (int) animation.getAnimatedValue();
        if (i != charIndex){
            namesView.append(""+namesText.charAt(i));
            charIndex = i;
        }
    }

    private void startNamesAnimation(){
        // Reset because the title animator left charIndex at yearText's last index.
        charIndex = -1;
        namesView.setVisibility(VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, namesText.length() - 1);
        valueAnimator.addUpdateListener(this::appendNameChar);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(namesText.length() * 100);
        valueAnimator.start();
    }


    private void appendContentChar(ValueAnimator animation){
        int i = (int) animation.getAnimatedValue();
        if (i != charIndex){
            contentView.append(""+ countText.charAt(i));
            charIndex = i;
        }
    }
    private void startContentAnimation(){
        charIndex = -1;
        contentView.setVisibility(VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, countText.length() - 1);
        valueAnimator.addUpdateListener(this::appendContentChar);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(countText.length() * 100);
        valueAnimator.start();
    }

    private void showFooter(){
        footerText.setVisibility(VISIBLE);
        Animation alphaIn = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1);
        footerText.startAnimation(alphaIn);
    }

    @Override
    public void onReset() {
        // Hides the title, footer and hint; names and count become visible only when their typing
        // starts.
        titleText.setVisibility(INVISIBLE);
        footerText.setVisibility(INVISIBLE);
        nextPageText.setVisibility(INVISIBLE);
    }

    @Override
    public void playIntro() {
        Animation alphaIn = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1);
        alphaIn.setDuration(1500);
        startAnimation(alphaIn);
        // Title typing lasts 100 ms per character, and startTextAnimation offsets every later step
        // by this value.
        animDelay = yearText.length() * 100;
        postDelayed(this::startTextAnimation, 1500);
    }

    @Override
    public boolean slideOut() {
        // Returns false while animating; otherwise starts slideIn, which sets animating for its
        // 2000 ms, and removes the page at 1900 ms.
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
    public void slideIn() {
        // Locks clicks for 2000 ms while the title moves in with translate_in_top; unlock then
        // clears the flag.
        animating = true;
        Animation translateDown = AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_top);
        translateDown.setDuration(2000);
        titleText.startAnimation(translateDown);
        postDelayed(this::unlock, 2000);
    }

    /**
     * Needs at least one medal, since get(0) is read unconditionally, and the year line uses the
     * first medal's honorYear. For medals A, B, C: one gives "A、", two give "A、B、", three or more
     * give "A、B、C...", while the count uses the full size, so five medals give "等5个奖项".
     */
    public void setMedalList(ArrayList<HonorMedal> list){
        medalList = list;
        namesText = list.get(0).honorName+"、";
        switch (list.size()) {
            case 1:
                break;
            case 2:
                namesText += list.get(1).honorName + "、";
                break;
            default:
                namesText += list.get(1).honorName + "、" + list.get(2).honorName + "...";
                break;
        }

        yearText = " "+list.get(0).honorYear +"年 \n 是你快速成长的一年 \n 在这一年，你先后获得了";
        countText = "等" + list.size() + "个奖项";
        footerText.setText("回顾往昔，那一年难忘且精彩");
    }

}
