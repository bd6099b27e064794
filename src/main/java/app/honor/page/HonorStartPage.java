/*
 * Shows the opening screen, whose button fades the page out over 1500 ms, removes it from its
 * FrameLayout parent and then notifies the listener given to setOnAnimFinishListener.
 */
package app.honor.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bravobex.person.R;

public class HonorStartPage extends LinearLayout {
    public View firstView, secondView;
    public View button;
    public OnClickListener animFinishListener;
    /**
     * Set by the first button press and never cleared, so later presses are ignored and the fade
     * runs once.
     */
    public boolean running = false;

    public HonorStartPage(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_honor_start_page, this);
        firstView = findViewById(R.id.v1);
        secondView = findViewById(R.id.v2);
        button = findViewById(R.id.btn);
        button.setOnClickListener(this::onButtonClick);
    }

    /**
     * Detaches before calling the listener, so the listener sees the page already removed.
     */
    private void dismiss(){
        ((FrameLayout)getParent()).removeView(this);
        if (animFinishListener != null) animFinishListener.onClick(this);
    }

    private void onButtonClick(View view){
        if (running) return;
        running = true;
        Animation alphaOut = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        alphaOut.setDuration(1500);
        startAnimation(alphaOut);
        postDelayed(()->dismiss(), 1500);
    }

    public void setOnAnimFinishListener(OnClickListener listener){
        animFinishListener = listener;
    }
}
