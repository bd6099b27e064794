/*
 * A bottom sheet with a date picker and a time picker that returns the picked moment as text.
 * Confirm reads both pickers, builds a string with the year, month, day, hour and minute, and
 * passes it to the optional listener. It then plays the exit animations and removes the view 280
 * ms later through the base dismiss.
 */
package app.article.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import com.bravobex.person.R;

import app.ui.views.BaseToastView;

public class DateTimePickerDialog extends BaseToastView {

    public DateTimePickerDialog(@NonNull Context context) {
        super(context);
    }

    private void dismissSuper() {
        super.dismiss();
    }

    /**
     * Keeps hour and minute in step with the picker while the user scrolls it.
     */
    private void onTimeChanged(TimePicker timePicker, int hourOfDay, int minuteOfHour) {
        hour = hourOfDay;
        minute = minuteOfHour;
    }

    private void onConfirmClicked(View v) {
        // hour and minute are read from the time picker so the displayed time is used even when
        // it was never changed. DatePicker months are zero-based; fields are zero-padded.
        hour = timePicker.getCurrentHour();
        minute = timePicker.getCurrentMinute();
        // The year is not padded and the seconds are always 00. Example: hour 9 and minute 5 end
        // the string in 09:05:00.
        String datetime = String.format("%d-%02d-%02d %02d:%02d:00", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(), hour, minute);
        Log.e("======", String.format("onCreateView: %s", datetime));
        if (null != listener) {
            listener.onDateTimeSelected(datetime);
        }
        // The listener is called before the exit animation, so the caller gets the value while the
        // view is still on screen.
        dismissWithAnimation();
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_time_picker, this);
        datePicker = (DatePicker) findViewById(R.id.dp);
        timePicker = (TimePicker) findViewById(R.id.tp);
        bgView = findViewById(R.id.bg);
        bgLayout = findViewById(R.id.bgLL);

        timePicker.setOnTimeChangedListener(
                (timePicker, i, i1) -> onTimeChanged(timePicker, i, i1));

        findViewById(R.id.btn).setOnClickListener((v) -> onConfirmClicked(v));
    }

    @Override
    public void onShown() {
        startAnimationDefault(bgView, R.anim.alpha_in_0_1);
        startAnimationDefault(bgLayout, R.anim.translate_in_bottom);
    }

    /**
     * The 280 ms delay lets the exit animations run before the view is removed; their lengths are
     * set in the anim resources.
     */
    public void dismissWithAnimation() {
        startAnimationDefault(bgView, R.anim.alpha_out_1_0);
        startAnimationDefault(bgLayout, R.anim.translate_out_bottom);

        postDelayed(() -> {
            dismissSuper();
        }, 280);
    }

    public void setOnDateTimePickerListener(OnDateTimeSelectedListener listener) {
        this.listener = listener;
    }

    public DatePicker datePicker;
    public TimePicker timePicker;
    public View bgView;
    public View bgLayout;
    public OnDateTimeSelectedListener listener;
    public int hour;
    public int minute;

    /**
     * Receives the formatted date-time text built in onConfirmClicked.
     */
    public interface OnDateTimeSelectedListener {
        void onDateTimeSelected(String str);
    }
}
