/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface: Retrofit turns each
 * annotated method into one request whose path is the annotation value, and parses the reply into
 * a ResultMessage. Arguments reach the server in one of three ways: a BaseModelReq encoded as the
 * request body by the Retrofit instance's converter, a string map sent as URL query parameters, or
 * multipart parts for uploads; some methods take no argument and post an empty body. Every method
 * returns an RxJava 2 type, so nothing is sent until something subscribes, and each subscription
 * issues its own call that emits one ResultMessage or an error. Paths beginning with "/" replace
 * any path segment of the base URL, so for those the base URL contributes only scheme, host and
 * port.
 */
package com.core.sxtx.zsw.wrapUtils.net;

import com.core.sxtx.zsw.bean.ResultMessage;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * Callers get an implementation from Retrofit's create method rather than implementing this
 * themselves; because methods are matched by their full signature, the overloads of vipInfo and
 * sendMsg are separate endpoints despite sharing a name.
 */
public interface MyApi {

    @POST("/webApi/demo")
    Flowable<ResultMessage> demoApi(@Body BaseModelReq baseModelReq);


    /**
     * The body shape the server expects for login lives only in BaseModelReq and the converter;
     * nothing in this interface checks it.
     */
    @POST("/member/app/publicLogin")
    Flowable<ResultMessage> login(@Body BaseModelReq baseModelReq);

    @POST("/member/app/publicGetAuthCode")
    Flowable<ResultMessage> getAuthCode(@Body BaseModelReq baseModelReq);

    @POST("/api/index")
    Flowable<ResultMessage> index(@QueryMap Map<String, String> params);

    @POST("/api/type")
    Flowable<ResultMessage> type(@QueryMap Map<String, String> params);

    @POST("/api/liveNumber")
    Flowable<ResultMessage> liveNumber(@QueryMap Map<String, String> params);

    //直播轮播图
    @POST("/api/liveBanner")
    Flowable<ResultMessage> liveBanner();

    @POST("/api/liveList")
    Flowable<ResultMessage> liveList(@QueryMap Map<String, String> params);

    @POST("/api/teacherlist ")
    Flowable<ResultMessage> teacherlist(@QueryMap Map<String, String> params);

    @POST("/api/teacherdetail ")
    Flowable<ResultMessage> teacherDetail(@QueryMap Map<String, String> params);

    /**
     * The path is /api/course, so the method name alone does not identify the endpoint; look at
     * the annotation when tracing server calls.
     */
    @POST("/api/course")
    Flowable<ResultMessage> coursedetail(@QueryMap Map<String, String> params);

    /**
     * Updates the profile through the /member/app backend with a body; updateUserInfo further down
     * reaches a different /api endpoint with query parameters instead.
     */
    @POST("/member/app/updateUserInfoByUserId")
    Flowable<ResultMessage> ChangeUserInfo(@Body BaseModelReq baseModelReq);

    @POST("/member/app/getPersonalIndex")
    Flowable<ResultMessage> userHome(@Body BaseModelReq baseModelReq);

    /**
     * Takes its filters from the query map, so any paging keys must be added by the caller as
     * strings.
     */
    @POST("/api/courselist")
    Flowable<ResultMessage> courselist(@QueryMap Map<String, String> params);

    //首页推荐直播接口
    @POST("/live/app/recommendInfo")
    Flowable<ResultMessage> homeRecommendInfo(@Body BaseModelReq baseModelReq);

    /**
     * Banner data for the video section is fetched with a body request, unlike liveBanner, which
     * takes no arguments at all.
     */
    @POST("/video/app/publicGetVideoCarousel")
    Flowable<ResultMessage> getVideoBanner(@Body BaseModelReq baseModelReq);

    @POST("/video/app/courseList")
    Flowable<ResultMessage> getVideoList(@Body BaseModelReq baseModelReq);

    @POST("/video/app/publicGetHotWord")
    Flowable<ResultMessage> hotWord(@Body BaseModelReq baseModelReq);

    /**
     * Each subscription, including one made by a retry operator, posts the request again, so the
     * server sees one call per subscription.
     */
    @POST("/video/app/appCollect")
    Flowable<ResultMessage> courseCollect(@Body BaseModelReq baseModelReq);

    /**
     * Like courseCollect, re-subscribing repeats the POST; callers that retry should expect the
     * server to receive it more than once.
     */
    @POST("/video/app/appLike")
    Flowable<ResultMessage> courseZan(@Body BaseModelReq baseModelReq);

    @POST("/video/app/commentDescriptionApp")
    Flowable<ResultMessage> commentDescription(@Body BaseModelReq baseModelReq);

    @POST("/video/app/commentListApp")
    Flowable<ResultMessage> coursePL(@Body BaseModelReq baseModelReq);

