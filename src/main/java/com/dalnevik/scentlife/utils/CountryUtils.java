package com.dalnevik.scentlife.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.bean.basic.DomainVo;
import com.dalnevik.scentlife.request.basic.DomainReq;

import java.util.Locale;

/**
 * The phone's country, and the server addresses that belong to it.
 */
public class CountryUtils implements OnParseObserver<Object>, OnFailSessionObserver {

    private static CountryUtils instance;

    public static CountryUtils getInstance() {
        if (instance == null) {
            instance = new CountryUtils();
        }
        return instance;
    }

    /**
     * Asks for the country's server addresses and stores them; until they arrive, and if the
     * request fails, the stored or default ones stay in use.
     */
    public void domain() {
        new DomainReq(this, this, getCountry());
    }

    public boolean isCn() {
        return TextUtils.equals(getCountry(), "CN");
    }

    /**
     * Upper-case ISO code of the SIM's country, else the network's, else the phone locale's.
     */
    public String getCountry() {
        TelephonyManager manager = (TelephonyManager) ScentLifeApplication.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String country = null;
        if (manager != null) {
            country = manager.getSimCountryIso();
            if (TextUtils.isEmpty(country)) {
                country = manager.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.ENGLISH);
    }

    @Override
    public void onParseSuccess(int what, Object data, boolean isNext, Object callBackData) {
        if (what == DomainReq.HASH_CODE && data instanceof DomainVo) {
            ScentLifeApplication.getInstance().getAccount().setDomain((DomainVo) data);
        }
    }

    @Override
    public void onFailSession(String message, int code, int requestId, Object callBackData) {
    }
}
