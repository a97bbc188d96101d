/*
 * Switches the devices of one group on or off in a single call, expecting a Boolean in BaseVo. The
 * isBoot flag picks the endpoint, while the parameters carry only gid. Both values are stored
 * before startRequest so getApi and addParams see them.
 */
package com.dalnevik.scentlife.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

//批量开启/关闭分组中的设备
public class GroupControlReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 813480384;
    private boolean isBoot;
    private long gid;

    public GroupControlReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parserObserver, OnFailSessionObserver failObserver, boolean isBoot, long gid) {
        super(loadObserver, parserObserver, failObserver);
        this.isBoot = isBoot;
        this.gid = gid;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // Only gid is sent. The on/off choice is carried by the endpoint path, not by a parameter.
        params.add(new NameValueParams("gid",gid));
    }

    @Override
    public String getApi() {
        // If isBoot is true the request goes to group/batchOpen.do; if it is false it goes to
        // group/batchClose.do.
        if (isBoot) {
            return "group/batchOpen.do";
        } else {
            return "group/batchClose.do";
        }
    }
}