    @POST("/video/app/classRecommend")
    Flowable<ResultMessage> classRecommend(@Body BaseModelReq baseModelReq);

    /**
     * Shares the /video/app/largessCourse path and body type with largessCourse below, so both
     * methods send the same request.
     */
    @POST("/video/app/largessCourse")
    Flowable<ResultMessage> courseSong(@Body BaseModelReq baseModelReq);

    /**
     * Reaches the askList endpoint; the method name does not match the path.
     */
    @POST("/video/app/askList")
    Flowable<ResultMessage> courseDY(@Body BaseModelReq baseModelReq);
    @POST("/video/app/appWatchVideo")
    Flowable<ResultMessage> courseWatchStatus(@Body BaseModelReq baseModelReq);

    @POST("/video/app/appPlay")
    Flowable<ResultMessage> appPlayNum(@Body BaseModelReq baseModelReq);

    /**
     * Sends a question for a course as a body request; courseDY above only lists them.
     */
    @POST("/video/app/courseAsk")
    Flowable<ResultMessage> courseAsk(@Body BaseModelReq baseModelReq);


    /**
     * Address reads and writes under /member/app take a BaseModelReq body, while the /api/address
     * family nearby takes query maps.
     */
    @POST("/member/app/selectAddress")
    Flowable<ResultMessage> getAddress(@Body BaseModelReq baseModelReq);

    @POST("/member/app/selectOnePersonCard")
    Flowable<ResultMessage> bankCardInfo(@Body BaseModelReq baseModelReq);

    @POST("/member/app/addPersonCard")
    Flowable<ResultMessage> bindCardData(@Body BaseModelReq baseModelReq);

    /**
     * Any bank details put in this map travel in the URL query string, not in the request body.
     */
    @POST("/api/bindBank")
    Flowable<ResultMessage> bindBank(@QueryMap Map<String, String> params);

    /**
     * Removes an address through the /member/app backend; deladdress below targets a separate /api
     * endpoint with query parameters.
     */
    @POST("/member/app/deleteAddress")
    Flowable<ResultMessage> deleteAddress(@Body BaseModelReq baseModelReq);

    @POST("/api/address ")
    Flowable<ResultMessage> address(@QueryMap Map<String, String> params);

    /**
     * Creating and editing an address use distinct paths, so the caller picks insert or update by
     * calling the matching method.
     */
    @POST("/member/app/insertAddress")
    Flowable<ResultMessage> newAddress(@Body BaseModelReq baseModelReq);

    @POST("/member/app/updateAddress")
    Flowable<ResultMessage> updateAddress(@Body BaseModelReq baseModelReq);

    @POST("/member/app/updatePersonCard")
    Flowable<ResultMessage> updateBankCard(@Body BaseModelReq baseModelReq);

    @POST("/api/defaultaddress ")
    Flowable<ResultMessage> defaultaddress(@QueryMap Map<String, String> params);

    @POST("/api/deladdress ")
    Flowable<ResultMessage> deladdress(@QueryMap Map<String, String> params);

    /**
     * Sends its parameters in the query string, so the server must tell add from delete by a map
     * entry.
     */
    @POST("/api/adddeletegoods")
    Flowable<ResultMessage> adddeleteCourse(@QueryMap Map<String, String> params);

    @POST("/api/mycourselist ")
    Flowable<ResultMessage> mycourselist(@QueryMap Map<String, String> params);

    @POST("/api/sumbitorder ")
    Flowable<ResultMessage> sumbitorder(@QueryMap Map<String, String> params);

    @POST("/api/openinvoice ")
    Flowable<ResultMessage> openInvoice(@QueryMap Map<String, String> params);

    @POST("/api/choiceinvice")
    Flowable<ResultMessage> choiceInvoice(@QueryMap Map<String, String> params);

    @POST("/api/invoiceorder ")
    Flowable<ResultMessage> invoiceorder(@QueryMap Map<String, String> params);

    @POST("/api/couponlist")
    Flowable<ResultMessage> couponlist(@QueryMap Map<String, String> params);

    @POST("/api/give")
    Flowable<ResultMessage> give(@QueryMap Map<String, String> params);

    /**
     * The method name says give but the path is /api/getAccountInfo.
     */
    @POST("/api/getAccountInfo")
    Flowable<ResultMessage> giveAccountInfo(@QueryMap Map<String, String> params);

    /**
     * Reads the cart from the /api backend by query map; shopList further down reads a cart from
     * /video/app with a body.
     */
    @POST("/api/shoppingcart")
    Flowable<ResultMessage> shoopingcartList(@QueryMap Map<String, String> params);

    @POST("/api/deletegoods")
    Flowable<ResultMessage> deleteMultiCourse(@QueryMap Map<String, String> params);

    @POST("/api/order")
    Flowable<ResultMessage> order(@QueryMap Map<String, String> params);

