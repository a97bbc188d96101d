/*
 * Grants a user, named by platform, area code and username, access to devices or a group through
 * auth/share.do. Construction only stores the recipient. The request is sent by
 * startRequest(isGroup, ids), which first records whether the ids are device nids or a group id.
 */
package com.dalnevik.scentlife.request.auth;

import android.text.TextUtils;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

/***
 * 设置授权给好友请求
 *
 */
public class AuthShareReq extends BeanRequest<BaseVo<Integer>> {

    public static final int HASH_CODE = -986030553;

    private int platform;
    private String areaCode;
    private String toUsername;

    private String nids;
    private String gid;


    public AuthShareReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Integer>> parseObserver, OnFailSessionObserver failObserver, int platform, String areaCode, String toUsername) {
        super(loadObserver, parseObserver, failObserver);
        this.platform = platform;
        this.areaCode = areaCode;
        this.toUsername = toUsername;
    }


    /**
     * @param isGroup 是否为组授权
     * @param nids    nid或 gid
     */
    public void startRequest(boolean isGroup, String nids) {

        if (isGroup) {
            this.gid = nids;
        } else {
            this.nids = nids;
        }
        startRequest();
    }

    @Override
    public String getApi() {
        return "auth/share.do";
    }

    @Override
    protected void addParams(List<NameValueParams> list) {
        list.add(new NameValueParams("platform", platform));
        list.add(new NameValueParams("areaCode", areaCode));
        list.add(new NameValueParams("toUsername", toUsername));

        // Empty ids are left out, so only the field that was filled is posted.
        if (!TextUtils.isEmpty(nids)) {
            list.add(new NameValueParams("nids", nids));
        }
        if (!TextUtils.isEmpty(gid)) {
            list.add(new NameValueParams("gid", gid));
        }
        // hours is always sent as 0.
        list.add(new NameValueParams("hours", 0));

    }
}
