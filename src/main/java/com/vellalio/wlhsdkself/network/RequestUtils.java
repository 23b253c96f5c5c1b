/*
 * Builds OkHttp request bodies that wrap the common parameters from NetworkUtils under "b" and the
 * caller's fields under "o". A RequestBuilder copies the common parameters when it is created and
 * collects fields through chained put calls. It then produces either plain JSON with build or an
 * encrypted string with buildByEncrypt. For example, new RequestBuilder().put("id", 5).build()
 * yields {"b":{...},"o":{"id":5}}.
 */
package com.vellalio.wlhsdkself.network;

import com.vellalio.wlhsdkself.wlhsdk.sdk.WLHSdkSelf;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求工具类
 */
public class RequestUtils {

    /**
     * The outer JSON object; only the builder fills it, since the constructor is private.
     */
    private JSONObject object;

    private RequestUtils() {

    }

    /**
     * Builder
     */
    public static class RequestBuilder {


        RequestUtils utils;
        /**
         * A parsed copy of NetworkUtils.getB(), so changing NetworkUtils afterwards does not alter
         * this builder's body.
         */
        JSONObject common;
        /**
         * Holds the fields given to put; it is attached under "o" only when a body is built.
         */
        JSONObject data;


        public RequestBuilder() {
            utils = new RequestUtils();
            utils.object = new JSONObject();
            try {
                common = new JSONObject(NetworkUtils.getB());
                data = new JSONObject();
                utils.object.put("b", common);

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        /**
         * Each call re-attaches the same data object, so calling build twice yields bodies
         * carrying every field put so far.
         */
        public RequestBody build() {
            try {
                utils.object.put("o", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
            return RequestBody.create(jsonType, utils.object.toString());
        }

        public RequestBody buildByEncrypt() {
            try {
                utils.object.put("o", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // If encryption throws, no body is built: null, which Retrofit refuses to send, so the
            // call fails to its subscriber's onError.
            String param=null;
            try {
                // The whole JSON text, both "b" and "o", is passed with the app secret to
                // WLHHelper.SetString, and only its result becomes the body.
                param = WLHHelper.SetString(WLHSdkSelf.getAppSecret(),utils.object.toString());
                // The character class removes all whitespace and also every '*'; for example "ab
                // c\n*d" becomes "abcd".
                param= param.replaceAll("[\\s*\t\n\r]", "");
            }catch (Exception e){
                e.printStackTrace();
            }

            // The encrypted string is sent with the same JSON media type that build uses.
            MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
            return param == null ? null : RequestBody.create(jsonType, param);

        }


        /**
         * Each put returns this builder so calls can be chained; on a JSONException the trace is
         * printed and the field is skipped.
         */
        public RequestBuilder put(String key, boolean value) {
            try {
                data.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public RequestBuilder put(String key, double value) {
            try {
                data.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public RequestBuilder put(String key, int value) {
            try {
                data.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public RequestBuilder put(String key, long value) {
            try {
                data.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public RequestBuilder put(String key, Object value) {
            try {
                data.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

    }
}
