/*
 * Adapts OkHttp's callback to typed results: onResponse parses the body with Gson into the
 * subclass's type argument and posts onSuccess, while transport failures, non-2xx codes and parse
 * errors post onFail with the exception message. Posting to the main looper lets both callbacks
 * touch views.
 */
package com.velnetor.normallib.base.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answer of a wallet request: the body parsed as T (null for an empty body) reaches onSuccess, a
 * failed call or an unreadable answer reaches onFail, both on the main thread.
 */
public abstract class OkHttpModelCallBack<T> implements Callback {

    public abstract void onSuccess(T model);

    public abstract void onFail(String error);

    @Override
    public void onFailure(Call call, IOException e) {
        post(() -> onFail(e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                // A non-2xx answer, e.g. 500, reaches onFail as "HTTP 500" and is never parsed.
                throw new IOException("HTTP " + response.code());
            }
            // This lookup works only when the subclass's own extends clause names a concrete T, as
            // BindCardCallBack does with e.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            T model = new Gson().fromJson(body.charStream(), type);
            post(() -> onSuccess(model));
        } catch (IOException | JsonParseException e) {
            post(() -> onFail(e.getMessage()));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