    @POST("/api/addbuy")
    Flowable<ResultMessage> addbuy(@QueryMap Map<String, String> params);

    @POST("/api/orderrewardlist")
    Flowable<ResultMessage> orderrewardlist(@QueryMap Map<String, String> params);

    /**
     * A POST with only query parameters; the body Retrofit sends is empty.
     */
    @POST("/api/backpay")
    Flowable<ResultMessage> backpay(@QueryMap Map<String, String> params);

    @POST("/api/cancelorder")
    Flowable<ResultMessage> cancelorder(@QueryMap Map<String, String> params);

    @POST("/api/myask")
    Flowable<ResultMessage> myask(@QueryMap Map<String, String> params);

    @POST("/api/reward")
    Flowable<ResultMessage> reward(@QueryMap Map<String, String> params);

    @POST("/api/reply ")
    Flowable<ResultMessage> reply(@QueryMap Map<String, String> params);

    @POST("/api/commitInfo")
    Flowable<ResultMessage> commitInfo(@QueryMap Map<String, String> params);

    @POST("/api/playnum")
    Flowable<ResultMessage> playnum(@QueryMap Map<String, String> params);

    @POST("/api/comment")
    Flowable<ResultMessage> comment(@QueryMap Map<String, String> params);

    /**
     * Withdrawal over the /api backend; withdrawNumber posts to /member/app/WithDraw with a body
     * instead.
     */
    @POST("/api/withdraw")
    Flowable<ResultMessage> withdraw(@QueryMap Map<String, String> params);


    /**
     * The query-map variant of Alipay data; aliPayInfo reaches /order/app/aliPay with a body.
     */
    @POST("/api/aliPay")
    Flowable<ResultMessage> alipay(@QueryMap Map<String, String> params);

    @POST("/api/cplay")
    Flowable<ResultMessage> cplay(@QueryMap Map<String, String> params);

    @POST("/api/userInfo")
    Flowable<ResultMessage> userInfo(@QueryMap Map<String, String> params);

    @POST("/api/updateUserInfo")
    Flowable<ResultMessage> updateUserInfo(@QueryMap Map<String, String> params);

    /**
     * Not the same endpoint as changePhoneNotLogin, which posts to /member/app/checkTel.
     */
    @POST("/api/checkTel")
    Flowable<ResultMessage> checkTel(@QueryMap Map<String, String> params);

    /**
     * Checks the payment password with a body request; CheckPayPsw below uses the checkEditPayPwd
     * path.
     */
    @POST("/member/app/checkPayPwd")
    Flowable<ResultMessage> checkPayPwd(@Body BaseModelReq baseModelReq);

    /**
     * Reads user data by uid; selectUserInfoByUidNoToken below reaches a sibling path with NoToken
     * in its name.
     */
    @POST("/member/app/selectUserInfoByUid")
    Flowable<ResultMessage> GetUserInfo(@Body BaseModelReq baseModelReq);

    @POST("/member/app/resetPassword")
    Flowable<ResultMessage> resetPassword(@Body BaseModelReq baseModelReq);

    @POST("/member/app/appCheckPassWord")
    Flowable<ResultMessage> CheckPsw(@Body BaseModelReq baseModelReq);

    @POST("/member/app/updatePassword")
    Flowable<ResultMessage> changePsw(@Body BaseModelReq baseModelReq);

    /**
     * Phone checks under /member/app take a body, so the number has to be set in BaseModelReq.
     */
    @POST("/member/app/checkPhone")
    Flowable<ResultMessage> checkPhone(@Body BaseModelReq baseModelReq);
    /**
     * Despite its name, this reaches the checkTel endpoint under /member/app.
     */
    @POST("/member/app/checkTel")
    Flowable<ResultMessage> changePhoneNotLogin(@Body BaseModelReq baseModelReq);


    /**
     * The payment-password endpoints from here down are independent calls; this interface imposes
     * no order between checking, resetting and setting.
     */
    @POST("/member/app/checkEditPayPwd")
    Flowable<ResultMessage> CheckPayPsw(@Body BaseModelReq baseModelReq);

    @POST("/member/app/resetPayPwd")
    Flowable<ResultMessage> restPayPwd(@Body BaseModelReq baseModelReq);

    @POST("/member/app/editPayPwd")
    Flowable<ResultMessage> setPayPwd(@Body BaseModelReq baseModelReq);

    @POST("/member/app/appUpdatePhone")
    Flowable<ResultMessage> changePhone(@Body BaseModelReq baseModelReq);

    /**
     * Returns the unread-message data wrapped in ResultMessage; callers read the count out of that
     * wrapper.
     */
    @POST("/member/app/queryNotReadMessage")
    Flowable<ResultMessage> queryNotReadMessage(@Body BaseModelReq baseModelReq);

