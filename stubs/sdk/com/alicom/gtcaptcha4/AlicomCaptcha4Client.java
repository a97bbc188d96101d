// Stand-in for the Alicom captcha SDK's client (a verification service): every verification passes, with a fresh result.
package com.alicom.gtcaptcha4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

public class AlicomCaptcha4Client {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();
    private String captchaId;
    private OnSuccessListener onSuccessListener;
    private OnFailureListener onFailureListener;

    public interface OnSuccessListener {
        void onSuccess(boolean status, String result);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    private AlicomCaptcha4Client() {
    }

    public static AlicomCaptcha4Client getClient(Context context) {
        return new AlicomCaptcha4Client();
    }

    public AlicomCaptcha4Client init(String captchaId) {
        this.captchaId = captchaId;
        return this;
    }

    public AlicomCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        onSuccessListener = listener;
        return this;
    }

    public AlicomCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        onFailureListener = listener;
        return this;
    }

    /**
     * Answers on the main thread: the success listener gets a JSON object with captcha_id,
     * lot_number, pass_token, gen_time and captcha_output; without a captcha id from init, the
     * failure listener is told instead.
     */
    public AlicomCaptcha4Client verifyWithCaptcha() {
        mainHandler.post(() -> {
            if (TextUtils.isEmpty(captchaId)) {
                if (onFailureListener != null) onFailureListener.onFailure("No captcha id: init was not called with one");
                return;
            }
            if (onSuccessListener == null) return;
            JsonObject result = new JsonObject();
            result.addProperty("captcha_id", captchaId);
            result.addProperty("lot_number", token(16));
            result.addProperty("pass_token", token(32));
            result.addProperty("gen_time", String.valueOf(System.currentTimeMillis() / 1000));
            result.addProperty("captcha_output", token(32));
            onSuccessListener.onSuccess(true, result.toString());
        });
        return this;
    }

    private String token(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
