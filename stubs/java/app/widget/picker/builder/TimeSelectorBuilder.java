// Stand-in for the time picker builder of an unserved picker library (called members only): shows the system date dialog.
package app.widget.picker.builder;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class TimeSelectorBuilder {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Context context;
    private final OnTimeSelectListener listener;

    public TimeSelectorBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Columns year, month, day, hour, minute, second; the system dialog always shows the date. */
    public TimeSelectorBuilder setType(boolean[] type) {
        return this;
    }

    public TimeSelectorBuilder build() {
        return this;
    }

    public void show(boolean animate) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(context, (picker, year, month, day) -> {
            Calendar c = Calendar.getInstance();
            c.set(year, month, day);
            listener.onTimeSelect(c.getTime(), picker);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
