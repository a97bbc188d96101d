/*
 * Sends a group timer's settings to the group timer update endpoint. The constructor hands the
 * three observers to the base request, keeps the TimerVo and calls startRequest(). addParams turns
 * the timer into eight named parameters, and the reply is parsed as a BaseVo holding a Boolean.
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

public class UpdateGroupTimerReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = 1176809551;

    private TimerVo timerVo;

    public UpdateGroupTimerReq(LoadObserver loadObserver,
                          OnParseObserver<? super BaseVo<Boolean>> parseObserver, OnFailSessionObserver failSessionObserver,
                          TimerVo timerVo) {
        super(loadObserver, parseObserver, failSessionObserver);
        this.timerVo = timerVo;
        // Called last, so timerVo is already set for addParams, which dereferences it. A null
        // TimerVo would throw NullPointerException there.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> paramsList) {
        // The timer is addressed by its group id, with no timerId or enable flag, unlike the
        // single-device update request.
        paramsList.add(new NameValueParams("gid", timerVo.getGid()));
        paramsList.add(new NameValueParams("serialNum", timerVo.getSerialNum()));
        paramsList.add(new NameValueParams("name", timerVo.getName()));
        paramsList.add(new NameValueParams("mode", timerVo.getMode()));
        paramsList.add(new NameValueParams("start", timerVo.getStart()));
        paramsList.add(new NameValueParams("stop", timerVo.getStop()));
        paramsList.add(new NameValueParams("run", timerVo.getRun()));
        paramsList.add(new NameValueParams("suspend", timerVo.getSuspend()));
    }

    @Override
    public String getApi() {
        return "group/updateGroupTimer.do";
    }
}
