/*
 * Uploads local image files to feedback/uploadImage.do and expects a BaseVo holding a list of
 * strings. The constructor keeps the file list and starts the request right away, and addParams
 * later turns that list into parameters.
 */
package com.dalnevik.scentlife.request.feedback;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.io.File;
import java.util.List;

public class UploadImageReq extends BeanRequest<BaseVo<List<String>>> {
    public static final int HASH_CODE = 1899954820;
    private List<File> files;

    public UploadImageReq(OnParseObserver<? super BaseVo<List<String>>> parserObserver, OnFailSessionObserver failObserver, List<File> files) {
        super(parserObserver, failObserver);
        this.files = files;
        startRequest();
    }

    @Override
    public String getApi() {
        return "feedback/uploadImage.do";
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // Each file becomes its own parameter under the same name, file. Three files give three
        // file entries, and an empty list sends none. A null list throws NullPointerException in
        // this loop.
        for (File file : files) {
            params.add(new NameValueParams("file", file));
        }
    }
}
