/*
 * Builds a Retrofit client that sends each public method as a form or multipart POST to the saved
 * host. Each call runs on the RxJava I/O scheduler, and its results come back on the Android main
 * thread. getApiService hands out one shared instance and rebuilds it whenever the saved host
 * differs from the host the instance was built with, so callers should fetch it for each request
 * rather than keep it. Many methods add the stored user id themselves, while others take the user
 * id from the caller. httpStatusResolving turns a failure message into text for the user.
 */
package com.beltevia.intellcitygov.http.api;

import android.content.Context;

import com.beltevia.intellcitygov.ICApplication;
import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.bean.*;
import com.beltevia.intellcitygov.app.main.bean.LoginBean;
import com.beltevia.intellcitygov.app.monitor.bean.SkyEyeInfoBean;
import com.beltevia.intellcitygov.app.my.bean.UserBean;
import com.beltevia.intellcitygov.app.my.bean.WorkNumBean;
import com.beltevia.intellcitygov.bean.CommeBean;
import com.beltevia.intellcitygov.bean.UpdateVersionBean;
import com.beltevia.intellcitygov.http.retrofit.HttpObserver;
import com.beltevia.intellcitygov.utils.S;
import com.beltevia.intellcitygov.utils.T;
import com.beltevia.intellcitygov.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** 所有接口：POST 到 BASEURL + "api/app/<方法名>"，结果在主线程回调 */
public class ApiService {
    /**
     * The shared instance, read and replaced only under the class lock held by getApiService and
     * setApiServiceNull.
     */
    private static ApiService apiService;
    private final Api api;
    /**
     * Field initializers run before the constructor body, so host is already set when the builder
     * needs it; readHost also refreshes ApiConstants.BASEURL as a side effect.
     */
    private final String host = ApiConstants.readHost();

    private ApiService() {
        // Gson maps response bodies onto the bean types, and the RxJava2 adapter lets Api methods
        // return an Observable that sends nothing until it is subscribed.
        api = new Retrofit.Builder().baseUrl(host)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(Api.class);
    }

    public static synchronized ApiService getApiService() {
        // Reads the preference on every call. For example, if an instance was built with the
        // default host and "host" is later saved as another address, the strings differ and a
        // fresh client is built; if the host is unchanged, the cached instance is returned.
        if (apiService == null || !apiService.host.equals(ApiConstants.readHost())) {
            apiService = new ApiService();
        }
        return apiService;
    }

    /** 切换服务器或退出后重建 */
    public static synchronized void setApiServiceNull() {
        // The next getApiService call then builds a client from whatever host is saved at that
        // moment.
        apiService = null;
    }

    /** 请求失败：无网络或连不上服务器时提示网络错误，否则提示 msg；返回提示文字 */
    public static String httpStatusResolving(Context ctx, String msg) {
        // A null context falls back to the application instance, so resources can still be read.
        Context c = ctx != null ? ctx : ICApplication.INSTANCE;
        String netError = c.getString(R.string.net_error);
        // Missing connectivity takes priority over whatever the message says.
        if (!Utils.isNetwork(c)) {
            return netError;
        }
        String text = msg;
        // Matches common connection-failure wording in exception messages, and a null message
        // counts as well. For example, "Unable to resolve host ..." contains "resolve host" and
        // becomes the net_error text, while a message with none of these fragments is shown
        // unchanged.
        if (msg == null || msg.contains("Failed to connect") || msg.contains("refused") || msg.contains("resolve host")
                || msg.contains("timeout") || msg.contains("timed out") || msg.contains("not known")) {
            text = netError;
        }
        // T moves the toast to the main thread when needed, so this branch works from any thread.
        T.showShort(text);
        return text;
    }

    private static String uid() {
        // Returns an empty string when no uid is stored, so requests still carry a userId field,
        // only blank.
        return (String) S.get("uid", "");
    }

