/*
 * Declares Retrofit POST endpoints that return RxJava Observables; both send device type and token
 * headers, one returning recommended phrases, the other a user list.
 */
package com.netease.nim.uikit.model;

import com.netease.nim.uikit.model.bean.RecommendBean;
import com.netease.nim.uikit.model.bean.UserListBean;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiService {
    @POST("index/index/recommend")
    Observable<RecommendBean> recommend(@Header("XX-Device-Type") String device, @Header("XX-Token") String token);


    @POST("index/index/user_list")
    Observable<UserListBean> user_list(@Header("XX-Device-Type") String device, @Header("XX-Token") String token);


}
