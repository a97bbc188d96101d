package com.dalnevik.scentlife.bean.message;

/**
 * Body of a push message. type tells what happened, for example "lowLiquidLevel"; name is the
 * device or group it concerns and nickname the user who shared it.
 */
public class JpushVo {

    private String type;
    private long posttime;
    private String name;
    private String nickname;

    public String getType() {
        return type;
    }

    public long getPosttime() {
        return posttime;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }
}
