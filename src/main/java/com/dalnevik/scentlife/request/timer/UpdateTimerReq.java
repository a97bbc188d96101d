/*
 * Sends one device timer's settings to the fragrance timer update endpoint. The constructor passes
 * the observers to the base request, stores the TimerVo and the direct flag, then calls
 * startRequest(). addParams sends ten timer fields plus direct and sync, and the reply is parsed
 * as a BaseVo holding a String.
 */
package com.dalnevik.scentlife.request.timer;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.device.TimerVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

public class UpdateTimerReq extends BeanRequest<BaseVo<String>> {

    public static final int HASH_CODE = 2086651682;

    private TimerVo timerVo;
    /**
     * Flag chosen by the caller and sent unchanged as the "direct" parameter.
     */
    private boolean direct;

    public UpdateTimerReq(LoadObserver loadObserver,
                          OnParseObserver<? super BaseVo<String>> parseObserver, OnFailSessionObserver failSessionObserver,
                          TimerVo timerVo, boolean direct) {
        super(loadObserver, parseObserver, failSessionObserver);
        this.timerVo = timerVo;
        this.direct = direct;
        // Runs after both fields are assigned, since addParams reads timerVo and direct.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> paramsList) {
        // Identifies the timer by timerId together with its device id nid. Unlike the group
        // update, it also sends the enable flag from isEnable().
        paramsList.add(new NameValueParams("timerId", timerVo.getTimerId()));
        paramsList.add(new NameValueParams("nid", timerVo.getNid()));
        paramsList.add(new NameValueParams("serialNum", timerVo.getSerialNum()));
        paramsList.add(new NameValueParams("name", timerVo.getName()));
        paramsList.add(new NameValueParams("enable", timerVo.isEnable()));
        paramsList.add(new NameValueParams("mode", timerVo.getMode()));
        paramsList.add(new NameValueParams("start", timerVo.getStart()));
        paramsList.add(new NameValueParams("stop", timerVo.getStop()));
        paramsList.add(new NameValueParams("run", timerVo.getRun()));
        paramsList.add(new NameValueParams("suspend", timerVo.getSuspend()));

        paramsList.add(new NameValueParams("direct", direct));
        // Only direct varies between calls; sync is always sent as true.
        paramsList.add(new NameValueParams("sync", true));
    }

    @Override
    public String getApi() {
        return "fragrance/updateTimer.do";
    }
}
