package com.bravobex.person.view.live.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bravobex.data.response.live.LiveRes;
import com.bravobex.person.R;
import com.bravobex.person.widgets.MJZVDStd;

import app.base.ActivityUtils;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.security.BaseDataViewModel;
import app.session.UserSession;
import cn.jzvd.JZMediaSystem;
import living.booking.NotificationSpanBuilder;
import living.input.LivingEditorActionListener;

/**
 * The live room: plays the stream of the "url" extra, shows the host of the "res" extra, enters the
 * room (id extra) on the server when opened and leaves it when closed. The done action of the
 * message box shows the typed message in the room as a talk line.
 */
public class LivingActivity extends AppCompatActivity {
    public String url;
    public int liveId;
    public LiveRes liveRes;
    public LinearLayout room;
    public EditText messageBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_replay);
        ActivityUtils.applyStatusBar(this);
        url = getIntent().getStringExtra("url");
        liveId = getIntent().getIntExtra("id", -1);
        liveRes = (LiveRes) getIntent().getSerializableExtra("res");

        room = (LinearLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        LayoutInflater.from(this).inflate(R.layout.dialog_living_send_msg, room, true);
        messageBox = findViewById(R.id.et);
        messageBox.setOnEditorActionListener(new LivingEditorActionListener(this));
        if (liveRes != null) {
            ((TextView) findViewById(R.id.tvNickname)).setText(liveRes.employeeNick);
            ((TextView) findViewById(R.id.tvLikeNum)).setText(liveRes.likeNum + " 点赞");
        }
        ((MJZVDStd) findViewById(R.id.player)).setUp(url, "", 0, JZMediaSystem.class);
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.liveInPath + liveId, null, new BaseDataViewModel<Object>() {});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((MJZVDStd) findViewById(R.id.player)).stopPlayback();
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.liveOutPath + liveId, null, new BaseDataViewModel<Object>() {});
    }

    /** The close control of the shared live layout. */
    public void close(View view) {
        finish();
    }

    /**
     * The message box's done action: a non-blank message is shown in the room as a talk line under
     * the user's nickname, and the box is cleared.
     */
    public static void onEditorDone(LivingActivity activity, TextView v) {
        String text = v.getText().toString().trim();
        if (text.isEmpty()) return;
        NotificationSpanBuilder line = new NotificationSpanBuilder();
        line.context = activity;
        line.emojiSize = activity.getResources().getDimension(R.dimen.sp_15);
        line.appendNamedText(UserSession.getUserInfo().employeeNick, text);
        DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.item_living_talk, activity.room, true).setVariable(3, line);
        v.setText("");
    }
}
