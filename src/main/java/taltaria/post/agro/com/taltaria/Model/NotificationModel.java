/*
 * Holds one notification's message and sender, ids for a custom notification, a news item, a post
 * and the post's user, a redirect type and a date. All are mutable Strings with plain getters and
 * setters and no validation.
 */
package taltaria.post.agro.com.taltaria.Model;

public class NotificationModel {
    String NotificationMsg,msg_by,custom_notification_id,news_id,post_user_id;

    public String getPost_user_id() {
        return post_user_id;
    }

    public void setPost_user_id(String post_user_id) {
        this.post_user_id = post_user_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getCustom_notification_id() {
        return custom_notification_id;
    }

    public void setCustom_notification_id(String custom_notification_id) {
        this.custom_notification_id = custom_notification_id;
    }

    public String getMsg_by() {
        return msg_by;
    }

    public void setMsg_by(String msg_by) {
        this.msg_by = msg_by;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getRedirecttype() {
        return redirecttype;
    }

    public void setRedirecttype(String redirecttype) {
        this.redirecttype = redirecttype;
    }

    /**
     * These fields are declared after the accessors that use them, which Java permits; like the
     * others, they are null until set.
     */
    String postId,redirecttype;



    /**
     * The date is kept as an unparsed String, so ordering or formatting it is up to callers.
     */
    String Date;

    public String getNotificationMsg() {
        return NotificationMsg;
    }

    public void setNotificationMsg(String notificationMsg) {
        NotificationMsg = notificationMsg;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
