/*
 * Receives callbacks from the push SDK's base receiver for registration, tags, notifications and
 * pass-through messages, and mostly just logs the result. Each handler builds a status string from
 * the error code, where 0 means success. It logs that string under LOG_TAG and passes it to
 * showStatus. Tag changes and shown notifications also broadcast TEST_ACTION with a "step" extra.
 * Shown notifications then broadcast UPDATE_LIST_ACTION as well. The account and attribute
 * callbacks have empty bodies.
 */
package com.bravobex.person.tools.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import app.push.PushMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class XGPushMessageReceiver extends XGPushBaseReceiver {

    /**
     * TrackingTools also uses this tag for its init log line.
     */
    public static final String LOG_TAG = "======";

    /**
     * Action for the step broadcasts: "step" is 1 or 2 for a shown notification, 3 after a tag is
     * set and 4 after a tag is deleted.
     */
    public static final String TEST_ACTION = "com.qq.xgdemo.activity.TEST_ACTION";

    /**
     * Sent with no extras after every shown notification.
     */
    public static final String UPDATE_LIST_ACTION = "com.qq.xgdemo.activity.UPDATE_LISTVIEW";

    // 注册
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // The token is read only on success; on failure the result object's string form is put
        // before the error code.
        if (errorCode == 0) {
            text = "注册成功1. token：" + message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        Log.e(LOG_TAG, "xg push : " + text);
        showStatus(context,text);
    }

    // 反注册
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Log.e(LOG_TAG, "xg push : " + text);
        showStatus(context,text);
    }

    // 设置标签
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            // The tag name is wrapped in quotes in both the success and failure text.
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.e(LOG_TAG, "xg push : " + text);
        showStatus(context,text);

        // 通过intent发送广播
        Intent intent = new Intent(TEST_ACTION);
        intent.putExtra("step", 3);
        context.sendBroadcast(intent);
    }

    // 删除标签
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.e(LOG_TAG, "xg push : " + text);
        showStatus(context,text);

        // 通过intent发送广播
        Intent intent = new Intent(TEST_ACTION);
        intent.putExtra("step", 4);
        context.sendBroadcast(intent);
    }

    // 通知点击回调，区分通知被点击和被清除
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // The action type tells a tap apart from a swipe-away; any other type leaves text empty.
        if (message.getActionType() == NotificationAction.clicked.getType()) {
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == NotificationAction.delete.getType()) {
            text = "通知被清除 :" + message;
        }
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // The toast shows for both taps and dismissals, before the custom content is parsed.
        Toast.makeText(context, "广播接收到通知被点击:" + message.toString(), Toast.LENGTH_SHORT).show();
        // Custom content is optional JSON. Only a non-null "key" field is read. Malformed JSON is
        // printed and ignored, so the status is still logged afterwards.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.e(LOG_TAG, "xg push : " + "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.e(LOG_TAG, "xg push : " + text);
        showStatus(context,text);

    }

    // 通知展示
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        PushMessage pMsg = new PushMessage();
        pMsg.setMsgId(notifiShowedRlt.getMsgId());
        pMsg.setTitle(notifiShowedRlt.getTitle());
        pMsg.setContent(notifiShowedRlt.getContent());
        pMsg.setNotificationActionType(notifiShowedRlt.getNotificationActionType());
        pMsg.setActivity(notifiShowedRlt.getActivity());
        pMsg.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));

        Intent intent = new Intent(TEST_ACTION);
        // A title of exactly "localtest" sends step 1, and every other title sends step 2.
        if (notifiShowedRlt.getTitle().equals("localtest")) {
            intent.putExtra("step", 1);
        } else {
            intent.putExtra("step", 2);
        }
        // 通过intent发送广播
        context.sendBroadcast(intent);
        // For each shown notification, the list-update broadcast follows the step broadcast.
        context.sendBroadcast(new Intent(UPDATE_LIST_ACTION));

        String text = "您有1条新消息, 通知被展示 ， " + notifiShowedRlt.toString();
        showStatus(context, text);
        String content = "您有1条新消息, 通知被展示 ， " + notifiShowedRlt.toString() + ", PushChannel:"
                + notifiShowedRlt.getPushChannel();
        Log.e(LOG_TAG, "xg push : " + content);
    }

    /**
     * The body is empty, so the status text ends up only in the callers' own log lines.
     */
    private void showStatus(Context context, String text) {
    }

    // 设置账号
    @Override
    public void onSetAccountResult(Context context, int errorCode, String accountName) {
    }

    // 删除账号
    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String accountName) {
    }

    // 设置标签属性
    @Override
    public void onSetAttributeResult(Context context, int errorCode, String attributeName) {
    }

    // 删除标签属性
    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String attributeName) {
    }

    /**
     * Logs the query result at info level, with the raw data string attached.
     */
    @Override
    public void onQueryTagsResult(Context context, int errorCode, String data, String operateName) {
        String text = "action - onQueryTagsResult, errorCode:" + errorCode + ", operateName:" + operateName
                + ", data: " + data;
        Log.i(LOG_TAG, text);
    }

    /**
     * Unlike the notification callbacks, this one has no null check before it reads message.
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Same optional-JSON handling as in the click callback: only a non-null "key" is logged,
        // and parse errors are printed and skipped.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.e(LOG_TAG, "xg push : " + "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.e(LOG_TAG, "xg push : " + text);
        showStatus(context, text);
    }

}
