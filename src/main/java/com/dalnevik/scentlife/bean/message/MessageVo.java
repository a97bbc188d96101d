/*
 * Holds one push message. The constructor copies the id and text from a JPush CustomMessage,
 * stamps the current app user's uid, parses the text as JSON into a JpushVo, and takes posttime
 * from that JpushVo. The no-arg constructor and setters build the object without parsing, so
 * getJpushVo parses on its first call instead.
 */
package com.dalnevik.scentlife.bean.message;

import cn.jpush.android.api.CustomMessage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalnevik.scentlife.app.ScentLifeApplication;

/*
 * 消息体
 */
public class MessageVo {

    // 这条推送消息的唯一标识
    private String messageId;

    // 消息
    private String message;

    //用户ID
    private long uid;

    //消息发送时间 (消息推送时间)
    private long posttime;

    //是否未读
    private boolean unread;

    private JpushVo jpushVo;

    public MessageVo() {
    }

    /**
     * Parsing happens here, so the text must be JSON for JpushVo. Null or empty text makes Gson
     * return null, and the posttime read then throws NullPointerException.
     */
    public MessageVo(CustomMessage customMessage) {
        this.messageId = customMessage.messageId;
        this.message = customMessage.message;
        this.uid = ScentLifeApplication.getInstance().getUid();
        Gson gson = new Gson();
        this.jpushVo = gson.fromJson(message, new TypeToken<JpushVo>() {
        }.getType());
        this.posttime = jpushVo.getPosttime();
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getPosttime() {
        return posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public JpushVo getJpushVo() {
        // The text is parsed once and cached, so a later setMessage does not refresh this value.
        if (jpushVo == null){
            Gson gson = new Gson();
            this.jpushVo = gson.fromJson(message, new TypeToken<JpushVo>() {
            }.getType());
        }
        return jpushVo;
    }

    @Override
    public String toString() {
        // unread and jpushVo are left out of this text.
        return "MessageVo{" +
                "messageId='" + messageId + '\'' +
                ", message='" + message + '\'' +
                ", uid=" + uid +
                ", posttime=" + posttime +
                '}';
    }
}
