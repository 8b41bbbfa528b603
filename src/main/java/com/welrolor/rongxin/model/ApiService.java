/*
 * Declares the Retrofit HTTP endpoints the app calls: version check, recommendations, chat
 * creation, nickname lookup and change, signature fetch, SMS code request and check, login,
 * registration, user list and a raw file download. Paths are relative and resolve against the base
 * URL set on the Retrofit instance that creates this interface. Every call except the download
 * returns an RxJava Observable that emits the response already converted into its bean type. The
 * download returns a Call, whose ResponseBody the caller reads and closes itself. Most calls send
 * the device type in the XX-Device-Type header, and those that take a token also send it in
 * XX-Token.
 */
package com.welrolor.rongxin.model;

import com.welrolor.rongxin.data.bean.BaseBean;
import com.welrolor.rongxin.data.bean.CreateChatBean;
import com.welrolor.rongxin.data.bean.GetCodeBean;
import com.welrolor.rongxin.data.bean.GetNicknameBean;
import com.welrolor.rongxin.data.bean.GetSigBean;
import com.welrolor.rongxin.data.bean.GetVersionBean;
import com.welrolor.rongxin.data.bean.RegisterSubmitBean;
import com.welrolor.rongxin.data.bean.UserListBean;
import com.welrolor.rongxin.data.bean.UserLoginBean;
import com.welrolor.rongxin.data.bean.UserNicknameBean;
import com.netease.nim.uikit.model.bean.RecommendBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * 获取版本更新信息
     */
    @FormUrlEncoded
    @POST("index/version/get_version")
    Observable<GetVersionBean> get_version(
            @Header("XX-Device-Type") String deviceType,
            @Field("version") String version
    );

    /**
     * 推荐
     */
    @POST(" index/index/recommend")
    Observable<RecommendBean> recommend(
            @Header("XX-Device-Type") String devicetype,
            @Header("XX-Token") String token
    );

    /**
     * 创建聊天
     */
    @FormUrlEncoded
    @POST("index/index/create_chat")
    Observable<CreateChatBean> create_chat(
            @Header("XX-Device-Type") String deviceType,
            @Header("XX-Token") String token,
            @Field("room_id") String room_id,
            @Field("name") String name,
            @Field("avatar") String avatar
    );

    /**
     * 根据用户id获取昵称
     */
    @FormUrlEncoded
    @POST("index/index/get_nickname")
    Observable<GetNicknameBean> get_nickname(
            @Header("XX-Device-Type") String x_device_type,
            @Header("XX-Token") String x_token,
            @Field("identifier_array") String identifier_array
    );

    /**
     * 获取签名
     */
    @POST("user/register/get_sig")
    Observable<GetSigBean> get_sig(
            @Header("XX-Device-Type") String devicetype,
            @Header("XX-Token") String token
    );

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("user/Register/getCode")
    Observable<GetCodeBean> getCode(
            @Field("mobile") String mobile
    );

    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST("user/Register/check_code")
    Observable<BaseBean> check_code(
            @Field("mobile") String mobile,
            @Field("verification_code") String verification_code
    );

    /**
     * 登录接口
     * @param devicetype 设备类型
     * @param mobile 手机号
     * @param user_pass 密码
     */
    @FormUrlEncoded
    @POST("user/register/user_login")
    Observable<UserLoginBean> user_login(
            @Header("XX-Device-Type") String devicetype,
            @Field("mobile") String mobile,
            @Field("user_pass") String user_pass
    );

    /**
     * 修改昵称
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("user/register/user_nickname")
    Observable<UserNicknameBean> user_nickname(
            @Header("XX-Device-Type") String devicetype,
            @Header("XX-Token") String token,
            @Field("user_nickname") String user_nickname
    );

    /**
     * 注册提交
     * @param user_nickname 用户名
     * @param user_pass 密码
     * @param mobile 手机号
     * @param verification_code 验证码
     */
    @FormUrlEncoded
    @POST("user/Register/register_submit/json")
    Observable<RegisterSubmitBean> register_submit(
            @Header("XX-Device-Type") String devicetype,
            @Field("mobile") String mobile,
            @Field("user_nickname") String user_nickname,
            @Field("user_pass") String user_pass,
            @Field("verification_code") String verification_code
    );

    /**
     * 获取用户信息
     */
    @POST("index/index/user_list")
    Observable<UserListBean> user_list(
            @Header("XX-Device-Type") String devicetype,
            @Header("XX-Token") String token
    );

    /**
     * 下载文件
     *
     * @param fileUrl 文件地址
     */
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
