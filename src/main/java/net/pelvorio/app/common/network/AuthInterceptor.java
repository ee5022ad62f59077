/*
 * Sits in the OkHttp chain and decides for each POST whether it leaves the app and in what form
 * its body is sent. GET and other methods pass through unchanged. A form body is forwarded as is.
 * Any other body is read out and sent again with the same text under a JSON media type.
 */
package net.pelvorio.app.common.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import okio.Buffer;

import java.io.IOException;
import java.util.HashMap;

import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POST请求：账户状态不为5时只放行白名单中的接口，其余请求不发送并返回null
 * */
public class AuthInterceptor implements Interceptor {

    private Gson gson;

    private Context context;

    public AuthInterceptor(Context context, Gson gson){
        this.context = context;
        this.gson = gson;
    }

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {

            String method = request.method();
            HashMap<String, Object> publicParamsMap = new HashMap<String, Object>();
            // A missing token reads as an empty string, so publicParams always has a token entry.
            String token = PrefsUtil.get("token", "");
            if(token == null) token = "";

            publicParamsMap.put("token", token);
            if (method.equals("GET")) {

            } else if (method.equals("POST")) {

                // When a POST is not allowed it is not sent, and null is returned to the caller.
                if(!isAllowed(request.url().toString())) {
                    return null;
                }
                RequestBody requestBody = request.body();

                HashMap<String, Object> formParamsMap = new HashMap<String, Object>();
                // Form fields are collected in encoded form; the request is forwarded unchanged in
                // this branch.
                if (requestBody instanceof FormBody) {
                    for (int i = 0; i < ((FormBody) requestBody).size(); i++) {
                        formParamsMap.put(((FormBody) requestBody).encodedName(i),
                                ((FormBody) requestBody).encodedValue(i));
                    }
                } else {
                    // The body is copied into an in-memory buffer and read back as UTF-8 text for
                    // parsing and for the new body.
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    HashMap newFormBodyBuilder = null;
                    String requestParamsJsonString = buffer.readUtf8();
                    if(!TextUtils.isEmpty(requestParamsJsonString))
                        newFormBodyBuilder = gson.fromJson(requestParamsJsonString, HashMap.class);
                    if(newFormBodyBuilder != null){
                        newFormBodyBuilder.put("publicParams", publicParamsMap);
                        gson.toJson(newFormBodyBuilder);
                    }
                    // 仍按原始内容提交
                    RequestBody postBody = RequestBody.create(JSON_MEDIA_TYPE, requestParamsJsonString);
                    // The rebuilt request carries the same text, with application/json;
                    // charset=utf-8 replacing the original content type.
                    request = request.newBuilder()
                            .post(postBody)
                            .build();

                }
            }
        } catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        Response response = chain.proceed(request);
        return response;
    }

    /**
     * Example: with state 0, a URL ending in /api/user/logout yields logout, which is listed, so
     * it passes. A query string stays in the segment, so a URL ending in getBanner?id=1 does not
     * match. Empty URLs and URLs without a slash always pass.
     */
    private boolean isAllowed(String url) {
        Integer state = PrefsUtil.get("ACCOUNT_STATE", 0);
        if (5 == state || !TextUtil.isNotEmpty(url) || !url.contains("/")) {
            return true;
        }
        String[] urlArray = url.split("/");
        url = urlArray[urlArray.length - 1];
        return UrlWhitelist.getWhitelist().contains(url);
    }
}