    @POST("/member/app/querySysMsgList")
    Flowable<ResultMessage> GetSysMsg(@Body BaseModelReq baseModelReq);

    @POST("/member/app/removeMessage")
    Flowable<ResultMessage> DeleteSysMsg(@Body BaseModelReq baseModelReq);

    @POST("/member/app/selectEducationAndSoOn")
    Flowable<ResultMessage> GetUserList(@Body BaseModelReq baseModelReq);


    @POST("/member/app/selectUserInfoByUidNoToken")
    Flowable<ResultMessage> selectUserInfoByUidNoToken(@Body BaseModelReq baseModelReq);


    @POST("/member/app/editPrivateSetting")
    Flowable<ResultMessage> messageswitch(@Body BaseModelReq baseModelReq);

    /**
     * Unlike its /member/app neighbours, this sends its parameters as a query map rather than a
     * body.
     */
    @POST("/member/app/appLetterSwitch")
    Flowable<ResultMessage> switchOnOff(@QueryMap Map<String, String> params);

    @POST("/member/app/selectCareAboutPerson")
    Flowable<ResultMessage> myAttention(@Body BaseModelReq baseModelReq);

    @POST("/member/app/selectFansInfo")
    Flowable<ResultMessage> myFans(@Body BaseModelReq baseModelReq);


    /**
     * Reading and editing push settings use separate paths, so a caller that edits must fetch
     * again to see the stored state.
     */
    @POST("/member/app/getPushSetting")
    Flowable<ResultMessage> getState(@Body BaseModelReq baseModelReq);

    @POST("/member/app/editPushSetting")
    Flowable<ResultMessage> pushswitch(@Body BaseModelReq baseModelReq);

    /**
     * The three teacher endpoints share the /member/app/teacher prefix and each take a body.
     */
    @POST("/member/app/teacher/isFollow")
    Flowable<ResultMessage> IsCareTeacher(@Body BaseModelReq baseModelReq);

    @POST("/member/app/teacher/follow")
    Flowable<ResultMessage> CareTeacher(@Body BaseModelReq baseModelReq);

    @POST("/member/app/teacher/info")
    Flowable<ResultMessage> TeacherDetal(@Body BaseModelReq baseModelReq);

    @POST("/member/public/uploadImage")
    @Multipart
    Flowable<ResultMessage> uploadImage(@Part MultipartBody.Part file);

    /**
     * Sends a message as a body request; the reply says only what ResultMessage carries.
     */
    @POST("/member/app/sendToUser")
    Flowable<ResultMessage> SendMessage(@Body BaseModelReq baseModelReq);

    /**
     * Posts to /member/app/reward; reward further up reaches /api/reward with a query map.
     */
    @POST("/member/app/reward")
    Flowable<ResultMessage> PayTeacher(@Body BaseModelReq baseModelReq);


    /**
     * With no leading slash, Retrofit resolves this path relative to the base URL's own path,
     * unlike the "/"-prefixed paths around it.
     */
    @POST("app/system/postSuggest")
    Flowable<ResultMessage> SetSuggest(@Body BaseModelReq baseModelReq);

    /**
     * Posts to postSystemSuggest under /member/app, a different endpoint from SetSuggest.
     */
    @POST("/member/app/postSystemSuggest")
    Flowable<ResultMessage> SetSuggess(@Body BaseModelReq baseModelReq);


    @POST("/member/app/appMyRecommend")
    Flowable<ResultMessage> myRecommend(@Body BaseModelReq baseModelReq);


    /**
     * Sends a coupon gift through the body; the recipient and coupon are whatever BaseModelReq
     * holds.
     */
    @POST("/member/app/largessCoupon")
    Flowable<ResultMessage> sendCoupon(@Body BaseModelReq baseModelReq);

    /**
     * Wallet summary, wallet detail and points are three separate calls with no ordering between
     * them here.
     */
    @POST("/member/app/myMoney")
    Flowable<ResultMessage> requestWallet(@Body BaseModelReq baseModelReq);

    @POST("/member/app/myWalletDetail")
    Flowable<ResultMessage> requestWalletDetail(@Body BaseModelReq baseModelReq);

    /**
     * Shares its path with the no-argument myIntegral below; this variant sends a body, the other
     * an empty one.
     */
    @POST("/member/app/myIntegral")
    Flowable<ResultMessage> requestIntegral(@Body BaseModelReq baseModelReq);

    @POST("/api/myWallet")
    Flowable<ResultMessage> myWallet(@QueryMap Map<String, String> params);

    /**
     * A GET has no body, so the query map is the only way to pass parameters to these root-level
     * book paths.
     */
    @GET("/mybook")
    Flowable<ResultMessage> mybook(@QueryMap Map<String, String> params);

