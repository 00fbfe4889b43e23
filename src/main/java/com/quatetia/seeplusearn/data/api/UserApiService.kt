package com.quatetia.seeplusearn.data.api

import com.quatetia.seeplusearn.data.model.remote.BaseResponse
import com.quatetia.seeplusearn.data.model.remote.user.LoginData
import com.quatetia.seeplusearn.data.model.remote.user.LoginValidAndUmidData
import com.quatetia.seeplusearn.data.model.remote.user.UserInfoData
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 用户相关接口
 */
interface UserApiService {

    /**
     * 发送验证码
     */
    @POST("user/obtainVerificationCode")
    suspend fun obtainVerificationCode(
        @Body request: ObtainVerificationCodeRequest
    ): Response<BaseResponse<String>>

    /**
     * 验证码登录
     */
    @POST("user/verificationCodeLogin")
    suspend fun verificationCodeLogin(
        @Body request: RequestBody
    ): Response<BaseResponse<LoginData>>

    /**
     * 登录验证
     */
    @POST("user/loginValid")
    suspend fun loginValid(): Response<BaseResponse<String>>

    /**
     * 查询用户信息
     */
    @POST("user/findUserInfo")
    suspend fun findUserInfo(
        @Body request: FindUserInfoRequest
    ): Response<BaseResponse<UserInfoData>>

    /**
     * 检查手机号是否被其他账户绑定
     */
    @POST("user/checkPhoneNumberBoundByOtherAccount")
    suspend fun checkPhoneNumberBoundByOtherAccount(
        @Body request: CheckByOtherAccountRequest
    ): Response<BaseResponse<String>>

    /**
     * 绑定手机号
     */
    @POST("user/bindPhone")
    suspend fun userBindPhone(
        @Body request: UserBindPhoneRequest
    ): Response<BaseResponse<String>>

    /**
     * 解绑手机号
     */
    @POST("user/unbindPhoneNumber")
    suspend fun unbindPhoneNumber(
        @Body request: UserBindPhoneRequest
    ): Response<BaseResponse<String>>

    /**
     * 修改用户信息
     */
    @POST("user/updateUserInfo")
    suspend fun updateUserInfo(
        @Body request: UpdateUserInfoRequest
    ): Response<BaseResponse<String>>

    /**
     * 登录验证和UMID
     */
    @POST("user/loginValidAndUmid")
    suspend fun loginValidAndUmid(): Response<BaseResponse<LoginValidAndUmidData>>

    /**
     * 登录（新版）
     */
    @POST("login/new/login")
    suspend fun newLogin(
        @Body request: NewLoginRequest
    ): Response<BaseResponse<LoginData>>

    /**
     * 密码登录
     */
    @POST("user/passwordLogin")
    suspend fun passwordLogin(
        @Body request: RequestBody
    ): Response<BaseResponse<LoginData>>

    /**
     * 根据oaid查询用户信息
     */
    @POST("user/findUserInfoOaid")
    suspend fun findUserInfoOaid(
        @Body request: FindUserInfoRequest
    ): Response<BaseResponse<UserInfoData>>

}
