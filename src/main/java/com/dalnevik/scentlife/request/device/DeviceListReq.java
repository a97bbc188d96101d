/*
 * Lists devices from fragrance/list.do, optionally filtered by a search text. Unlike the other
 * requests here, no constructor starts a request, and search() only changes the filter used the
 * next time the page parameters are built.
 */
package com.dalnevik.scentlife.request.device;

import android.text.TextUtils;

import com.vallato.frame.network.bean.NameValueParams;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.request.BeanListRequest;

import java.util.List;

/**
 * 设备列表
 */
public class DeviceListReq extends BeanListRequest<BaseVo<List<DeviceVo>>> {
    public static final int HASH_CODE = -137601078;

    private String search;

    public DeviceListReq() {
    }

    public DeviceListReq(String search) {
        this.search = search;
    }

    public void search(String search) {
        this.search = search;
    }

    @Override
    protected void addPageParams(List<NameValueParams> params) {
        // A null or empty search sends no filter. The key is searchx, not search.
        if (!TextUtils.isEmpty(search)) {
            params.add(new NameValueParams("searchx", search));
        }
    }

    @Override
    public String getApi() {
        return "fragrance/list.do";
    }
}
