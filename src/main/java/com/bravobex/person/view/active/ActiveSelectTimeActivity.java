/*
 * Lets the user choose when a reminder fires, relative to an event start passed in as the "time"
 * extra. Preset buttons subtract a fixed number of minutes from that start. The custom button
 * opens a date-time dialog, whose choice must not be later than the start. Each accepted choice
 * returns RESULT_OK with the reminder time in milliseconds, a display label as timeS and the
 * caller's index echoed back, then closes the screen.
 */
package com.bravobex.person.view.active;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bravobex.person.R;
import com.bravobex.person.tools.DateHelper;

import androidx.appcompat.app.AppCompatActivity;

import app.base.ActivityUtils;
import app.toast.ToastUtil;

import java.util.Date;

public class ActiveSelectTimeActivity extends AppCompatActivity {

    /**
     * Event start in epoch milliseconds, read from the intent; it is 0 when the extra is absent.
     */
    public long startTime = 0;


    private void onStartClick(View view) {
        setReminder(0, "开始时");
    }

    private void onTwoDaysClick(View view) {
        // Minutes are passed, so two days is 2 × 24 × 60 = 2880.
        setReminder(2 * 24 * 60, "开始前2天");
    }

    private void onFiveMinClick(View view) {
        setReminder(5, "开始前5分钟");
    }

    private void onFifteenMinClick(View view) {
        setReminder(15, "开始前15分钟");
    }

    private void onThirtyMinClick(View view) {
        setReminder(30, "开始前30分钟");
    }

    private void onOneHourClick(View view) {
        setReminder(60, "开始前1小时");
    }

    private void onTwoHourClick(View view) {
        setReminder(2 * 60, "开始前2小时");
    }

    private void onOneDayClick(View view) {
        setReminder(24 * 60, "开始前1天");
    }

    private void onCustomClick(View view) {
        showDateTimePicker();
    }

    private void onCustomTimeSelected(long time) {
        // A choice later than the start is rejected with a toast and the screen stays open; with
        // startTime 0, every positive choice is rejected.
        if (time > startTime) {
            ToastUtil.show(this, "提醒时间不能晚于活动开始时间");
        } else {
            // Same minute as the start is treated as "at start"
            if (time / 1000 / 60 == startTime / 1000 / 60) {
                setReminder(0, "开始时");
            } else {
                // Custom choices are labelled with their formatted date and time instead of a
                // preset label.
                setResult(Activity.RESULT_OK, new Intent()
                        .putExtra("time", time)
                        .putExtra("timeS", DateHelper.format(new Date(time), DateHelper.DateHelperFormat.yyyy_mm_dd_hh_mm_ss))
                        .putExtra("index", getIntent().getIntExtra("index", 0)));
                finish();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_select_time);
        ActivityUtils.setStatusBarLightMode(this, true);
        // Only the start is read up front; the index is read from the intent again each time a
        // result is built.
        startTime = getIntent().getLongExtra("time", 0);
        findViewById(R.id.btnStart).setOnClickListener(v -> onStartClick(v));
        findViewById(R.id.btn5).setOnClickListener(v -> onFiveMinClick(v));
        findViewById(R.id.btn15).setOnClickListener(v -> onFifteenMinClick(v));
        findViewById(R.id.btn30).setOnClickListener(v -> onThirtyMinClick(v));
        findViewById(R.id.btn1h).setOnClickListener(v -> onOneHourClick(v));
        findViewById(R.id.btn2h).setOnClickListener(v -> onTwoHourClick(v));
        findViewById(R.id.btn1d).setOnClickListener(v -> onOneDayClick(v));
        findViewById(R.id.btn2d).setOnClickListener(v -> onTwoDaysClick(v));
        findViewById(R.id.btnCustom).setOnClickListener(v -> onCustomClick(v));
    }

    // Returns a reminder that fires the given number of minutes before the start
    private void setReminder(long minus, String desc) {
        // Example: minus 15 with startTime 3,600,000 gives 3,600,000 − 15 × 60,000 = 2,700,000 ms.
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra("time", startTime - minus * 60 * 1000)
                .putExtra("timeS", desc)
                .putExtra("index", getIntent().getIntExtra("index", 0)));
        finish();
    }

    private void showDateTimePicker() {
        // The dialog hands the chosen moment to onCustomTimeSelected as a long, and nothing is
        // returned until that callback accepts it.
        new com.loper7.date_time_picker.dialog.CardDatePickerDialog.Builder(this)
                .setTitle("请选择报名结束时间")
                .showDateLabel(true)
                .showFocusDateInfo(true)
                .setLabelText("年", "月", "日", "时", "分")
                .setOnChoose("确定", this::onCustomTimeSelected)
                .build()
                .show();
    }
}
