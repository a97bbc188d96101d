package com.vallato.frame.network.process;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vallato.frame.VallatoConfig;
import com.vallato.frame.network.HttpTool;
import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.bean.ResultBean;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络请求基类 框架专用
 */
public abstract class BaseLoader<T> {

    /**
     * The hash of the class's simple name: the what of every callback and the base of the tag.
     */
    protected final int requestId = getClass().getSimpleName().hashCode();

    protected OnFailSessionObserver failSessionObserver;
    private OnParseObserver<? super T> parseObserver;
    private LoadObserver loadObserver;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<NameValueParams> params; //最近一次请求的参数

    public void registerFailObserver(OnFailSessionObserver failSessionObserver) {
        this.failSessionObserver = failSessionObserver;
    }

    public void registerParserObserver(OnParseObserver<? super T> parseObserver) {
        this.parseObserver = parseObserver;
    }

    public void registerLoadObserver(LoadObserver loadObserver) {
        this.loadObserver = loadObserver;
    }

    /**
     * 填充本次请求的参数
     */
    protected abstract void addParams(List<NameValueParams> params);

    /**
     * The path under getDomain(), which may carry its own query.
     */
    public abstract String getApi();

    /**
     * Asked after addParams, so it may depend on getParams().
     */
    protected abstract boolean isGet();

    /**
     * Runs on the main thread. Null means the failure has already been reported.
     */
    protected abstract ResultBean<T> parseResult(String json);

    protected abstract String getDomain();

    /**
     * Sent as the Cookie header unless empty; likewise getAppCode() as appCode and getLang() as lang.
     */
    protected abstract String getCookie();

    protected abstract String getAppCode();

    protected abstract String getLang();

    public abstract String getTag();

    /**
     * Whether this loader goes over the network.
     */
    protected abstract boolean isNetwork();

    /**
     * Builds the params and sends them through HttpTool. May be called again and from any thread;
     * all observers are called on the main thread.
     */
    public void startRequest() {
        List<NameValueParams> list = new ArrayList<>();
        addParams(list);
        params = list;
        Map<String, String> headers = new HashMap<>();
        putHeader(headers, "Cookie", getCookie());
        putHeader(headers, "appCode", getAppCode());
        putHeader(headers, "lang", getLang());
        String tag = getTag();
        Runnable preLoad = () -> {
            if (loadObserver != null) {
                loadObserver.onPreLoadObserver(tag);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            preLoad.run();
        } else {
            handler.post(preLoad);
        }
        HttpTool.getInstance().execute(tag, isGet(), getUrl(), headers, list, new HttpTool.Callback() {
            @Override
            public void onSuccess(String body) {
                // The load ends before the result, so a request started from a callback keeps its
                // own loading state.
                finishLoad();
                ResultBean<T> result = parseResult(body);
                if (result == null) {
                    return;
                }
                if (result.getCode() == VallatoConfig.CODE_SUCCESS) {
                    if (parseObserver != null) {
                        parseObserver.onParseSuccess(requestId, result.getData(), result.isNext(), null);
                    }
                } else {
                    fail(result.getMessage(), result.getCode());
                }
            }

            @Override
            public void onFail(String message, int code) {
                finishLoad();
                fail(message, code);
            }
        });
    }

    public void startDelayRequest(long delayMillis) {
        handler.postDelayed(this::startRequest, delayMillis);
    }

    public List<NameValueParams> getParams() {
        return params;
    }

    public String getUrl() {
        return getDomain() + getApi();
    }

    /**
     * The first type argument that a superclass of clazz fixes, e.g. the T of BaseLoader<T>.
     */
    protected Type getType(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(argument instanceof TypeVariable)) {
                    return argument;
                }
            }
        }
        return null;
    }

    private void finishLoad() {
        if (loadObserver != null) {
            loadObserver.onLoadFinishObserver();
        }
    }

    private void fail(String message, int code) {
        if (failSessionObserver != null) {
            failSessionObserver.onFailSession(message, code, requestId, null);
        }
    }

    private static void putHeader(Map<String, String> headers, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            headers.put(name, value);
        }
    }
}
