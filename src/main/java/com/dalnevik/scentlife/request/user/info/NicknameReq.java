/*
 * Sends a new nickname to the user nickname endpoint. The constructor hands the observers to the
 * base request, stores the nickname and calls startRequest(). addParams sends the nickname
 * unchanged under "nickname", and the reply is parsed as a BaseVo holding a Boolean.
 */
package com.dalnevik.scentlife.request.user.info;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

public class NicknameReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = -1207615184;

    private String nickname;

    public NicknameReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parseObserver, OnFailSessionObserver failSessionObserver,
                       String nickname) {
        super(loadObserver, parseObserver, failSessionObserver);
        this.nickname = nickname;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> paramsList) {
        paramsList.add(new NameValueParams("nickname", nickname));
    }

    @Override
    public String getApi() {
        return "user/nickname.do";
    }
}