    @GET("/addbook")
    Flowable<ResultMessage> addbook(@QueryMap Map<String, String> params);

    @GET("/removebook")
    Flowable<ResultMessage> removebook(@QueryMap Map<String, String> params);

    @GET("/chapter")
    Flowable<ResultMessage> chapter(@QueryMap Map<String, String> params);

    @GET("/getpic")
    Flowable<ResultMessage> getpic(@QueryMap Map<String, String> params);

    /**
     * Posts to /search with the terms in the query string.
     */
    @POST("/search")
    Flowable<ResultMessage> queryBook(@QueryMap Map<String, String> params);

    /**
     * Chapter listing reached through the ebook-server prefix with a body.
     */
    @POST("/ebook-server/ebook/ebookCatalogue")
    Flowable<ResultMessage> requestBookChapters(@Body BaseModelReq baseModelReq);

    /**
     * The only method here that returns an Observable, which has no backpressure support; code
     * that combines it with the Flowable calls has to convert it first, for example with
     * toFlowable.
     */
    @POST("/ebook-server/ebook/paging")
    Observable<ResultMessage> requestChapterContent(@Body BaseModelReq baseModelReq);


    /**
     * Uses the /ebook prefix, while the annotation purchase calls below use /ebook-server.
     */
    @POST("/ebook/notation/getNotationList")
    Flowable<ResultMessage> getAnnotationList(@Body BaseModelReq baseModelReq);

    /**
     * Buys a single annotation; buyBookAllAnnotation further down posts to notationAllBuy for the
     * whole set.
     */
    @POST("/ebook-server/ebookOrder/notationSingleBuy")
    Flowable<ResultMessage> buyBookAnnotation(@Body BaseModelReq baseModelReq);

    @POST("/ebook/ebook/getAppBookCarousel")
    Flowable<ResultMessage> getBookBanner(@Body BaseModelReq baseModelReq);
    /**
     * Collect and cancel are separate endpoints, so the caller chooses which to call from its own
     * state.
     */
    @POST("/ebook/ebook/collect")
    Flowable<ResultMessage> bookCollection(@Body BaseModelReq baseModelReq);
    @POST("/ebook/ebook/cancelCollect")
    Flowable<ResultMessage> bookCancelCollection(@Body BaseModelReq baseModelReq);

    @POST("/ebook-server/notation/getUserLikeBookList")
    Flowable<ResultMessage> getBookList(@Body BaseModelReq baseModelReq);

    @POST("/ebook-server/notation/getbookinfo")
    Flowable<ResultMessage> getBookDetails(@Body BaseModelReq baseModelReq);

    /**
     * Counting and paging the user's books are separate requests; the page call does not return
     * the count.
     */
    @POST("/ebook-server/ebook/countUserBook")
    Flowable<ResultMessage> getEbookcount(@Body BaseModelReq baseModelReq);

    @POST("/ebook-server/ebook/pageUserBook")
    Flowable<ResultMessage> getStudyEbook(@Body BaseModelReq baseModelReq);


    /**
     * These study-record calls sit under /live/app even though getStudyVideo's name refers to
     * video.
     */
    @POST("/live/app/selectUserWatchAndHistory")
    Flowable<ResultMessage> getStudyLive(@Body BaseModelReq baseModelReq);

    @POST("/live/app/addLiveHistory")
    Flowable<ResultMessage> addLiveHistory(@Body BaseModelReq baseModelReq);

    @POST("/live/app/selectMemberCourseByType")
    Flowable<ResultMessage> getStudyVideo(@Body BaseModelReq baseModelReq);

    /**
     * Bookmark listing and deletion; adding a bookmark is addBookMark near the end.
     */
    @POST("/ebook-server/ebook/listBookSign")
    Flowable<ResultMessage> BookMarksCase(@Body BaseModelReq baseModelReq);
    @POST("/ebook-server/ebook/delBookSign")
    Flowable<ResultMessage> BookMarksDelete(@Body BaseModelReq baseModelReq);

    /**
     * Note listing and deletion; new notes go through addNote near the end.
     */
    @POST("/ebook-server/ebook/listNote")
    Flowable<ResultMessage> BookNoteList(@Body BaseModelReq baseModelReq);
    @POST("/ebook-server/ebook/delNote")
    Flowable<ResultMessage> BookDeleteNote(@Body BaseModelReq baseModelReq);

    @POST("/ebook-server/notation/getAuthorNotations")
    Flowable<ResultMessage> BookAnnotation(@Body BaseModelReq baseModelReq);

    /**
     * Withdrawal history and the withdrawal request are separate calls under /member/app.
     */
    @POST("/member/app/myWithDrawalsDetail")
    Flowable<ResultMessage> withdrawData(@Body BaseModelReq baseModelReq);

