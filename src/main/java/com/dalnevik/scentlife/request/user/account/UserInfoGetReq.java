/*
 * Fetches the user profile from the user info endpoint, calling startRequest() from the
 * constructor and parsing the reply as a BaseVo holding a UserVo.
 */
package com.dalnevik.scentlife.request.user.account;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.user.UserVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

public class UserInfoGetReq extends BeanRequest<BaseVo<UserVo>> {

    public static final int HASH_CODE = -1421897215;

    public UserInfoGetReq(OnParseObserver<? super BaseVo<UserVo>> parseObserver, OnFailSessionObserver failSessionObserver) {
        // Uses the two-observer base constructor, so this request takes no LoadObserver.
        super(parseObserver, failSessionObserver);
        startRequest();
    }

    /**
     * Leaves the parameter list untouched.
     */
    @Override
    protected void addParams(List<NameValueParams> paramsList) {
    }

    @Override
    public String getApi() {
        return "getUserInfo.do";
    }
}