    private static <T> void run(Observable<T> call, HttpObserver<T> observer) {
        // The adapter's Observable runs synchronously, so subscribeOn moves the HTTP call onto the
        // I/O pool, and observeOn delivers onNext, onError and onComplete on the main thread. The
        // observer's onSubscribe receives the Disposable that cancels the request.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private static RequestBody text(String value) {
        // A null value becomes an empty string, so the multipart field is still sent, marked as
        // plain text.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /**
     * sendCode, login and logInOut identify the user by phone number instead of the stored uid.
     */
    public void sendCode(HttpObserver<CommeBean> o, String phone) {
        run(api.sendCode(phone), o);
    }

    public void login(HttpObserver<LoginBean> o, String phone, String code) {
        run(api.login(phone, code), o);
    }

    /**
     * locaddress uses the same name as the key LocationService writes, but the value here is
     * whatever the caller passes.
     */
    public void logInOut(HttpObserver<CommeBean> o, String phone, String type, String locaddress) {
        run(api.logInOut(phone, type, locaddress), o);
    }

    public void checkWorkNum(HttpObserver<WorkNumBean> o) {
        run(api.checkWorkNum(uid()), o);
    }

    public void getUserInfo(HttpObserver<UserBean> o) {
        run(api.getUserInfo(uid()), o);
    }

    /**
     * The file part carries its own form-data name and headers; user is wrapped by text into a
     * named plain-text part.
     */
    public void updateFacePhoto(HttpObserver<CommeBean> o, MultipartBody.Part faceImage, String user) {
        run(api.updateFacePhoto(faceImage, text(user)), o);
    }

    /**
     * The paging values and userId all come from the caller, not from the stored uid.
     */
    public void getEvent(HttpObserver<EventBean> o, String handleState, String userId, String page, String rows) {
        run(api.getEvent(handleState, userId, page, rows), o);
    }

    /**
     * The upload is sent together with the stored uid as a plain-text part.
     */
    public void faceretrieval(HttpObserver<FaceListBean> o, MultipartBody.Part file) {
        run(api.faceretrieval(file, text(uid())), o);
    }

    public void getEventLType(HttpObserver<EventLTypeBean> o, String id) {
        run(api.getEventLType(id, uid()), o);
    }

    public void getEventList(HttpObserver<EventListBean> o, String eventLType, String eventLevel, String beginDate,
                             String endDate, String searchKey) {
        run(api.getEventList(eventLType, eventLevel, beginDate, endDate, searchKey, uid()), o);
    }

    public void getEventBType(HttpObserver<EventBTypeBean> o) {
        run(api.getEventBType(uid()), o);
    }

    public void getMessageList(HttpObserver<PersionMsgBean> o, String id) {
        run(api.getMessageList(id), o);
    }

    public void getNoticeList(HttpObserver<MsgListBean> o, String userId, String msgType, String status, String page,
                              String rows) {
        run(api.getNoticeList(userId, msgType, status, page, rows), o);
    }

    public void getNoticeDetail(HttpObserver<MsgDetailBean> o, String userId, String id, String msgType) {
        run(api.getNoticeDetail(userId, id, msgType), o);
    }

    public void getNoticeListNew(HttpObserver<NoticeBean> o, String userId, String msgType, String page, String rows,
                                 String type, String time) {
        run(api.getNoticeListNew(userId, msgType, page, rows, type, time), o);
    }

    /**
     * Retrofit leaves out form fields whose argument is null, so a null isAgree or a null reason
     * is simply not sent.
     */
    public void getHandleEvent(HttpObserver<EventDetailBean> o, String id, String handleUser, Boolean isAgree,
                               String handleType, String agreeHandleReason, String refuseHandleReason) {
        run(api.getHandleEvent(id, handleUser, isAgree, handleType, agreeHandleReason, refuseHandleReason), o);
    }

    public void getEventLevel(HttpObserver<EventLevelBean> o, String id) {
        run(api.getEventLevel(id, uid()), o);
    }

    public void getBanner(HttpObserver<BannerBean> o, String type) {
        run(api.getBanner(type, uid()), o);
    }

    public void checkInformation(HttpObserver<SignInfoBean> o, String name, String idCard) {
        run(api.checkInformation(name, idCard, uid()), o);
    }

    public void checkSign(HttpObserver<SignOnBean> o, String signId) {
        run(api.checkSign(signId, uid()), o);
    }

    public void checkOut(HttpObserver<SignOutBean> o, String signInId) {
        run(api.checkOut(signInId, uid()), o);
    }

    public void getWantedList(HttpObserver<WarrantListBean> o, String type, String keyword, String page) {
        run(api.getWantedList(type, keyword, page, uid()), o);
    }

    /**
     * As with getEvent and the notice calls, the userId comes from the caller here.
     */
    public void getMonitorList(HttpObserver<SkyEyeInfoBean> o, String page, String rows, String userId) {
        run(api.getMonitorList(page, rows, userId), o);
    }

    public void updateVersion(HttpObserver<UpdateVersionBean> o) {
        run(api.updateVersion(uid()), o);
    }

    /**
     * The relative paths have no leading slash, so they resolve under the base URL's own path;
     * that is why the base must end in "/". For example, a base ending in /x/ sends login to
     * .../x/api/app/login.
     */
    private interface Api {
        @FormUrlEncoded @POST("api/app/sendCode")
        Observable<CommeBean> sendCode(@Field("phone") String phone);

        @FormUrlEncoded @POST("api/app/login")
        Observable<LoginBean> login(@Field("phone") String phone, @Field("code") String code);

        @FormUrlEncoded @POST("api/app/logInOut")
        Observable<CommeBean> logInOut(@Field("phone") String phone, @Field("type") String type,
                                       @Field("locaddress") String locaddress);

        @FormUrlEncoded @POST("api/app/checkWorkNum")
        Observable<WorkNumBean> checkWorkNum(@Field("userId") String userId);

        @FormUrlEncoded @POST("api/app/getUserInfo")
        Observable<UserBean> getUserInfo(@Field("userId") String userId);

        @Multipart @POST("api/app/updateFacePhoto")
        Observable<CommeBean> updateFacePhoto(@Part MultipartBody.Part faceImage, @Part("user") RequestBody user);

        @FormUrlEncoded @POST("api/app/getEvent")
        Observable<EventBean> getEvent(@Field("handleState") String handleState, @Field("userId") String userId,
                                       @Field("page") String page, @Field("rows") String rows);

        @Multipart @POST("api/app/faceretrieval")
        Observable<FaceListBean> faceretrieval(@Part MultipartBody.Part file, @Part("userId") RequestBody userId);

        @FormUrlEncoded @POST("api/app/getEventLType")
        Observable<EventLTypeBean> getEventLType(@Field("id") String id, @Field("userId") String userId);

        @FormUrlEncoded @POST("api/app/getEventList")
        Observable<EventListBean> getEventList(@Field("eventLType") String eventLType, @Field("eventLevel") String eventLevel,
                                               @Field("beginDate") String beginDate, @Field("endDate") String endDate,
                                               @Field("searchKey") String searchKey, @Field("userId") String userId);

        @FormUrlEncoded @POST("api/app/getEventBType")
        Observable<EventBTypeBean> getEventBType(@Field("userId") String userId);

        @FormUrlEncoded @POST("api/app/getMessageList")
        Observable<PersionMsgBean> getMessageList(@Field("id") String id);

        @FormUrlEncoded @POST("api/app/getNoticeList")
        Observable<MsgListBean> getNoticeList(@Field("userId") String userId, @Field("msgType") String msgType,
                                              @Field("status") String status, @Field("page") String page,
                                              @Field("rows") String rows);

        @FormUrlEncoded @POST("api/app/getNoticeDetail")
        Observable<MsgDetailBean> getNoticeDetail(@Field("userId") String userId, @Field("id") String id,
                                                  @Field("msgType") String msgType);

        @FormUrlEncoded @POST("api/app/getNoticeListNew")
        Observable<NoticeBean> getNoticeListNew(@Field("userId") String userId, @Field("msgType") String msgType,
                                                @Field("page") String page, @Field("rows") String rows,
                                                @Field("type") String type, @Field("time") String time);

        /**
         * The Boolean isAgree is written into the form as the text true or false.
         */
        @FormUrlEncoded @POST("api/app/getHandleEvent")
        Observable<EventDetailBean> getHandleEvent(@Field("id") String id, @Field("handleUser") String handleUser,
                                                   @Field("isAgree") Boolean isAgree, @Field("handleType") String handleType,
                                                   @Field("agreeHandleReason") String agreeHandleReason,
                                                   @Field("refuseHandleReason") String refuseHandleReason);

        @FormUrlEncoded @POST("api/app/getEventLevel")
        Observable<EventLevelBean> getEventLevel(@Field("id") String id, @Field("userId") String userId);

        @FormUrlEncoded @POST("api/app/getBanner")
        Observable<BannerBean> getBanner(@Field("type") String type, @Field("userId") String userId);

        @FormUrlEncoded @POST("api/app/checkInformation")
        Observable<SignInfoBean> checkInformation(@Field("name") String name, @Field("idCard") String idCard,
                                                  @Field("userId") String userId);

        @FormUrlEncoded @POST("api/app/checkSign")
        Observable<SignOnBean> checkSign(@Field("signId") String signId, @Field("userId") String userId);

        @FormUrlEncoded @POST("api/app/checkOut")
        Observable<SignOutBean> checkOut(@Field("signInId") String signInId, @Field("userId") String userId);

        @FormUrlEncoded @POST("api/app/getWantedList")
        Observable<WarrantListBean> getWantedList(@Field("type") String type, @Field("keyword") String keyword,
                                                  @Field("page") String page, @Field("userId") String userId);

        @FormUrlEncoded @POST("api/app/getMonitorList")
        Observable<SkyEyeInfoBean> getMonitorList(@Field("page") String page, @Field("rows") String rows,
                                                  @Field("userId") String userId);

        @FormUrlEncoded @POST("api/app/updateVersion")
        Observable<UpdateVersionBean> updateVersion(@Field("userId") String userId);
    }
}
