package com.dalnevik.scentlife.app;

import android.text.TextUtils;

import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.basic.DomainVo;

/**
 * Server addresses: the region's DomainVo once domain.do answered, else the built-in defaults.
 */
public class ServiceApi {

    /**
     * Base URL of the requests and web pages, ending with "/".
     */
    public static String getDomain() {
        DomainVo domainVo = ScentLifeApplication.getInstance().getAccount().getDomainVo();
        if (domainVo != null && !TextUtils.isEmpty(domainVo.getDomain())) {
            return domainVo.getDomain();
        }
        return AppUtils.getString(ScentLifeApplication.getInstance(), R.string.service_domain);
    }

    /**
     * host:port of the IoT server, handed to devices during network setup.
     */
    public static String getIot() {
        DomainVo domainVo = ScentLifeApplication.getInstance().getAccount().getDomainVo();
        if (domainVo != null && !TextUtils.isEmpty(domainVo.getIot())) {
            return domainVo.getIot();
        }
        return AppUtils.getString(ScentLifeApplication.getInstance(), R.string.service_iot);
    }

    // 用户协议
    public static String getUserAgreement() {
        return getDomain() + "agreement.html";
    }

    // 使用指南
    public static String getGuide() {
        return getDomain() + "guide.html";
    }

    // 关于设备
    public static String getAboutUs() {
        return getDomain() + "about.html";
    }

    // 保修条款
    public static String getWarranty() {
        return getDomain() + "warranty.html";
    }

    // APP下载页面
    public static String getDownloadUrl() {
        return getDomain() + "download.html";
    }

    /**
     * Share link put in the QR code; ScanActivity sends its query back to auth/shareByCode.do.
     */
    public static String getShareUrl(boolean isDevice, long authId, String authCode) {
        return getDownloadUrl() + "?" + (isDevice ? "nid=" : "gid=") + authId + "&code=" + authCode;
    }
}
