package com.dalnevik.scentlife.bean.basic;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Result of the captcha: either a wrapper holding data, or the data object itself.
 */
public class AlicomCaptchaVo {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Returns an AlicomCaptchaVo when the JSON wraps the fields in "data", a Data when the fields
     * stand at the top level, and null for anything else.
     */
    public static Object parseJson(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject object = element.getAsJsonObject();
            Gson gson = new Gson();
            if (object.has("data") && object.get("data").isJsonObject()) {
                return gson.fromJson(object, AlicomCaptchaVo.class);
            }
            if (object.has("lot_number")) {
                return gson.fromJson(object, Data.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class Data {
        private String captcha_id;
        private String lot_number;
        private String pass_token;
        private String gen_time;
        private String captcha_output;

        public String getCaptcha_id() {
            return captcha_id;
        }

        public String getLot_number() {
            return lot_number;
        }

        public String getPass_token() {
            return pass_token;
        }

        public String getGen_time() {
            return gen_time;
        }

        public String getCaptcha_output() {
            return captcha_output;
        }
    }
}
