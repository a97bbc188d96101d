/*
 * Base for every JSON request here. It extends BaseLoader, which drives the request and calls back
 * into these overrides. Requests are POST by default. The domain comes from ServiceApi, and the
 * cookie, app code and language come from AccountPreferences. Each response is parsed as a BaseVo
 * and turned into a ResultBean, with a status of "200" meaning success.
 */
package com.dalnevik.scentlife.request;

import android.text.TextUtils;

import com.vallato.frame.VallatoConfig;
import com.vallato.frame.network.bean.ResultBean;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.network.process.BaseLoader;
import com.vallato.frame.utils.AppUtils;
import com.google.gson.Gson;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.app.ServiceApi;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.user.UserVo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 用于Bean转换的请求
 *
 */
public abstract class BeanRequest<T> extends BaseLoader<T> {

    /**
     * Holds the outcome of the last parse; it stays false until a response with status "200" is
     * parsed.
     */
    boolean isSuccess = false;

    public BeanRequest(OnParseObserver<? super T> parseObserver, OnFailSessionObserver failObserver) {
        registerFailObserver(failObserver);
        registerParserObserver(parseObserver);
    }

    public BeanRequest(LoadObserver loadObserver, OnParseObserver<? super T> parseObserver, OnFailSessionObserver failObserver) {
        registerParserObserver(parseObserver);
        registerFailObserver(failObserver);
        registerLoadObserver(loadObserver);
    }

    @Override
    protected boolean isNetwork() {
        return true;
    }

    @Override
    protected boolean isGet() {
        return false;
    }

    @Override
    protected ResultBean<T> parseResult(String json) {
        try {
            Gson gson = new Gson();
            // Gson builds the concrete type that getType resolves for the subclass.
            BaseVo baseVo = gson.fromJson(json, getType(this.getClass()));
            // Only the exact string "200" counts as success; any other status becomes code 400 and
            // carries the server's message instead of the status.
            isSuccess = TextUtils.equals(baseVo.getStatus(),"200");
            return new ResultBean<>(isSuccess ? VallatoConfig.CODE_SUCCESS : 400, isSuccess?baseVo.getStatus():baseVo.getMessage(),
                    getUrl(),baseVo.getData(),baseVo.isNext());
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure, including an empty body that gives a null BaseVo, is reported
            // with the parsing-error text and code -9999, and no result is returned.
            if (null != failSessionObserver) {
                failSessionObserver.onFailSession(AppUtils.getString(ScentLifeApplication.getInstance(), R.string.data_parsing_error),-9999,0,null);
            }
        }
        return null;
    }

    @Override
    protected String getDomain() {
        return ServiceApi.getDomain();
    }

    @Override
    protected String getCookie() {
        UserVo userVo = ScentLifeApplication.getInstance().getAccount().getUser();
        // With no saved user, for example after clean(), the cookie is empty rather than null.
        if (null == userVo) {
            return "";
        }
        try {
            // The fields are joined by commas, and only the username is URL-encoded, for example
            // "a b" becomes "a+b".
            return userVo != null ? "uid=" + userVo.getUid() +",token=" + userVo.getToken() +",username=" + URLEncoder.encode(userVo.getUsername(),"UTF-8")+
                    ",ver = 10,appid="+ userVo.getAppid()+",SESSIONID=" + userVo.getSessionId() : null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected String getAppCode() {
        return ScentLifeApplication.getInstance().getAccount().getAppCode();
    }

    @Override
    public String getTag() {
        return String.valueOf(requestId);
    }

    @Override
    protected String getLang() {
        // The stored language, which is filled from the device on first read, is passed through
        // AppUtils to produce the request language.
        return AppUtils.getLanguage(ScentLifeApplication.getInstance().getAccount().getLanguage());
    }
}
