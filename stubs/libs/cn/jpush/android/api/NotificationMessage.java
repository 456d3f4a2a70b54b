// Stand-in for the JPush push SDK's notification message: the title and text of one
// notification, filled by JPushMessageReceiver from an intent's extras.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;

    @Override
    public String toString() {
        return "NotificationMessage{notificationTitle=" + notificationTitle
                + ", notificationContent=" + notificationContent + "}";
    }
}
