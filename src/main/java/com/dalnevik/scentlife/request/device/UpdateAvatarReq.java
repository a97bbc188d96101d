/*
 * Uploads a new avatar file for the device with the given nid. Unlike the other update requests
 * here, the reply is parsed as BaseVo<String> rather than a Boolean.
 */
package com.dalnevik.scentlife.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.io.File;
import java.util.List;

/**
 * 修改头像
 */
public class UpdateAvatarReq extends BeanRequest<BaseVo<String>> {
    public static final int HASH_CODE = -220150372;
    private long nid;
    private File file;

    public UpdateAvatarReq(LoadObserver observer,
                           OnParseObserver<? super BaseVo<String>> parseObserver,
                           OnFailSessionObserver failSessionObserver,
                           long nid, File file) {
        super(observer, parseObserver, failSessionObserver);
        this.nid = nid;
        this.file = file;
        // Started only after the file is stored, so addParams can attach it.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
        // The File object itself is handed to NameValueParams, so how it is encoded for upload is
        // decided there rather than in this class.
        params.add(new NameValueParams("file", file));
    }

    @Override
    public String getApi() {
        return "fragrance/updateAvator.do";
    }
}
