/*
 * Declares the HTTP endpoints that the app reaches through Retrofit, covering login and OTP,
 * logout, user and geofence lookups, attendance, conveyance, geofence data, leave, comp-off,
 * feedback, device-token registration and log upload. Each method only builds a Call, so nothing
 * is sent until the caller executes or enqueues it, and a Call runs once (clone it to retry). Most
 * session-bound methods take the same seven headers (access-token, access-name, Cookie, src,
 * loginid, refresh-token, deviceid), so callers pass one set of stored session values to each.
 * Requests carry either url-encoded form fields, a caller-built RequestBody whose own content type
 * is sent, or no body for GETs. Fixed paths resolve against the Retrofit base URL, while @Url
 * methods take a full or relative URL per call.
 */
package com.quadazo.server_api_manager;

import com.squareup.okhttp.RequestBody;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Url;

/**
 * Retrofit 2 service for the server API; every method returns the raw response body as a
 * String, so parsing is left to the caller.
 */
public interface PostTo {


    /**
     * Generic POST for any endpoint without a dedicated method: the target comes from the url
     * argument and the payload is whatever RequestBody the caller builds, so the caller also fixes
     * the content type. The parameter named responcetoken fills the access-token header and
     * sessionToken fills Cookie.
     */
    @POST
    public Call<String> PostRequest(@Url String url, @Header("access-token") String responcetoken, @Header("access-name") String access_name,
                                    @Header("Cookie") String sessionToken, @Header("src") String sourceType, @Header("loginid") String loginId,
                                    @Header("refresh-token") String refreshToken, @Header("deviceid") String deviceId, @Body RequestBody body);

    /**
     * Same seven headers and body handling as PostRequest, but sent with the PUT method, so a
     * server route that accepts only one of the two verbs decides which of these a caller must
     * use.
     */
    @PUT
    public Call<String> PUTRequest(@Url String url, @Header("access-token") String responcetoken, @Header("access-name") String access_name,
                                   @Header("Cookie") String sessionToken, @Header("src") String sourceType, @Header("loginid") String loginId,
                                   @Header("refresh-token") String refreshToken, @Header("deviceid") String deviceId, @Body RequestBody body);

    /**
     * Bare POST with no headers at all, for endpoints that need neither session nor device
     * identification; only the url and the body are sent.
     */
    @POST
    public Call<String> postRequest(@Url String url, @Body RequestBody body);

    @GET
    public Call<String> getRequest(@Url String url);

    @FormUrlEncoded
    @POST("Account/GenerateLoginOtp")
    public Call<String> getOTP(@Header("access-name") String access_name,
                               @Field("Password") String password,
                               @Field("email") String email
    );


    /**
     * Sends access-name, src and deviceid but no access-token, Cookie or refresh-token, so the
     * server receives the device identity here and no session credentials.
     */
    @GET
    public Call<String> logoutApi(@Url String url,
                                  @Header("access-name") String access_name, @Header("src") String source,
                                  @Header("deviceid") String device_id);


    /**
     * Carries only access-token and Cookie, unlike getUserGetails, which sends all seven session
     * headers; which one a caller picks changes what the server receives for the same url.
     */
    @GET
    public Call<String> getUserGetails1(@Url String url,
                                        @Header("access-token") String access_token, @Header("Cookie") String session);


    /**
     * The form field LoginId is filled from the parameter named email, and the body's Source field
     * is separate from the src header, so the caller sets the two independently.
     */
    @FormUrlEncoded
    @POST("Account/Login")
    public Call<String> getLoginResult(@Header("access-name") String access_name,
                                       @Header("src") String source,
                                       @Header("deviceid") String device_id,
                                       @Field("Password") String password,
                                       @Field("LoginId") String email,
                                       @Field("Source") String myString
    );


    /**
     * Sends the same Password and email fields as getOTP plus the Otp value, under the same three
     * headers as getLoginResult.
     */
    @FormUrlEncoded
    @POST("Account/VerifyLoginOtp")
    public Call<String> verifyOtp(@Header("access-name") String access_name,
                                  @Header("src") String source,
                                  @Header("deviceid") String device_id,
                                  @Field("Password") String password,
                                  @Field("email") String email,
                                  @Field("Otp") String otp
    );


