/*
 * Fetches the group list from group/list.do as a paged request that yields a GroupVo list in
 * BaseVo. Neither constructor calls startRequest here. The observer variant also passes null as
 * its load observer.
 */
package com.dalnevik.scentlife.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.request.BeanListRequest;

import java.util.List;

//项目相关接口
public class GroupListReq extends BeanListRequest<BaseVo<List<GroupVo>>> {
    public static final int HASH_CODE = -3155007;

    public GroupListReq() {
    }

    public GroupListReq(OnParseObserver<? super BaseVo<List<GroupVo>>> parserObserver, OnFailSessionObserver failObserver) {
        // A null load observer is passed on purpose, so only the parse and fail observers are
        // supplied.
        super(null, parserObserver, failObserver);
    }

    @Override
    public String getApi() {
        return "group/list.do";
    }

    /**
     * Left empty because group/list.do takes no filters, so only the parameters the base class
     * adds are sent.
     */
    @Override
    protected void addPageParams(List<NameValueParams> params) {

    }
}