    @POST("/member/app/WithDraw")
    Flowable<ResultMessage> withdrawNumber(@Body BaseModelReq baseModelReq);

    /**
     * Fetches Alipay data for an order; the method posts the body and returns whatever
     * ResultMessage the server sends.
     */
    @POST("/order/app/aliPay")
    Flowable<ResultMessage> aliPayInfo(@Body BaseModelReq baseModelReq);

    @POST("/order/app/wxPay")
    Flowable<ResultMessage> weChatPay(@Body BaseModelReq baseModelReq);

    /**
     * Committing an order and querying its pay result are separate requests; nothing in this
     * interface links one to the other.
     */
    @POST("/order/app/commitOrder")
    Flowable<ResultMessage> commitOrder(@Body BaseModelReq baseModelReq);

    @POST("/order/app/getPayResult")
    Flowable<ResultMessage> getPayResult(@Body BaseModelReq baseModelReq);

    /**
     * Live course listing through /live/app with a body, unlike liveList, which uses /api with a
     * query map.
     */
    @POST("/live/app/liveList")
    Flowable<ResultMessage> liveCourseList(@Body BaseModelReq baseModelReq);

    /**
     * Reader settings are written and read through two paths; getEbookSetting returns what the
     * server has stored.
     */
    @POST("/ebook-server/ebook/saveBookSetting")
    Flowable<ResultMessage> saveBookSetting(@Body BaseModelReq baseModelReq);

    @POST("/ebook-server/ebook/getBookSetting")
    Flowable<ResultMessage> getEbookSetting(@Body BaseModelReq baseModelReq);

    /**
     * Lists coupons with a body request; couponlist above reaches /api/couponlist with a query
     * map.
     */
    @POST("/order/app/coupon/list")
    Flowable<ResultMessage> couponList(@Body BaseModelReq baseModelReq);

    @POST("/order/app/coupon/exchange")
    Flowable<ResultMessage> integralExchangeCoupon(@Body BaseModelReq baseModelReq);

    /**
     * Redeems by code, while integralExchangeCoupon above exchanges points.
     */
    @POST("/order/app/codeExchange")
    Flowable<ResultMessage> exchangeCoupon(@Body BaseModelReq baseModelReq);

    @POST("/member/app/myIntegral")
    Flowable<ResultMessage> myIntegral();

    /**
     * The no-argument calls here post an empty body; anything the server needs to identify the
     * user must reach it some other way, such as headers set elsewhere.
     */
    @POST("/api/myLevel")
    Flowable<ResultMessage> myLevel();

    @POST("/api/openMember")
    Flowable<ResultMessage> openMember();

    @POST("/api/setting")
    Flowable<ResultMessage> setting();

    @POST("/api/splash")
    Flowable<ResultMessage> splash();


    @POST("/api/integralDenomination")
    Flowable<ResultMessage> integralDenomination();

    /**
     * Sends the exchange parameters as a query string, after integralDenomination supplies the
     * options.
     */
    @POST("/api/exchangeIntegral")
    Flowable<ResultMessage> exchangeIntegral(@QueryMap Map<String, String> params);

    @POST("/api/optionData")
    Flowable<ResultMessage> optionData(@QueryMap Map<String, String> params);

    /**
     * Points history as a body request under /member/app.
     */
    @POST("/member/app/integralDetail")
    Flowable<ResultMessage> integralDetail(@Body BaseModelReq baseModelReq);


    /**
     * Overloaded with the body variant below; Java picks the version by argument count, and the
     * two reach different backends.
     */
    @POST("/api/vipInfo")
    Flowable<ResultMessage> vipInfo();

    /**
     * 会员信息
     */
    @POST("/member/app/vipInfo")
    Flowable<ResultMessage> vipInfo(@Body BaseModelReq baseModelReq);

    /**
     * Buying VIP and listing past purchases are separate body requests.
     */
    @POST("/member/app/buyVip")
    Flowable<ResultMessage> vipPayCheck(@Body BaseModelReq baseModelReq);

    @POST("/member/app/buyVipRecords")
    Flowable<ResultMessage> vipInfoDetal(@Body BaseModelReq baseModelReq);


    /**
     * Auth-code verification and message sending over /api use query maps.
     */
    @POST("/api/verifyAuthCode")
    Flowable<ResultMessage> verifyAuthCode(@QueryMap Map<String, String> params);

    @POST("/api/payInfo/")
    Flowable<ResultMessage> payInfo(@QueryMap Map<String, String> params);

    /**
     * Shares its path with the multipart sendMsg overload below; the two differ only in how
     * parameters are encoded.
     */
    @POST("/api/sendMsg")
    Flowable<ResultMessage> sendMsg(@QueryMap Map<String, String> params);


    /**
     * 上传文件
     */
    @POST("/api/upload")
    @Multipart
    Flowable<ResultMessage> uploadImg(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> file);

