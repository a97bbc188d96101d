/*
 * Holds the signed-in user's id, token, session id and profile. Only nickname and avatar have
 * setters, so uid, token, appid and sessionId stay as they were when the object was built.
 */
package com.dalnevik.scentlife.bean.user;

/**
 * The signed-in user as answered by login and sign-up, kept as JSON in the account preferences.
 */
public class UserVo {

    /**
     * ScentLifeApplication.getUid also returns 0 when no user is saved.
     */
    private long uid;
    private String token;
    private String username;
    private long appid;
    private String sessionId;
    private String nickname;
    private String avatar;

    public long getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public long getAppid() {
        return appid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
