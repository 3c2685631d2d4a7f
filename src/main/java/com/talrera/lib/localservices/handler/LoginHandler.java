package com.talrera.lib.localservices.handler;

import android.text.TextUtils;

import com.yanzhenjie.andserver.handler.BasicRequestHandler;
import com.yanzhenjie.andserver.util.HttpRequestParser;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.util.Map;

/**
 * 本地服务的登录接口 (/login). The library keeps no accounts, so there is nothing to check a user
 * name and password against: a request without both is invalid (400) and any other is refused
 * (403). No login passes.
 */
public class LoginHandler extends BasicRequestHandler {

    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
        Map<String, String> params = HttpRequestParser.parse(request);
        if (TextUtils.isEmpty(params.get("username")) || TextUtils.isEmpty(params.get("password"))) {
            requestInvalid(response, "Please input username and password.");
            return;
        }
        response.setStatusCode(403);
        response.setEntity(new StringEntity("Login failed.", "utf-8"));
    }
}
