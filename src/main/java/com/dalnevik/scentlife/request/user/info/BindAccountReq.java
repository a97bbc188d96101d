/*
 * Binds an account identifier, with its area code and a verification code, through the bind
 * endpoint; the constructor calls startRequest(). Unlike the sign-up and reset requests, it takes
 * the four values as separate arguments rather than an AccountVo. The caller supplies platform
 * directly instead of having it derived from the account string. The reply is parsed as a BaseVo
 * holding a Boolean.
 */
package com.dalnevik.scentlife.request.user.info;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

public class BindAccountReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = -608713623;

    private int platform;
    private String accountStr, areaCode, randomcode;

    public BindAccountReq(OnParseObserver<? super BaseVo<Boolean>> parseObserver,
                          OnFailSessionObserver failSessionObserver, int platform, String accountStr, String areaCode, String randomcode) {
        super(parseObserver, failSessionObserver);
        this.platform = platform;
        this.accountStr = accountStr;
        this.areaCode = areaCode;
        this.randomcode = randomcode;
        // Called after all four fields are set, since addParams sends each of them.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> paramsList) {
        paramsList.add(new NameValueParams("platform", platform));
        paramsList.add(new NameValueParams("accountStr", accountStr));
        paramsList.add(new NameValueParams("areaCode", areaCode));
        // Sent under the all-lowercase key "randomcode", spelled differently from the "randomCode"
        // key of the sign-up and reset requests.
        paramsList.add(new NameValueParams("randomcode", randomcode));
    }

    @Override
    public String getApi() {
        return "bindAccount.do";
    }
}
