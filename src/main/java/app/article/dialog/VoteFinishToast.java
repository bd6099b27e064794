/*
 * A countdown label that thanks the user and counts down once a second after being attached. tick
 * lowers remainingSeconds, shows it and schedules itself again while the value is above zero.
 */
package app.article.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravobex.person.R;

@SuppressLint("AppCompatCustomView")
public class VoteFinishToast extends FrameLayout {

    private Runnable countdownTask;

    public VoteFinishToast(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.toast_vote_finish, this);
        countdownText = (TextView) findViewById(R.id.tv);
    }

    /**
     * The count is lowered before it is shown. Starting from 3, the first run shows 2 at once,
     * then 1 a second later, then 0, after which no further run is posted.
     */
    private void tick() {
        remainingSeconds--;
        countdownText.setText("感谢支持(" + remainingSeconds + ")");
        if (0 < remainingSeconds) {
            countdownText.postDelayed(countdownTask, 1000);
        }
    }

    /**
     * A new Runnable is made on each attach, but remainingSeconds is not reset, so a later attach
     * carries on from the current value.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        countdownTask = () -> tick();
        countdownText.post(countdownTask);
    }

    public TextView countdownText;
    public int remainingSeconds = 3;
}
