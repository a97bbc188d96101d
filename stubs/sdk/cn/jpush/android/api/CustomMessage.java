// Stand-in for the JPush SDK's custom message: the id and payload of one pass-through push.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String message;
}