    /**
     * No headers at all; the request body holds only the email field.
     */
    @FormUrlEncoded
    @POST("Account/ForgotPasswordMobile")
    public Call<String> callForgotPassword(@Field("email") String email);

    /**
     * GET to a per-call url with the full session header set; the parameter myString fills the
     * loginid header and refress_token fills refresh-token.
     */
    @GET
    public Call<String> getGeofenceDetails(@Url String url,
                                           @Header("access-token") String access_token,
                                           @Header("access-name") String access_name,
                                           @Header("Cookie") String session,
                                           @Header("src") String source,
                                           @Header("loginid") String myString,
                                           @Header("refresh-token") String refress_token,
                                           @Header("deviceid") String deviceId);


    /**
     * Same url argument and header set as getGeofenceDetails, so the two differ only in name and
     * the url alone decides which resource is fetched.
     */
    @GET
    public Call<String> getUserGetails(@Url String url,
                                       @Header("access-token") String access_token,
                                       @Header("access-name") String access_name,
                                       @Header("Cookie") String session,
                                       @Header("src") String source,
                                       @Header("loginid") String myString,
                                       @Header("refresh-token") String refresh_token,
                                       @Header("deviceid") String deviceId);


    /**
     * Latitude and Longitude are passed as strings, so their precision and format are whatever the
     * caller produces (for example "12.9716"), and Image must already be text because form fields
     * carry strings only. EmployeeDeviceId is filled from the parameter named empCode.
     */
    @POST("OutdoorAttendanceGps")
    @FormUrlEncoded
    public Call<String> submitAttendence(@Header("access-token") String access_token,
                                         @Header("access-name") String access_name,
                                         @Header("Cookie") String session,
                                         @Header("src") String source,
                                         @Header("loginid") String myString,
                                         @Header("refresh-token") String refresh_token,
                                         @Header("deviceid") String deviceId,
                                         @Field("EmployeeDeviceId") String empCode,
                                         @Field("Latitude") String Latitude,
                                         @Field("Longitude") String Longitude,
                                         @Field("Address") String Address,
                                         @Field("TimeZone") String TimeZone,
                                         @Field("Image") String image);


    /**
     * Same headers and fields as submitAttendence except that no Image field is sent, and the
     * request goes to the OutdoorAttendanceGpsAuto path instead.
     */
    @POST("OutdoorAttendanceGpsAuto")
    @FormUrlEncoded
    public Call<String> autoAttendance(@Header("access-token") String access_token,
                                       @Header("access-name") String access_name,
                                       @Header("Cookie") String session,
                                       @Header("src") String source,
                                       @Header("loginid") String myString,
                                       @Header("refresh-token") String refresh_token,
                                       @Header("deviceid") String deviceId,
                                       @Field("EmployeeDeviceId") String empCode,
                                       @Field("Latitude") String Latitude,
                                       @Field("Longitude") String Longitude,
                                       @Field("Address") String Address,
                                       @Field("TimeZone") String TimeZone);


    //Todo: Signatrue Of Event Api Like:- Conveyance Api

    @POST("Convence")
    @FormUrlEncoded
    public Call<String> submitConveyance(@Header("access-token") String access_token,
                                         @Header("access-name") String access_name,
                                         @Header("Cookie") String session,
                                         @Header("src") String source,
                                         @Header("loginid") String myString,
                                         @Header("refresh-token") String refresh_token,
                                         @Header("deviceid") String deviceId,
                                         @Field("EmployeeDeviceId") String Id,
                                         @Field("Latitude") String Latitude,
                                         @Field("Longitude") String Longitude,
                                         @Field("Address") String Address,
                                         @Field("TimeZone") String TimeZone,
                                         @Field("AttendanceDatetime") String current_date,
                                         @Field("Remark") String remark,
                                         @Field("IsStart") Boolean is_start,
                                         @Field("IsAuto") Boolean isAuto);