    /**
     * 评论发送图片
     */
    @POST("/api/sendMsg")
    @Multipart
    Flowable<ResultMessage> sendMsg(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * 上传文件
     */
    @POST("/api/upload")
    @Multipart
    Flowable<ResultMessage> uploadImg2(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * Sends the action parameters as a query string.
     */
    @POST("/api/action")
    Flowable<ResultMessage> actionmeth(@QueryMap Map<String, String> params);


    /**
     * Invoice listing and issuing under /member/app/coin.
     */
    @POST("/member/app/coin/invoiceList")
    Flowable<ResultMessage> getInvoice(@Body BaseModelReq baseModelReq);

    @POST("/member/app/coin/makeOutInvoice")
    Flowable<ResultMessage> makeInvoice(@Body BaseModelReq baseModelReq);

    /**
     * The same path and body type as courseSong above.
     */
    @POST("/video/app/largessCourse")
    Flowable<ResultMessage> largessCourse(@Body BaseModelReq baseModelReq);

    /**
     * Course details by body request, separate from coursedetail, which uses /api/course.
     */
    @POST("/video/app/courseInfo")
    Flowable<ResultMessage> courseInfo(@Body BaseModelReq baseModelReq);

    /**
     * Teacher-side and user-side question lists use separate paths; putAnswer posts an answer from
     * the teacher side.
     */
    @POST("/video/app/classAsk/teacher")
    Flowable<ResultMessage> teacherInteraction(@Body BaseModelReq baseModelReq);

    @POST("/video/app/classAsk/user")
    Flowable<ResultMessage> questionList(@Body BaseModelReq baseModelReq);

    @POST("/video/app/classAsk/teacher/putAnswer")
    Flowable<ResultMessage> putAnswer(@Body BaseModelReq baseModelReq);

    /**
     * Posts a course comment; coursePL above lists comments.
     */
    @POST("/video/app/courseComment")
    Flowable<ResultMessage> replyPL(@Body BaseModelReq baseModelReq);


    /**
     * Each progress update is its own POST; calling this often sends that many requests.
     */
    @POST("/video/app/appUpdateWatchProgress")
    Flowable<ResultMessage> updateWatchProgress(@Body BaseModelReq baseModelReq);

    @POST("/video/app/appWatchDeduction")
    Flowable<ResultMessage> appWatchDeduction(@Body BaseModelReq baseModelReq);

    /**
     * Settlement for video purchases; settlementLive further down is the live variant.
     */
    @POST("/video/app/appSettlementCenter")
    Flowable<ResultMessage> settlementCenter(@Body BaseModelReq baseModelReq);

    /**
     * Coupons for an order; autoSelectCoupon near the end asks the server to pick one.
     */
    @POST("/order/app/orderCoupon")
    Flowable<ResultMessage> orderCoupon(@Body BaseModelReq baseModelReq);

    @POST("/live/app/liveComplain")
    Flowable<ResultMessage> liveComplain(@Body BaseModelReq baseModelReq);

    @POST("/order/app/exchangeDenomination")
    Flowable<ResultMessage> exchangeDenomination(@Body BaseModelReq baseModelReq);

    @POST("/member/app/publicTeacherPageInfo")
    Flowable<ResultMessage> GetTeacherType(@Body BaseModelReq baseModelReq);

    /**
     * Buys a live session through the order backend.
     */
    @POST("/order/app/buyLive")
    Flowable<ResultMessage> buyLive(@Body BaseModelReq baseModelReq);

    @POST("/live/app/publicGetLiveRecommend")
    Flowable<ResultMessage> liveRecommend(@Body BaseModelReq baseModelReq);

    /**
     * Reading live chat and adding a message are separate endpoints.
     */
    @POST("/live/app/publicLiveTalkMsg")
    Flowable<ResultMessage> liveTalkMsg(@Body BaseModelReq baseModelReq);

    @POST("/live/app/liveAddMsg")
    Flowable<ResultMessage> addLiveMessage(@Body BaseModelReq baseModelReq);

    /**
     * Live status, appointment and detail are independent body requests.
     */
    @POST("/live/app/publicLiveStatus")
    Flowable<ResultMessage> liveStatus(@Body BaseModelReq baseModelReq);

    @POST("/live/app/liveAddAppointment")
    Flowable<ResultMessage> liveAddAppointment(@Body BaseModelReq baseModelReq);

    @POST("/live/app/publicLiveDetail")
    Flowable<ResultMessage> liveDetails(@Body BaseModelReq baseModelReq);

    /**
     * Adding and listing book comments both use the ebook-server notation prefix.
     */
    @POST("/ebook-server/notation/addusercomment")
    Flowable<ResultMessage> addBookComment(@Body BaseModelReq baseModelReq);


    /**
     * The play URL comes back inside ResultMessage.
     */
    @POST("/live/app/publicLivePlayUrl")
    Flowable<ResultMessage> getLivePlayUrl(@Body BaseModelReq baseModelReq);

    @POST("/ebook-server/ebookOrder/bookBuy")
    Flowable<ResultMessage> bookBuy(@Body BaseModelReq baseModelReq);

    @POST("/ebook-server/notation/getUserCommentList")
    Flowable<ResultMessage> getBookComment(@Body BaseModelReq baseModelReq);


    /**
     * Points withdrawal and points gifting are separate calls under /member/app.
     */
    @POST("/member/app/integralWithDraw")
    Flowable<ResultMessage> integralWithDraw(@Body BaseModelReq baseModelReq);

    @POST("/member/app/integralGive")
    Flowable<ResultMessage> integralGive(@Body BaseModelReq baseModelReq);


    /**
     * Pays with coins; the top-up and spending history are fetched by the two coin detail calls
     * below.
     */
    @POST("/order/app/payCoin")
    Flowable<ResultMessage> payCoin(@Body BaseModelReq baseModelReq);

    /**
     * Deletes a bank card; adding and updating one use addPersonCard and updatePersonCard above.
     */
    @POST("/member/app/deleteCard")
    Flowable<ResultMessage> requestDeleteCard(@Body BaseModelReq baseModelReq);

    @POST("/ebook-server/ebookOrder/notationAllBuy")
    Flowable<ResultMessage> buyBookAllAnnotation(@Body BaseModelReq baseModelReq);

    @POST("/member/app/coin/topUpDetail")
    Flowable<ResultMessage> knowledgeRechargeDetails(@Body BaseModelReq baseModelReq);

    @POST("/member/app/coin/payDetail")
    Flowable<ResultMessage> knowledgePayDetails(@Body BaseModelReq baseModelReq);

    /**
     * Posts to publicLiveAddMac with a body.
     */
    @POST("/live/app/publicLiveAddMac")
    Flowable<ResultMessage> liveAddMac(@Body BaseModelReq baseModelReq);

    @POST("/member/app/settlementLive")
    Flowable<ResultMessage> settlementLive(@Body BaseModelReq baseModelReq);

    /**
     * Cart add, delete, list, hot items and size all live under /video/app and each take a body.
     */
    @POST("/video/app/appAddCart")
    Flowable<ResultMessage> addShopCart(@Body BaseModelReq baseModelReq);

    @POST("/video/app/appDelCart")
    Flowable<ResultMessage> appDelCart(@Body BaseModelReq baseModelReq);

    @POST("/video/app/appShoppingCart")
    Flowable<ResultMessage> shopList(@Body BaseModelReq baseModelReq);

    @POST("/video/app/appCartHot")
    Flowable<ResultMessage> cartHot(@Body BaseModelReq baseModelReq);

    @POST("/video/app/cartSize")
    Flowable<ResultMessage> cartSize(@Body BaseModelReq baseModelReq);

    /**
     * Product lists for knowledge coins and for VIP come from separate public endpoints.
     */
    @POST("/member/app/publicProduct")
    Flowable<ResultMessage> getZskPayList(@Body BaseModelReq baseModelReq);

    @POST("/member/app/publicVipProduct")
    Flowable<ResultMessage> getPayList(@Body BaseModelReq baseModelReq);


    /**
     * Returns the exchange unit the server reports, inside ResultMessage.
     */
    @POST("/member/app/publicGetExchangeMoneyUnit")
    Flowable<ResultMessage> GetExchangeMoneyUnit(@Body BaseModelReq baseModelReq);

    @POST("/order/app/appAutoSelectCoupon")
    Flowable<ResultMessage> autoSelectCoupon(@Body BaseModelReq baseModelReq);

    /**
     * Reading records use the notation path, while notes and bookmarks use the ebook path.
     */
    @POST("/ebook-server/notation/addreadinfo")
    Flowable<ResultMessage> addBookReadRecord(@Body BaseModelReq baseModelReq);
    @POST("/ebook-server/ebook/addNote")
    Flowable<ResultMessage> addNote(@Body BaseModelReq baseModelReq);
    @POST("/ebook-server/ebook/addBookSign")
    Flowable<ResultMessage> addBookMark(@Body BaseModelReq baseModelReq);

    /**
     * Order listing, refund and cancel are separate body requests under /order/app.
     */
    @POST("/order/app/orderList")
    Flowable<ResultMessage> orderList(@Body BaseModelReq baseModelReq);

    @POST("/order/app/orderRefund")
    Flowable<ResultMessage> orderRefund(@Body BaseModelReq baseModelReq);

    @POST("/order/app/orderCancel")
    Flowable<ResultMessage> orderCancel(@Body BaseModelReq baseModelReq);
}
