/*
 * Logs a user in by posting account credentials to the login endpoint. The constructor gives the
 * observers to the base request, keeps the AccountVo and calls startRequest(). addParams takes the
 * platform from whether the account string is an e-mail, then sends the area code, account and
 * password. The reply is parsed as a BaseVo holding a UserVo.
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

public class LoginReq extends BeanRequest<BaseVo<UserVo>> {

    public static final int HASH_CODE = 2087391381;

    private AccountVo accountVo;

    public LoginReq(LoadObserver loadObserver,
                    OnParseObserver<? super BaseVo<UserVo>> parseObserver, OnFailSessionObserver failSessionObserver,
                    AccountVo accountVo) {
        super(loadObserver, parseObserver, failSessionObserver);
        this.accountVo = accountVo;
        // Issued after accountVo is stored, because every parameter in addParams comes from it.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> paramsList) {
        // app id placeholder
        paramsList.add(new NameValueParams("appid", 0));
        // 1 for e-mail accounts, 0 for phone accounts
        paramsList.add(new NameValueParams("platform", StringUtils.isEmail(accountVo.getAccount()) ? 1 : 0));
        // The area code is read for both kinds of account, so getAreaVo() must return a non-null
        // value even for e-mail logins. Otherwise this line throws NullPointerException.
        paramsList.add(new NameValueParams("areaCode", accountVo.getAreaVo().getCode()));
        paramsList.add(new NameValueParams("accountStr", accountVo.getAccount()));
        paramsList.add(new NameValueParams("password", accountVo.getPassword()));
    }

    @Override
    public String getApi() {
        return "login.do";
    }
}