    /**
     * Not form-encoded: the payload is a caller-built RequestBody, so its media type and
     * serialisation are chosen at the call site rather than by Retrofit.
     */
    @POST("Conveyance/Facilitation")
    public Call<String> submitConveyanceTracking(@Header("access-token") String access_token, @Header("access-name") String access_name,
                                                 @Header("Cookie") String session,
                                                 @Header("src") String source,
                                                 @Header("loginid") String myString,
                                                 @Header("refresh-token") String refresh_token,
                                                 @Header("deviceid") String deviceId,
                                                 @Body RequestBody ga);


    /**
     * Same shape as submitConveyanceTracking, seven session headers plus a caller-built body,
     * differing only in the fixed SaveGeofenceData path.
     */
    @POST("SaveGeofenceData")
    public Call<String> submitGeoDATA(@Header("access-token") String access_token,
                                      @Header("access-name") String access_name,
                                      @Header("Cookie") String session,
                                      @Header("src") String source,
                                      @Header("loginid") String myString,
                                      @Header("refresh-token") String refresh_token,
                                      @Header("deviceid") String deviceId,
                                      @Body RequestBody ga);


    /**
     * Posts to the same MobileLogger/AddLog path as sendCrashreport, but with the session headers
     * and a raw body, whereas sendCrashreport sends form fields Type and Message with no headers.
     */
    @POST("MobileLogger/AddLog")
    public Call<String> submitLogger(
            @Header("access-token") String access_token,
            @Header("access-name") String access_name,
            @Header("Cookie") String session,
            @Header("src") String source,
            @Header("loginid") String myString,
            @Header("refresh-token") String refresh_token,
            @Header("deviceid") String deviceId,
            @Body RequestBody ga
    );

    //Todo:- REST Api interface for Apply Leave

    @POST("LeaveAssign/Apply")
    public Call<String> applyLeaveRequest(@Header("access-token") String access_token,
                                          @Header("access-name") String access_name,
                                          @Header("Cookie") String session,
                                          @Header("src") String source,
                                          @Header("loginid") String myString,
                                          @Header("refresh-token") String refresh_token,
                                          @Header("deviceid") String deviceId,
                                          @Body RequestBody rb);

    //Todo:- REST Api interface for Update Leave
    @POST("LeaveAssign/ApplyUpdate")
    public Call<String> updateLeaveRequest(@Header("access-token") String access_token,
                                           @Header("access-name") String access_name,
                                           @Header("Cookie") String session,
                                           @Header("src") String source,
                                           @Header("loginid") String myString,
                                           @Header("refresh-token") String refresh_token,
                                           @Header("deviceid") String deviceId,
                                           @Body RequestBody rb);


    //Todo:- REST Api interface for Leave Response
    @POST("LeaveAssign/Response")
    public Call<String> appproveLeaveRequest(@Header("access-token") String access_token,
                                             @Header("access-name") String access_name,
                                             @Header("Cookie") String session,
                                             @Header("src") String source,
                                             @Header("loginid") String myString,
                                             @Header("refresh-token") String refresh_token,
                                             @Header("deviceid") String deviceId,
                                             @Body RequestBody ga);

    /**
     * Interface methods are implicitly public, so the missing modifier changes nothing. Only
     * access-token and access-name are sent, and the form body holds UserId and UserToken.
     */
    @FormUrlEncoded
    @POST("fcm/register")
    Call<String> sendFcmtoken(@Header("access-token") String responcetoken,
                              @Header("access-name") String accessname,
                              @Field("UserId") String userId,
                              @Field("UserToken") String userToken);


    /**
     * Identifies the leave request, the employee and the creator through three form fields
     * alongside the seven session headers.
     */
    @FormUrlEncoded
    @POST("LeaveAssign/CancelLeaveApply")
    Call<String> cancelApplyLeave(@Header("access-token") String responcetoken, @Header("access-name") String accessname,
                                  @Header("Cookie") String sessionToken,
                                  @Header("src") String sourceType, @Header("loginid") String loginId,
                                  @Header("refresh-token") String refreshToken,
                                  @Header("deviceid") String deviceId,
                                  @Field("LeaveRequestId") String leaveRequestId,
                                  @Field("EmployeeId") String EmployeeId, @Field("CreatedById") String CreatedById);



