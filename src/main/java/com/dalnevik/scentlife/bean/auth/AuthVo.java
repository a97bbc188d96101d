/*
 * Plain mutable record with no logic of its own: each field has one getter and one setter that
 * store or return it unchanged. It holds three long ids, int codes for relation and authorizer,
 * timing values, flags, two nickname strings and a nested DeviceVo.
 */
package com.dalnevik.scentlife.bean.auth;

import com.dalnevik.scentlife.bean.device.DeviceVo;

public class AuthVo {

    private long auid;
    private long uid;
    private long nid;
    private int relation;
    private int authorizer;
    /**
     * Kept as a long, like posttime. No unit or range is checked here, so callers must agree on
     * the scale they store.
     */
    private long effectiveTime;
    private long posttime;
    /**
     * An int, unlike the two long time values above. Copying one of those into this field needs a
     * narrowing cast.
     */
    private int lmodify;
    /**
     * A primitive flag that defaults to false until setDel is called.
     */
    private boolean del;
    private int sortWeight;
    private boolean receiveMsg;

    /**
     * Both nickname strings stay null until set. Callers that display them must handle null.
     */
    private String userNickname;
    private String authorizerNickname;

    /**
     * Null until setFragrance is called. The getter returns the same DeviceVo reference, so edits
     * made through it show up here.
     */
    private DeviceVo fragrance;

    public long getAuid() {
        return auid;
    }

    public void setAuid(long auid) {
        this.auid = auid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getNid() {
        return nid;
    }

    public void setNid(long nid) {
        this.nid = nid;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public int getAuthorizer() {
        return authorizer;
    }

    public void setAuthorizer(int authorizer) {
        this.authorizer = authorizer;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public long getPosttime() {
        return posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public int getLmodify() {
        return lmodify;
    }

    public void setLmodify(int lmodify) {
        this.lmodify = lmodify;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public int getSortWeight() {
        return sortWeight;
    }

    public void setSortWeight(int sortWeight) {
        this.sortWeight = sortWeight;
    }

    public boolean isReceiveMsg() {
        return receiveMsg;
    }

    public void setReceiveMsg(boolean receiveMsg) {
        this.receiveMsg = receiveMsg;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getAuthorizerNickname() {
        return authorizerNickname;
    }

    public void setAuthorizerNickname(String authorizerNickname) {
        this.authorizerNickname = authorizerNickname;
    }

    public DeviceVo getFragrance() {
        return fragrance;
    }

    public void setFragrance(DeviceVo fragrance) {
        this.fragrance = fragrance;
    }
}
