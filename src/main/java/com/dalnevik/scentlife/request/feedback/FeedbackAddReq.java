/*
 * Submits feedback text and a list of image references to feedback/add.do and expects a Boolean
 * wrapped in BaseVo. The constructor stores both values and then starts the request, so creating
 * the object is what sends it.
 */
package com.dalnevik.scentlife.request.feedback;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.google.gson.Gson;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

public class FeedbackAddReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 2109219906;
    private String content;
    private List<String> images;

    public FeedbackAddReq(OnParseObserver<? super BaseVo<Boolean>> parserObserver, OnFailSessionObserver failObserver, String content, List<String> images) {
        super(parserObserver, failObserver);
        this.content = content;
        this.images = images;
        // startRequest comes after the field assignments, so content and images are set before
        // addParams can read them.
        startRequest();
    }

    @Override
    public String getApi() {
        return "feedback/add.do";
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("content", content));
        // The image list is sent as one JSON array string: ["a.jpg","b.jpg"] becomes the text
        // ["a.jpg","b.jpg"], and a null list becomes the text null.
        params.add(new NameValueParams("images", new Gson().toJson(images)));
    }
}