    /**
     * Takes exactly the same parameters as cancelApplyLeave and differs only in the path, so
     * calling the wrong one compiles and silently triggers the other action.
     */
    @FormUrlEncoded
    @POST("LeaveAssign/withdrawalLeaveApply")
    Call<String> withdrawalApplyLeave(@Header("access-token") String responcetoken, @Header("access-name") String accessname,
                                      @Header("Cookie") String sessionToken,
                                      @Header("src") String sourceType, @Header("loginid") String loginId,
                                      @Header("refresh-token") String refreshToken,
                                      @Header("deviceid") String deviceId,
                                      @Field("LeaveRequestId") String leaveRequestId,
                                      @Field("EmployeeId") String EmployeeId, @Field("CreatedById") String CreatedById);


    //Todo: About Submit Geo Atendance Interface
    @FormUrlEncoded
    @POST("OutdoorAttendanceGps")
    public Call<String> submitGeoAttendence(@Header("access-token") String access_token, @Header("access-name") String access_name,
                                            @Header("Cookie") String session,
                                            @Header("src") String source,
                                            @Header("loginid") String myString,
                                            @Header("refresh-token") String refresh_token,
                                            @Header("deviceid") String deviceId,
                                            @Field("EmployeeDeviceId") String empCode,
                                            @Field("Latitude") String Latitude,
                                            @Field("Longitude") String Longitude,
                                            @Field("Address") String Address,
                                            @Field("TimeZone") String TimeZone,
                                            @Field("Image") String image,
                                            @Field("GeoFenceId") String geofeceId);

    //Todo:- Send Feedback to back-end Api.
    @POST("Feedback")
    @FormUrlEncoded
    public Call<String> submitFeedback(@Header("access-token") String access_token,
                                       @Header("access-name") String access_name,
                                       @Header("Cookie") String session,
                                       @Header("src") String source,
                                       @Header("loginid") String myString,
                                       @Header("refresh-token") String refresh_token,
                                       @Header("deviceid") String deviceId,
                                       @Field("FeedbackFor") String feedbackfor,
                                       @Field("FeedbackType") String feedbackType,
                                       @Field("Remarks") String remarks,
                                       @Field("CreatedById") String createdById);

    //Todo : Comp off Request

    @POST("CompOff/Request")
    public Call<String> submitCompOffrequest(@Header("access-token") String access_token,
                                             @Header("access-name") String access_name,
                                             @Header("Cookie") String session,
                                             @Header("src") String source,
                                             @Header("loginid") String myString,
                                             @Header("refresh-token") String refresh_token,
                                             @Header("deviceid") String deviceId,
                                             @Body RequestBody rb);

    //Todo:- REST Api interface for Compoff
    @POST("CompOff/Accept ")
    public Call<String> compOffAccept(@Header("access-token") String access_token, @Header("access-name") String access_name,
                                      @Header("Cookie") String session,
                                      @Header("src") String source,
                                      @Header("loginid") String myString,
                                      @Header("refresh-token") String refresh_token,
                                      @Header("deviceid") String deviceId,
                                      @Body RequestBody ga);

    //Todo:- REST Api interface for Compoff
    @POST("CompOff/Reject  ")
    public Call<String> compOffReject(@Header("access-token") String access_token, @Header("access-name") String access_name,
                                      @Header("Cookie") String session,
                                      @Header("src") String source,
                                      @Header("loginid") String myString,
                                      @Header("refresh-token") String refresh_token,
                                      @Header("deviceid") String deviceId,
                                      @Body RequestBody ga);

    //Todo: Signature Of Send Crash Report
    @POST("MobileLogger/AddLog")
    @FormUrlEncoded
    public Call<String> sendCrashreport(@Field("Type") String type, @Field("Message") String message);


}
