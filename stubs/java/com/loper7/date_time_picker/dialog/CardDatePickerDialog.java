// Stand-in for loper7 DateTimePicker's CardDatePickerDialog (library not served by Maven Central): a
// dialog with year, month, day, hour and minute wheels that hands the chosen time in milliseconds to
// its choose listener.
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Extends a plain Dialog, so it opens centred, whereas the library's CardDatePickerDialog is a
 * bottom sheet.
 */
public class CardDatePickerDialog extends Dialog {

    public interface OnChooseListener {
        void onChoose(long millis);
    }

    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[5];
    private TextView focusInfo;

    private CardDatePickerDialog(Context context, Builder builder) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setGravity(Gravity.CENTER);
            root.addView(title);
        }
        if (builder.showFocusDateInfo) {
            focusInfo = new TextView(context);
            focusInfo.setGravity(Gravity.CENTER);
            root.addView(focusInfo);
        }
        LinearLayout columns = new LinearLayout(context);
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        for (int i = 0; i < 5; i++) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            NumberPicker wheel = new NumberPicker(context);
            final int field = fields[i];
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
                calendar.set(field, field == Calendar.MONTH ? newValue - 1 : newValue);
                updateWheels();
            });
            wheels[i] = wheel;
            column.addView(wheel);
            if (builder.showDateLabel && builder.labels != null && i < builder.labels.length) {
                TextView label = new TextView(context);
                label.setText(builder.labels[i]);
                column.addView(label);
            }
            columns.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(columns);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        buttons.addView(cancel);
        Button choose = new Button(context);
        choose.setText(builder.chooseText != null ? builder.chooseText : context.getString(android.R.string.ok));
        choose.setOnClickListener(v -> {
            if (builder.onChoose != null) builder.onChoose.onChoose(getMillis());
            dismiss();
        });
        buttons.addView(choose);
        root.addView(buttons);
        setContentView(root);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        updateWheels();
    }

    /** The chosen time, to the minute. */
    public long getMillis() {
        return calendar.getTimeInMillis();
    }

    private void updateWheels() {
        int year = calendar.get(Calendar.YEAR);
        setRange(wheels[0], year - 100, year + 100, year);
        setRange(wheels[1], 1, 12, calendar.get(Calendar.MONTH) + 1);
        setRange(wheels[2], 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        setRange(wheels[3], 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        setRange(wheels[4], 0, 59, calendar.get(Calendar.MINUTE));
        if (focusInfo != null)
            focusInfo.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(calendar.getTime()));
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private boolean showDateLabel;
        private boolean showFocusDateInfo;
        private String[] labels;
        private String chooseText;
        private OnChooseListener onChoose;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** Shows the label texts under the wheels. */
        public Builder showDateLabel(boolean show) {
            this.showDateLabel = show;
            return this;
        }

        /** Shows the chosen date and time above the wheels. */
        public Builder showFocusDateInfo(boolean show) {
            this.showFocusDateInfo = show;
            return this;
        }

        public Builder setLabelText(String year, String month, String day, String hour, String minute) {
            this.labels = new String[]{year, month, day, hour, minute};
            return this;
        }

        public Builder setOnChoose(String text, OnChooseListener listener) {
            this.chooseText = text;
            this.onChoose = listener;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(context, this);
        }
    }
}
