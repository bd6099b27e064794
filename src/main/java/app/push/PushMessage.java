/*
 * Holds the fields of a push notification as it was shown: id, title, content, action type, target
 * activity name and update time. It has only setters, which store each value as given.
 */
package app.push;

/** A push notification as it was shown. */
public class PushMessage {
    private long msgId;
    private String title;
    private String content;
    /**
     * An int code for what tapping the notification does; it is stored unchanged.
     */
    private int notificationActionType;
    private String activity;
    private String updateTime;

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNotificationActionType(int notificationActionType) {
        this.notificationActionType = notificationActionType;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
