/*
 * Registers a new account by posting its details to the sign-up endpoint. The constructor hands
 * the observers to the base request, keeps the AccountVo and calls startRequest(). addParams sends
 * the app id, a platform taken from the account's e-mail shape, area code, account, verification
 * code and password. The reply is parsed as a BaseVo holding a UserVo.
 */
package com.dalnevik.scentlife.request.user.account;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.utils.StringUtils;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.user.AccountVo;
import com.dalnevik.scentlife.bean.user.UserVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

public class SignUpReq extends BeanRequest<BaseVo<UserVo>> {

    public static final int HASH_CODE = -1228650458;

    private AccountVo accountVo;

    public SignUpReq(LoadObserver loadObserver,
                     OnParseObserver<? super BaseVo<UserVo>> parseObserver, OnFailSessionObserver failSessionObserver,
                     AccountVo accountVo) {
        super(loadObserver, parseObserver, failSessionObserver);
        this.accountVo = accountVo;
        // Called after accountVo is assigned, since addParams reads all its values from that
        // object.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> paramsList) {
        // app id placeholder
        paramsList.add(new NameValueParams("appid", 0));
        // 1 for e-mail accounts, 0 for phone accounts
        paramsList.add(new NameValueParams("platform", StringUtils.isEmail(accountVo.getAccount()) ? 1 : 0));
        // The area code is read for phone and e-mail sign-ups alike, so getAreaVo() must be
        // non-null.
        paramsList.add(new NameValueParams("areaCode", accountVo.getAreaVo().getCode()));
        paramsList.add(new NameValueParams("accountStr", accountVo.getAccount()));
        // Same parameter set as the password reset request; only the endpoint and the reply type
        // differ.
        paramsList.add(new NameValueParams("randomCode", accountVo.getCode()));
        paramsList.add(new NameValueParams("password", accountVo.getPassword()));
    }

    @Override
    public String getApi() {
        return "signup.do";
    }
}
