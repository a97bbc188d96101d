/*
 * Renames the device with the given nid by sending nid and the new nickname. The server's Boolean
 * reply is reported to the parse observer.
 */
package com.dalnevik.scentlife.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

/**
 * 修改设备昵称
 */
public class UpdateNicknameReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = -76472153;
    private long nid;
    private String nickname;

    public UpdateNicknameReq(LoadObserver observer,
                             OnParseObserver<? super BaseVo<Boolean>> parseObserver,
                             OnFailSessionObserver failSessionObserver,
                             long nid, String nickname) {
        super(observer, parseObserver, failSessionObserver);
        this.nid = nid;
        this.nickname = nickname;

        // Issued after nid and nickname are set, so both reach the parameter list.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
        // The nickname is sent exactly as given; this class does no trimming and no empty check.
        params.add(new NameValueParams("nickname", nickname));
    }

    @Override
    public String getApi() {
        return "fragrance/updateNickname.do";
    }
}
