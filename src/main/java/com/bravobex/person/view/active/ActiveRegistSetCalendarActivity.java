/*
 * Screen where the user sets calendar reminders for one event, which arrives as a GetPostRes
 * extra. initView parses the event start into the view model and wires the confirm button, which
 * schedules reminders only once the calendar permissions are held. If they are missing, a request
 * with code 1000 is made, and its result is routed through onActivityResult. That method either
 * schedules or shows a dialog whose commit button asks again. scheduleReminders validates every
 * row, writes one calendar event per real reminder and closes the screen.
 */
package com.bravobex.person.view.active;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.DateHelper;

import androidx.annotation.Nullable;

import app.base.BaseViewModelActivity;
import app.databinding.ActivityActiveRegistSetCalendarBinding;
import app.action.ActionItemViewModel;
import app.common.dialog.AlertDialogFragment;
import app.model.base.AlertHelper;
import app.toast.ToastUtil;

import java.util.List;

public class ActiveRegistSetCalendarActivity extends BaseViewModelActivity<ActivityActiveRegistSetCalendarBinding, ActiveRegistSetCalendarActVM> {

    private String[] permissions = new String[] {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};

    private GetPostRes post;



    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_regist_set_calendar;
    }

    private void onSettingsClick(View view) {
        checkPermission();
    }


    @Override
    public ActiveRegistSetCalendarActVM initViewModel() {
        return new ActiveRegistSetCalendarActVM(this);
    }

    @Override
    public void initView() {
        super.initView();
        post = (GetPostRes) getIntent().getSerializableExtra("res");
        // Any failure, including a missing extra or a null start string, leaves startTime at 0,
        // because the catch takes every Exception.
        try {
            viewModel.startTime = DateHelper.DATE_TIME_FORMAT.parse(post.startTime).getTime();
        } catch (Exception e) {
            viewModel.startTime = 0;
        }
        binding.confirmButton.setOnClickListener(v -> {
            // When permission is missing, the request is sent and scheduling waits for the result
            // in onRequestPermissionsResult.
            if (checkPermission()) {
                scheduleReminders();
            }
        });
    }

    private void scheduleReminders() {
        List<ActionItemViewModel> items = viewModel.getItems();
        // The last entry is the "add" row, so at least one real reminder is required
        if (items != null && items.size() >= 2) {
            // Every row, the add row included, goes through validateRemindTime. A true result
            // aborts with a toast before any event is written, so either all reminders are added
            // or none are.
            for (ActionItemViewModel item : items) {
                if (item.validateRemindTime()) {
                    ToastUtil.show(this, "请选择活动提醒时间");
                    return;
                }
            }

            // subList drops the trailing add row. Each real reminder becomes one calendar event at
            // its remindTimestamp, with the event title and start time in the description.
            for (ActionItemViewModel item : items.subList(0, items.size() - 1)) {
                AlertHelper.addCalendarEvent(this,
                        "蓝鲸社区活动提醒",
                        String.format("您参加的活动 《%s》 即将于 %s 开始，请您按时参加", post.postTitle, post.startTime),
                        item.remindTimestamp,
                        0);
            }
            ToastUtil.show(this, "设置提醒成功！记得及时参加活动哦");
            // The screen closes only on success; with fewer than two rows nothing happens and no
            // message is shown.
            finish();
        }

    }

    public boolean checkPermission() {
        // Runtime permission checks apply from API 23; below that true is returned directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermissions(permissions)) {
                requestPermissions(permissions, 1000);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, perms, grantResults);
        // The permission result is fed into onActivityResult as RESULT_OK with null data.
        // grantResults is not consulted; onActivityResult re-checks the permissions itself.
        onActivityResult(requestCode, Activity.RESULT_OK, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data may be null here, since onRequestPermissionsResult passes none, and this branch
        // never reads it.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if (!checkPermissions(permissions)) {
                // While permission is still denied, the commit button runs onSettingsClick, which
                // calls checkPermission and so requests the permissions again.
                new AlertDialogFragment.Builder()
                        .setTitle("提示")
                        .setMessage("请授予读写系统日历权限，以便设置手机日历提醒")
                        .setCommit("去设置", this::onSettingsClick)
                        .setCancel("再想想", null)
                        .show(getSupportFragmentManager(), "");
            } else {
                scheduleReminders();
            }
        }
    }
}
