/*
 * Asks the server to send a verification code to a phone number or an email address. Input
 * containing "@" counts as email (platform 1) and is requested at once. Any other input is
 * platform 0: it first shows a captcha and sends the request only from onSuccess, once the captcha
 * result has been parsed. addParams sends the account and platform, adds the area code for phones
 * only, and adds the five captcha fields when captchaVo is set.
 */
package com.dalnevik.scentlife.request.basic;

import android.text.TextUtils;

import com.alicom.gtcaptcha4.AlicomCaptcha4Client;
import com.vallato.frame.network.bean.NameValueParams;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.basic.AlicomCaptchaVo;
import com.dalnevik.scentlife.request.BeanRequest;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.utils.Utils;

import java.util.List;

/**
 * 触发验证码
 */
public class CodeReq extends BeanRequest<BaseVo<Boolean>> implements AlicomCaptcha4Client.OnSuccessListener {
    public static final int HASH_CODE = -1688484015;

    private String mobile, areaCode;
    private int platform;
    /**
     * Stays null until onSuccess parses a captcha result, so the email path sends no captcha
     * fields.
     */
    private AlicomCaptchaVo.Data captchaVo;

    public CodeReq(BaseRequestFragment fragment, String mobile, String areaCode) {
        super(fragment, fragment, fragment);

        this.mobile = mobile;
        this.areaCode = areaCode;
        platform = mobile.contains("@") ? 1 : 0;
        if (platform == 1) {
            startRequest();
        } else {
            Utils.showAlicomCaptcha(fragment.requireContext(), this);
        }
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("accountStr", mobile));
        if (platform == 0) {
            params.add(new NameValueParams("areaCode", areaCode));
        }
        params.add(new NameValueParams("appid", 19987681));
        params.add(new NameValueParams("platform", platform));
        if (captchaVo != null) {
            params.add(new NameValueParams("captcha_id", captchaVo.getCaptcha_id()));
            params.add(new NameValueParams("lot_number", captchaVo.getLot_number()));
            params.add(new NameValueParams("pass_token", captchaVo.getPass_token()));
            params.add(new NameValueParams("gen_time", captchaVo.getGen_time()));
            params.add(new NameValueParams("captcha_output", captchaVo.getCaptcha_output()));
        }
    }

    @Override
    public String getApi() {
        return "code.do";
    }

    @Override
    public void onSuccess(boolean status, String result) {
        // A failed or empty captcha result returns here without any request, so no code is sent.
        if (status && !TextUtils.isEmpty(result)) {
            // parseJson may return the wrapper or the inner Data itself, and both are handled.
            // Anything else clears captchaVo and stops the send.
            Object object = AlicomCaptchaVo.parseJson(result);
            if (object instanceof AlicomCaptchaVo) {
                captchaVo = ((AlicomCaptchaVo) object).getData();
            } else if (object instanceof AlicomCaptchaVo.Data) {
                captchaVo = (AlicomCaptchaVo.Data) object;
            } else {
                captchaVo = null;
            }

            if (captchaVo != null) {
                startRequest();
            }
        }
    }
}
