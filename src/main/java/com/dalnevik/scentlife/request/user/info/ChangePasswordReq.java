/*
 * Changes a password by sending the current and the new one to the user password endpoint. The
 * constructor gives the observers to the base request, stores both strings and calls
 * startRequest(). The reply is parsed as a BaseVo holding a Boolean.
 */
package com.dalnevik.scentlife.request.user.info;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

public class ChangePasswordReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = -1878367725;

    private String currentPassword, newPassword;

    public ChangePasswordReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parseObserver, OnFailSessionObserver failSessionObserver,
                             String currentPassword, String newPassword) {
        super(loadObserver, parseObserver, failSessionObserver);
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        // Both passwords are assigned first, because addParams sends them as currentPassword and
        // newPassword.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> paramsList) {
        paramsList.add(new NameValueParams("currentPassword", currentPassword));
        paramsList.add(new NameValueParams("newPassword", newPassword));
    }

    @Override
    public String getApi() {
        return "user/passwd.do";
    }
}
