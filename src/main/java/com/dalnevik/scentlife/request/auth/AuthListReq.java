/*
 * Pages through the authorization list at auth/list.do with BeanListRequest's GET paging. The
 * forMe flag chooses which side of the relation is listed. Nothing is sent until the caller calls
 * one of the loadPage methods.
 */
package com.dalnevik.scentlife.request.auth;

import com.vallato.frame.network.bean.NameValueParams;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.auth.AuthVo;
import com.dalnevik.scentlife.request.BeanListRequest;

import java.util.List;

/***
 * 获取授权列表请求
 *
 */
public class AuthListReq extends BeanListRequest<BaseVo<List<AuthVo>>> {




    private boolean forMe;

    /**
     * @param forMe 是否为我授权的列表
     */
    public AuthListReq(boolean forMe) {
        this.forMe = forMe;
    }



    @Override
    public String getApi() {
        return "auth/list.do";
    }

    @Override
    protected void addPageParams(List<NameValueParams> list) {
        // Sent after pageId and size, which BeanListRequest adds first.
        list.add(new NameValueParams("forMe",forMe));
    }
}
