/*
 * Static gateway that turns each app-level request into one call on the MyApi interface and
 * returns the resulting reactive stream unchanged. Every public method except uploadImage takes a
 * BaseModelReq and gets a MyApi instance through getMyApi, which asks
 * ServiceGenerator.getHttpService() for createService(MyApi.class) again on each request. Whether
 * that returns a shared instance is up to ServiceGenerator. The class keeps no state and enforces
 * no call order, so threading, headers, caching and error mapping belong to ServiceGenerator,
 * MyApi or the subscriber. Every method returns Flowable<ResultMessage> except
 * requestChapterContent, which returns an Observable.
 */
package com.core.sxtx.zsw.wrapUtils.net;

import com.core.sxtx.zsw.bean.ResultMessage;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Has only static methods and no fields, so callers never need an instance. Each wrapper is a
 * single delegation; uploadImage is the one method that builds its own request body before
 * delegating.
 */
public class ReqNetUtils {

    /**
     * Looked up inside every wrapper rather than kept in a field, so this class holds no reference
     * to the service between calls and has nothing to initialise first.
     */
    private static MyApi getMyApi() {
        return ServiceGenerator.getHttpService().createService(MyApi.class);
    }


    private static MyApi getMyApi2() {
        return ServiceGenerator.getHttpService2().createService(MyApi.class);
    }
    /**
     * 测试接口demo  首页
     */

    public static Flowable<ResultMessage> demoApi(BaseModelReq baseModelReq) {

        // The request object goes through untouched. This wrapper neither validates nor fills
        // fields, so a null BaseModelReq reaches MyApi as it is.
        return getMyApi().demoApi(baseModelReq);
    }


    /*
     * 登录接口 LoginApi
     * */
    public static Flowable<ResultMessage> login(BaseModelReq baseModelReq) {

        // The Flowable comes straight from MyApi and nothing from the response is stored here, so
        // any token or user data returned by login must be saved by the subscriber.
        return getMyApi().login(baseModelReq);
    }


    /**
     * 发送验证码
     */
    public static Flowable<ResultMessage> getAuthCode(BaseModelReq baseModelReq) {

        // SendMessage further down forwards to a different MyApi method, so the two code-sending
        // wrappers must not be assumed to reach the same endpoint.
        return getMyApi().getAuthCode(baseModelReq);
    }


    /**
     * 修改或设置支付密码
     */

    public static Flowable<ResultMessage> setPayPwd(BaseModelReq baseModelReq) {

        // Setting a new pay password and changing an existing one share this single MyApi call, so
        // whatever tells them apart has to be carried inside baseModelReq.
        return getMyApi().setPayPwd(baseModelReq);
    }


    /**
     * 重置支付密码
     */

    public static Flowable<ResultMessage> restPayPwd(BaseModelReq baseModelReq) {

        // The spelling restPayPwd is shared with the MyApi method, so renaming either side alone
        // stops this class compiling.
        return getMyApi().restPayPwd(baseModelReq);
    }


    /*
     * 校验支付密码
     * */
    public static Flowable<ResultMessage> checkPayPwd(BaseModelReq baseModelReq) {

        // CheckPayPsw lower down calls a different MyApi method, so checking the pay password here
        // and checking the original one there are separate requests.
        return getMyApi().checkPayPwd(baseModelReq);
    }

    /************************************************************************直播课堂*********************************************************************/

    /**
     * 直播课堂视频列表
     */
    public static Flowable<ResultMessage> getStudyVideo(BaseModelReq baseModelReq) {
        // Video, ebook and live lists for the live classroom (getStudyVideo, getStudyEbook,
        // getStudyLive) are three independent requests. Paging or filter fields travel in
        // baseModelReq.
        return getMyApi().getStudyVideo(baseModelReq);
    }

    /**
     * 直播课堂电子书列表
     */
    public static Flowable<ResultMessage> getStudyEbook(BaseModelReq baseModelReq) {
        return getMyApi().getStudyEbook(baseModelReq);
    }

    /**
     * 获取电子书
     */
    public static Flowable<ResultMessage> getEbookcount(BaseModelReq baseModelReq) {
        return getMyApi().getEbookcount(baseModelReq);
    }

    /**
     * 获取验证码1次
     */

    public static Flowable<ResultMessage> SendMessage(BaseModelReq baseModelReq) {

        // Shares its purpose with getAuthCode but maps to MyApi.SendMessage, which keeps the
        // capitalised name on both sides.
        return getMyApi().SendMessage(baseModelReq);
    }

    /**
     * 直播课堂列表
     */
    public static Flowable<ResultMessage> getStudyLive(BaseModelReq baseModelReq) {
        return getMyApi().getStudyLive(baseModelReq);
    }


    /**
     * 讲师类型
     */
    public static Flowable<ResultMessage> GetTeacherType(BaseModelReq baseModelReq) {
        return getMyApi().GetTeacherType(baseModelReq);
    }

    /**
     * 直播课详情 1
     */
    public static Flowable<ResultMessage> getLiveDetail(BaseModelReq baseModelReq) {
        // Callers use getLiveDetail, while the interface method is liveDetails, so search for both
        // names when tracing this request.
        return getMyApi().liveDetails(baseModelReq);
    }

    /**
     * 直播课预约 2
     */
    public static Flowable<ResultMessage> reservationLive(BaseModelReq baseModelReq) {
        // reservationLive is backed by MyApi.liveAddAppointment; the names differ only at this
        // layer.
        return getMyApi().liveAddAppointment(baseModelReq);
    }

    /**
     * 直播课购买 10
     */
    public static Flowable<ResultMessage> buyLive(BaseModelReq baseModelReq) {
        return getMyApi().buyLive(baseModelReq);
    }

    /**
     * 直播聊天 4
     */
    public static Flowable<ResultMessage> getLiveTalk(BaseModelReq baseModelReq) {
        // getLiveTalk reads through MyApi.liveTalkMsg, while sending a chat message goes through
        // addLiveMessage. The two are not linked here.
        return getMyApi().liveTalkMsg(baseModelReq);
    }

    /**
     * 直播建议 5
     */
    public static Flowable<ResultMessage> liveSuggest(BaseModelReq baseModelReq) {
        // liveSuggest is backed by MyApi.liveComplain, so suggestions and complaints share one
        // interface method.
        return getMyApi().liveComplain(baseModelReq);
    }

    /**
     * 直播是否开始 6
     */
    public static Flowable<ResultMessage> getLiveStatus(BaseModelReq baseModelReq) {
        // Backed by MyApi.liveStatus. Repeated polling is up to the caller, since each call issues
        // one request.
        return getMyApi().liveStatus(baseModelReq);
    }

    /**
     * 发送直播聊天消息 7
     */
    public static Flowable<ResultMessage> addLiveMessage(BaseModelReq baseModelReq) {
        return getMyApi().addLiveMessage(baseModelReq);
    }

    /**
     * 直播退出 8
     */
    public static Flowable<ResultMessage> settlementLive(BaseModelReq baseModelReq) {
        // Despite its settlement-like name, this wrapper is described as leaving a live session
        // and forwards to MyApi.settlementLive.
        return getMyApi().settlementLive(baseModelReq);
    }

    /**
     * 修改直播mac及联通状态
     */
    public static Flowable<ResultMessage> liveAddMac(BaseModelReq baseModelReq) {
        return getMyApi().liveAddMac(baseModelReq);
    }

    /**
     * 获取直播播放地址
     */
    public static Flowable<ResultMessage> getLivePlayUrl(BaseModelReq baseModelReq) {
        // Play URLs are returned inside ResultMessage. This class does not cache them, so each
        // call asks again.
        return getMyApi().getLivePlayUrl(baseModelReq);
    }

    /**
     * 直播历史
     */
    public static Flowable<ResultMessage> addLiveHistory(BaseModelReq baseModelReq) {
        return getMyApi().addLiveHistory(baseModelReq);
    }

    /**
     * 首页推荐
     */
    public static Flowable<ResultMessage> demyCornnmend(BaseModelReq baseModelReq) {

        // demyCornnmend forwards to MyApi.myRecommend. Keep the odd wrapper name when searching
        // for callers.
        return getMyApi().myRecommend(baseModelReq);

    }

    /**
     * 身份验证
     */
    public static Flowable<ResultMessage> changephone(BaseModelReq baseModelReq) {


        // changephone and ChangePhone further down both call MyApi.changePhone with the request as
        // given, so they send identical requests despite their different comments.
        return getMyApi().changePhone(baseModelReq);
    }


    /******************************************************************** 添加地址 收货信息 与课程信息*********************************************************************/

    public static Flowable<ResultMessage> newAddress(BaseModelReq baseModelReq) {
        // New, updated, fetched and deleted addresses (newAddress, updateAddress, getAddress,
        // deleteAddress) each map one-to-one onto a MyApi method with the same name.
        return getMyApi().newAddress(baseModelReq);
    }

    public static Flowable<ResultMessage> updateAddress(BaseModelReq baseModelReq) {
        return getMyApi().updateAddress(baseModelReq);
    }

    public static Flowable<ResultMessage> getAddress(BaseModelReq baseModelReq) {
        return getMyApi().getAddress(baseModelReq);
    }

    /*********************************************************************会员详情********************************************************************/
    public static Flowable<ResultMessage> vipInfo(BaseModelReq baseModelReq) {
        return getMyApi().vipInfo(baseModelReq);
    }

    public static Flowable<ResultMessage> vipInfoDetal(BaseModelReq baseModelReq) {
        // vipInfoDetal keeps the same spelling on the MyApi side. Both member-info calls take only
        // baseModelReq.
        return getMyApi().vipInfoDetal(baseModelReq);
    }


    public static Flowable<ResultMessage> GetSysMsgCase(BaseModelReq baseModelReq) {
        // GetSysMsgCase maps to MyApi.GetSysMsg; the Case suffix exists only in this wrapper.
        return getMyApi().GetSysMsg(baseModelReq);
    }

    public static Flowable<ResultMessage> DeleteSysMsg(BaseModelReq baseModelReq) {
        return getMyApi().DeleteSysMsg(baseModelReq);
    }

    public static Flowable<ResultMessage> vipPayCheck(BaseModelReq baseModelReq) {
        return getMyApi().vipPayCheck(baseModelReq);
    }

    public static Flowable<ResultMessage> deleteAddress(BaseModelReq baseModelReq) {
        return getMyApi().deleteAddress(baseModelReq);
    }

    public static Flowable<ResultMessage> knowledgePayDetails(BaseModelReq baseModelReq) {
        // Payment details and recharge details for the knowledge section are separate MyApi calls
        // with matching names.
        return getMyApi().knowledgePayDetails(baseModelReq);

    }


    public static Flowable<ResultMessage> knowledgeRechargeDetails(BaseModelReq baseModelReq) {
        return getMyApi().knowledgeRechargeDetails(baseModelReq);

    }


    public static Flowable<ResultMessage> getPayList(BaseModelReq baseModelReq) {
        return getMyApi().getPayList(baseModelReq);

    }

    public static Flowable<ResultMessage> getZskPayList(BaseModelReq baseModelReq) {
        // getZskPayList and getPayList above are distinct MyApi methods; which list is returned
        // depends only on the method chosen, not on the request.
        return getMyApi().getZskPayList(baseModelReq);

    }

    public static Flowable<ResultMessage> getInvoice(BaseModelReq baseModelReq) {
        return getMyApi().getInvoice(baseModelReq);

    }

    public static Flowable<ResultMessage> makeInvoice(BaseModelReq baseModelReq) {
        // getInvoice and makeInvoice are independent calls. Nothing here passes invoice data from
        // the first to the second, so the caller supplies it in baseModelReq.
        return getMyApi().makeInvoice(baseModelReq);
    }


    public static Flowable<ResultMessage> requestIntegral(BaseModelReq baseModelReq) {
        return getMyApi().requestIntegral(baseModelReq);
    }


    public static Flowable<ResultMessage> requestIntegralDetail(BaseModelReq baseModelReq) {
        // requestIntegralDetail maps to MyApi.integralDetail, not to a method of the same name.
        return getMyApi().integralDetail(baseModelReq);
    }


    public static Flowable<ResultMessage> requestWallet(BaseModelReq baseModelReq) {
        return getMyApi().requestWallet(baseModelReq);
    }


    public static Flowable<ResultMessage> requestWalletDetail(BaseModelReq baseModelReq) {
        // The wallet summary and wallet detail wrappers each forward to the MyApi method with the
        // matching name.
        return getMyApi().requestWalletDetail(baseModelReq);
    }


    public static Flowable<ResultMessage> requestDeleteCard(BaseModelReq baseModelReq) {
        return getMyApi().requestDeleteCard(baseModelReq);
    }


    public static Flowable<ResultMessage> updateBankCard(BaseModelReq baseModelReq) {
        // Bank-card edits go through updateBankCard, while binding goes through bindCardData and
        // card lookups go through bankCardInfo.
        return getMyApi().updateBankCard(baseModelReq);
    }

    public static Flowable<ResultMessage> orderList(BaseModelReq baseModelReq) {
        return getMyApi().orderList(baseModelReq);
    }

    /**
     * 我的/优惠券列表
     */
    public static Flowable<ResultMessage> couponList(BaseModelReq baseModelReq) {
        // Listing, sending and exchanging coupons are three separate wrappers, each forwarding to
        // the same-named MyApi method.
        return getMyApi().couponList(baseModelReq);
    }


    public static Flowable<ResultMessage> sendCoupon(BaseModelReq baseModelReq) {
        return getMyApi().sendCoupon(baseModelReq);
    }


    public static Flowable<ResultMessage> exchangeCoupon(BaseModelReq baseModelReq) {
        return getMyApi().exchangeCoupon(baseModelReq);
    }

    public static Flowable<ResultMessage> teacherInteraction(BaseModelReq baseModelReq) {
        return getMyApi().teacherInteraction(baseModelReq);
    }

    public static Flowable<ResultMessage> exchangeDenomination(BaseModelReq baseModelReq) {
        return getMyApi().exchangeDenomination(baseModelReq);
    }

    public static Flowable<ResultMessage> integralExchangeCoupon(BaseModelReq baseModelReq) {
        // Exchanging points for a coupon, giving points away and withdrawing points are separate
        // requests; the amounts travel in baseModelReq.
        return getMyApi().integralExchangeCoupon(baseModelReq);
    }


    public static Flowable<ResultMessage> integralGive(BaseModelReq baseModelReq) {
        return getMyApi().integralGive(baseModelReq);
    }


    public static Flowable<ResultMessage> integralWithDraw(BaseModelReq baseModelReq) {
        return getMyApi().integralWithDraw(baseModelReq);
    }


    public static Flowable<ResultMessage> GetExchangeMoneyUnit(BaseModelReq baseModelReq) {
        // Keeps the capitalised MyApi name GetExchangeMoneyUnit unchanged.
        return getMyApi().GetExchangeMoneyUnit(baseModelReq);
    }


    public static Flowable<ResultMessage> walletWithdrawData(BaseModelReq baseModelReq) {
        // walletWithdrawData is backed by MyApi.withdrawData, whereas memberWithdrawData below
        // uses withdrawNumber, so the two withdraw wrappers reach different methods.
        return getMyApi().withdrawData(baseModelReq);
    }


    public static Flowable<ResultMessage> memberWithdrawData(BaseModelReq baseModelReq) {
        return getMyApi().withdrawNumber(baseModelReq);
    }

    //绑定银行卡
    public static Flowable<ResultMessage> bindCardData(BaseModelReq baseModelReq) {
        // Card binding data in baseModelReq is passed to MyApi.bindCardData unchanged.
        return getMyApi().bindCardData(baseModelReq);

    }

    public static Flowable<ResultMessage> ChangePhone(BaseModelReq baseModelReq) {
        // Same target and argument as changephone above. Either wrapper can be used, and they
        // yield the same request.
        return getMyApi().changePhone(baseModelReq);

    }

    /*
     *    校验原支付密码
     * */
    public static Flowable<ResultMessage> CheckPayPsw(BaseModelReq baseModelReq) {
        // Backed by MyApi.CheckPayPsw, separate from checkPayPwd, which maps to checkPayPwd.
        return getMyApi().CheckPayPsw(baseModelReq);

    }


    /*
     *   设置登录密码
     * */
    public static Flowable<ResultMessage> CheckPsw(BaseModelReq baseModelReq) {
        // Although its comment calls it setting the login password, the call goes to
        // MyApi.CheckPsw.
        return getMyApi().CheckPsw(baseModelReq);

    }


    public static Flowable<ResultMessage> ChangePhoneNotLogin(BaseModelReq baseModelReq) {
        // The not-logged-in phone change maps to MyApi.changePhoneNotLogin, unlike changephone and
        // ChangePhone, which share changePhone.
        return getMyApi().changePhoneNotLogin(baseModelReq);
    }

    /**
     * 上传图片*
     */
    public static Flowable<ResultMessage> uploadImage(File file) {
        // The whole file becomes the body labelled multipart/form-data, whatever its real type,
        // because no content type is detected here. A null file throws a NullPointerException
        // before any request exists.
        RequestBody imgBody = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file
        );

        // Wraps the body as a form part named pic and uses the file's own name as the filename, so
        // a File at /sdcard/a/photo.jpg is sent as field pic with filename photo.jpg.
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("pic",
                file.getName(), imgBody);


        // Unlike every other wrapper, this one sends a MultipartBody.Part instead of a
        // BaseModelReq, so extra form fields cannot be attached through this method.
        return getMyApi().uploadImage(imgPart);
    }

    /**
     * 修改密码
     */
    public static Flowable<ResultMessage> ChangePsw(BaseModelReq baseModelReq) {
        // ChangePsw forwards to MyApi.changePsw and RestPsw forwards to MyApi.resetPassword. The
        // wrapper names differ from the interface names in case and spelling.
        return getMyApi().changePsw(baseModelReq);

    }


    /**
     * 重置密码
     */
    public static Flowable<ResultMessage> RestPsw(BaseModelReq baseModelReq) {
        return getMyApi().resetPassword(baseModelReq);

    }

    /**
     * 获取银行卡信息
     */
    public static Flowable<ResultMessage> bankCardInfo(BaseModelReq baseModelReq) {
        // Card details are returned inside ResultMessage. Nothing is kept here for later calls.
        return getMyApi().bankCardInfo(baseModelReq);
    }

    /**
     * 需要开启推送的功能
     */
    public static Flowable<ResultMessage> PushSwitch(BaseModelReq baseModelReq) {
        // PushSwitch maps to MyApi.pushswitch, in lower case, and MessageSwitch maps to
        // messageswitch the same way.
        return getMyApi().pushswitch(baseModelReq);

    }

    public static Flowable<ResultMessage> getState(BaseModelReq baseModelReq) {
        // Forwards to MyApi.getState with the request unchanged.
        return getMyApi().getState(baseModelReq);
    }

    /*推荐直播课*/
    public static Flowable<ResultMessage> liveRecommend(BaseModelReq baseModelReq) {
        return getMyApi().liveRecommend(baseModelReq);
    }

    /*推荐直播课推荐限免视频详情*/
    public static Flowable<ResultMessage> homeRecommendInfo(BaseModelReq baseModelReq) {
        // Detail lookups for recommended live and free items go through homeRecommendInfo,
        // separate from the liveRecommend list above.
        return getMyApi().homeRecommendInfo(baseModelReq);
    }


    /*赠送课程*/
    public static Flowable<ResultMessage> largessCourse(BaseModelReq baseModelReq) {
        // Forwards to MyApi.largessCourse; the recipient and course are expected in baseModelReq.
        return getMyApi().largessCourse(baseModelReq);
    }

    /*
     * 消息通知
     * */
    public static Flowable<ResultMessage> MessageSwitch(BaseModelReq baseModelReq) {
        return getMyApi().messageswitch(baseModelReq);
    }

    /*
     *  提交建议
     * */
    public static Flowable<ResultMessage> SetSuggess(BaseModelReq baseModelReq) {
        // SetSuggess keeps the same spelling in MyApi, so both sides must change together.
        return getMyApi().SetSuggess(baseModelReq);

    }

    /*发表回答*/
    public static Flowable<ResultMessage> putAnswer(BaseModelReq baseModelReq) {
        return getMyApi().putAnswer(baseModelReq);
    }

    /*知识问答列表*/
    public static Flowable<ResultMessage> questionList(BaseModelReq baseModelReq) {
        // Listing questions and posting an answer (putAnswer) are separate requests with no link
        // kept here.
        return getMyApi().questionList(baseModelReq);
    }


    /*课程收藏列表*/
    public static Flowable<ResultMessage> courseInfo(BaseModelReq baseModelReq) {
        return getMyApi().courseInfo(baseModelReq);
    }


    /*讲师详情*/
    public static Flowable<ResultMessage> TeacherDetal(BaseModelReq baseModelReq) {
        // TeacherDetal keeps its spelling on the MyApi side.
        return getMyApi().TeacherDetal(baseModelReq);
    }


    /**
     * 赞赏
     */
    public static Flowable<ResultMessage> PayTeacher(BaseModelReq baseModelReq) {
        return getMyApi().PayTeacher(baseModelReq);

    }


    /**
     * 是否关注讲师
     */
    public static Flowable<ResultMessage> IsCareTeacher(BaseModelReq baseModelReq) {
        // IsCareTeacher only queries and CareTeacher changes the follow state. Callers that toggle
        // usually query first, and this class does not combine the two.
        return getMyApi().IsCareTeacher(baseModelReq);

    }


    /*
     *    关注讲师
     * */
    public static Flowable<ResultMessage> CareTeacher(BaseModelReq baseModelReq) {
        return getMyApi().CareTeacher(baseModelReq);

    }


    /*
     *    修改个人资料
     * */
    public static Flowable<ResultMessage> ChanUsrtinfo(BaseModelReq baseModelReq) {
        // ChanUsrtinfo forwards to MyApi.ChangeUserInfo; callers use the shortened name.
        return getMyApi().ChangeUserInfo(baseModelReq);

    }

    /*
     *     获取用户列表
     * */
    public static Flowable<ResultMessage> GetUserlist(BaseModelReq baseModelReq) {
        // GetUserlist maps to GetUserList, which differs only in case.
        return getMyApi().GetUserList(baseModelReq);

    }


    /*
     *     获取个人信息
     * */
    public static Flowable<ResultMessage> GetUserInfo(BaseModelReq baseModelReq) {
        return getMyApi().GetUserInfo(baseModelReq);

    }


    /**
     * 视屏收藏
     */
    public static Flowable<ResultMessage> courseCollect(BaseModelReq baseModelReq) {

        // Collecting a course, liking it (courseZan) and the "my" lists below each map to a
        // same-named MyApi method.
        return getMyApi().courseCollect(baseModelReq);
    }


    /*点赞
     *
     * **/
    public static Flowable<ResultMessage> courseZan(BaseModelReq baseModelReq) {

        return getMyApi().courseZan(baseModelReq);
    }


    /*我收藏的*/
    public static Flowable<ResultMessage> myAttention(BaseModelReq baseModelReq) {

        return getMyApi().myAttention(baseModelReq);
    }


    /**
     * 我 评论的
     */

    public static Flowable<ResultMessage> coursePL(BaseModelReq baseModelReq) {

        // coursePL lists the user's comments, while commentDescription and replyPL further down
        // post them.
        return getMyApi().coursePL(baseModelReq);
    }

    /**
     * 我打赏的
     */

    public static Flowable<ResultMessage> courseDY(BaseModelReq baseModelReq) {

        return getMyApi().courseDY(baseModelReq);
    }


    /**
     * 我的粉丝
     */

    public static Flowable<ResultMessage> myFans(BaseModelReq baseModelReq) {

        return getMyApi().myFans(baseModelReq);
    }


    /*
     *  课程推荐
     * */
    public static Flowable<ResultMessage> classRecommend(BaseModelReq baseModelReq) {

        // Forwards to MyApi.classRecommend, separate from liveRecommend and demyCornnmend.
        return getMyApi().classRecommend(baseModelReq);
    }


    public static Flowable<ResultMessage> liveCourseList(BaseModelReq baseModelReq) {
        return getMyApi().liveCourseList(baseModelReq);

    }

    public static Flowable<ResultMessage> getVideoBanner(BaseModelReq baseModelReq) {

        // The banner and the video list are fetched by separate requests. A screen showing both
        // issues two calls.
        return getMyApi().getVideoBanner(baseModelReq);
    }


    public static Flowable<ResultMessage> getVideoList(BaseModelReq baseModelReq) {

        return getMyApi().getVideoList(baseModelReq);
    }

    /**
     * 视屏课程评论
     */
    public static Flowable<ResultMessage> commentDescription(BaseModelReq baseModelReq) {

        return getMyApi().commentDescription(baseModelReq);
    }


    /**
     * 视屏课程回复评论
     */
    public static Flowable<ResultMessage> replyPL(BaseModelReq baseModelReq) {

        // Replies go through replyPL and top-level comments go through commentDescription, so what
        // the server treats as a reply depends on the method used.
        return getMyApi().replyPL(baseModelReq);
    }

    /**
     * 视频回复点赞
     */
    public static Flowable<ResultMessage> appPlayNum(BaseModelReq baseModelReq) {

        // Commented as liking a video reply; it forwards to MyApi.appPlayNum.
        return getMyApi().appPlayNum(baseModelReq);
    }


    /*
     *  课程栏目
     * */
    public static Flowable<ResultMessage> shopList(BaseModelReq baseModelReq) {

        return getMyApi().shopList(baseModelReq);
    }

    /*
     *  加入购物车
     * */
    public static Flowable<ResultMessage> addShopCart(BaseModelReq baseModelReq) {

        // Adding to the cart (addShopCart), removing from it (appDelCart) and counting it
        // (cartSize) are independent calls. Nothing here refreshes the count after a change.
        return getMyApi().addShopCart(baseModelReq);
    }

    /*
     *  阿里支付宝支付
     * */
    public static Flowable<ResultMessage> aliPay(BaseModelReq baseModelReq) {

        // aliPay forwards to MyApi.aliPayInfo, and what comes back is the ResultMessage from that
        // method.
        return getMyApi().aliPayInfo(baseModelReq);
    }

    public static Flowable<ResultMessage> courseAsk(BaseModelReq baseModelReq) {

        return getMyApi().courseAsk(baseModelReq);
    }

    public static Flowable<ResultMessage> cartHot(BaseModelReq baseModelReq) {

        return getMyApi().cartHot(baseModelReq);
    }

    public static Flowable<ResultMessage> requestHotWord(BaseModelReq baseModelReq) {

        // requestHotWord is backed by MyApi.hotWord.
        return getMyApi().hotWord(baseModelReq);
    }

    public static Flowable<ResultMessage> userHome(BaseModelReq baseModelReq) {
        return getMyApi().userHome(baseModelReq);
    }

    //更新观看进度
    public static Flowable<ResultMessage> updateWatchProgress(BaseModelReq baseModelReq) {
        // Each progress update is one request. How often to call it is left to the caller.
        return getMyApi().updateWatchProgress(baseModelReq);
    }

    // 微信支付
    public static Flowable<ResultMessage> weChatPay(BaseModelReq baseModelReq) {
        // The WeChat and Alipay payment calls are separate. Neither this method nor getPayResult
        // links them, so the caller carries any order identifier between them.
        return getMyApi().weChatPay(baseModelReq);
    }

    public static Flowable<ResultMessage> courseWatchStatus(BaseModelReq baseModelReq) {
        return getMyApi().courseWatchStatus(baseModelReq);
    }

    public static Flowable<ResultMessage> appDelCart(BaseModelReq baseModelReq) {
        // Forwards to MyApi.appDelCart with the items to remove carried in baseModelReq.
        return getMyApi().appDelCart(baseModelReq);
    }

    /****************************************************************结算中心*******************************************************/
    public static Flowable<ResultMessage> settlementCenter(BaseModelReq baseModelReq) {
        // settlementCenter, autoSelectCoupon, orderCoupon and commitOrder do not feed one another
        // here. The caller must move order and coupon data from each response into the next
        // request.
        return getMyApi().settlementCenter(baseModelReq);
    }

    public static Flowable<ResultMessage> autoSelectCoupon(BaseModelReq baseModelReq) {
        return getMyApi().autoSelectCoupon(baseModelReq);
    }

    /**
     * 结算中心订单优惠券
     */
    public static Flowable<ResultMessage> orderCoupon(BaseModelReq baseModelReq) {
        return getMyApi().orderCoupon(baseModelReq);
    }

    /**
     * 提交订单
     */
    public static Flowable<ResultMessage> commitOrder(BaseModelReq baseModelReq) {
        // Forwards to MyApi.commitOrder. Cancelling (orderCancel) and refunding (orderRefund) are
        // separate wrappers.
        return getMyApi().commitOrder(baseModelReq);
    }

    /**
     * 点亮资讯币
     */
    public static Flowable<ResultMessage> payCoin(BaseModelReq baseModelReq) {
        // Forwards to MyApi.payCoin with the request unchanged.
        return getMyApi().payCoin(baseModelReq);
    }

    public static Flowable<ResultMessage> courseSong(BaseModelReq baseModelReq) {
        return getMyApi().courseSong(baseModelReq);
    }


    /**
     * 订单退款
     */
    public static Flowable<ResultMessage> orderRefund(BaseModelReq baseModelReq) {
        return getMyApi().orderRefund(baseModelReq);
    }

    /**
     * 获取支付结果
     */
    public static Flowable<ResultMessage> getPayResult(BaseModelReq baseModelReq) {
        // Only reads the result. It does not retry or poll, so repeating the check means calling
        // it again.
        return getMyApi().getPayResult(baseModelReq);
    }

    /**
     * 进入视频软状态
     */
    public static Flowable<ResultMessage> appWatchDeduction(BaseModelReq baseModelReq) {
        // Forwards to MyApi.appWatchDeduction, separate from courseWatchStatus and
        // updateWatchProgress.
        return getMyApi().appWatchDeduction(baseModelReq);
    }
    /************************************************************************************电子书接口****************************************************************************************************************/
    /**
     * 获取电子书设置
     */
    public static Flowable<ResultMessage> getEbookSetting(BaseModelReq baseModelReq) {
        return getMyApi().getEbookSetting(baseModelReq);
    }

    /**
     * 保存电子书设置
     */
    public static Flowable<ResultMessage> saveBookSetting(BaseModelReq baseModelReq) {
        // getEbookSetting and saveBookSetting are independent. The settings read by the first are
        // not cached for the second.
        return getMyApi().saveBookSetting(baseModelReq);
    }

    /**
     * 电子书详情
     */
    public static Flowable<ResultMessage> getBookDetails(BaseModelReq baseModelReq) {
        return getMyApi().getBookDetails(baseModelReq);
    }

    /**
     * 增加电子书阅读记录
     */
    public static Flowable<ResultMessage> addBookReadRecord(BaseModelReq baseModelReq) {
        return getMyApi().addBookReadRecord(baseModelReq);
    }

    /**
     * 获取电子书评论
     */
    public static Flowable<ResultMessage> getBookComment(BaseModelReq baseModelReq) {
        // Reading comments and adding one (addBookComment) are separate requests.
        return getMyApi().getBookComment(baseModelReq);
    }

    /**
     * 增加电子书评论
     */
    public static Flowable<ResultMessage> addBookComment(BaseModelReq baseModelReq) {
        return getMyApi().addBookComment(baseModelReq);
    }

    /**
     * 获取电子书banner
     */
    public static Flowable<ResultMessage> getBookBanner(BaseModelReq baseModelReq) {
        return getMyApi().getBookBanner(baseModelReq);
    }

    /**
     * 获取电子书列表
     */
    public static Flowable<ResultMessage> getBookList(BaseModelReq baseModelReq) {
        return getMyApi().getBookList(baseModelReq);
    }

    /**
     * 收藏电子书
     */
    public static Flowable<ResultMessage> bookCollection(BaseModelReq baseModelReq) {
        // Collecting and cancelling a collection are two different MyApi methods, not one toggle.
        return getMyApi().bookCollection(baseModelReq);
    }

    /**
     * 取消收藏电子书
     */
    public static Flowable<ResultMessage> bookCancelCollection(BaseModelReq baseModelReq) {
        return getMyApi().bookCancelCollection(baseModelReq);
    }

    /**
     * 获取章节内容
     */
    public static Observable<ResultMessage> requestChapterContent(BaseModelReq baseModelReq) {
        // The only wrapper that returns an Observable. Combining it with the Flowable calls needs
        // a conversion such as toFlowable with a BackpressureStrategy, since Observable has no
        // backpressure.
        return getMyApi().requestChapterContent(baseModelReq);
    }

    /**
     * 获取章节列表
     */
    public static Flowable<ResultMessage> requestBookChapter(BaseModelReq baseModelReq) {
        // requestBookChapter forwards to MyApi.requestBookChapters, in the plural.
        return getMyApi().requestBookChapters(baseModelReq);
    }

    /**
     * 获取书签列表
     */
    public static Flowable<ResultMessage> BookMarksCase(BaseModelReq baseModelReq) {
        return getMyApi().BookMarksCase(baseModelReq);
    }

    /**
     * 获取书签删除
     */
    public static Flowable<ResultMessage> BookMarkDelete(BaseModelReq baseModelReq) {
        // BookMarkDelete maps to MyApi.BookMarksDelete, and listing bookmarks uses BookMarksCase.
        return getMyApi().BookMarksDelete(baseModelReq);
    }

    /**
     * 获取批注列表
     */
    public static Flowable<ResultMessage> BookAnnotation(BaseModelReq baseModelReq) {
        return getMyApi().BookAnnotation(baseModelReq);
    }

    /**
     * 电子书批注打赏
     */
    public static Flowable<ResultMessage> buyBookAnnotation(BaseModelReq baseModelReq) {
        return getMyApi().buyBookAnnotation(baseModelReq);
    }

    /**
     * 获取是否批注打赏
     */
    public static Flowable<ResultMessage> buyBookAllAnnotation(BaseModelReq baseModelReq) {
        // buyBookAnnotation pays for an annotation, while this call asks about annotation payment
        // status through buyBookAllAnnotation. The names differ only by All.
        return getMyApi().buyBookAllAnnotation(baseModelReq);
    }

    /**
     * 获取笔记列表
     */
    public static Flowable<ResultMessage> BookNoteList(BaseModelReq baseModelReq) {
        return getMyApi().BookNoteList(baseModelReq);
    }

    /**
     * 删除笔记列表
     */
    public static Flowable<ResultMessage> BookDeleteNote(BaseModelReq baseModelReq) {
        // Deleting notes and listing them (BookNoteList) map to separate MyApi methods, and adding
        // goes through addNote.
        return getMyApi().BookDeleteNote(baseModelReq);
    }

    /*
     *  取消订单
     */
    public static Flowable<ResultMessage> orderCancel(BaseModelReq baseModelReq) {
        return getMyApi().orderCancel(baseModelReq);

    }

    /*
     *  获取购物车数量
     */
    public static Flowable<ResultMessage> cartSize(BaseModelReq baseModelReq) {
        return getMyApi().cartSize(baseModelReq);

    }

    /*
     *   获取未读消息
     */
    public static Flowable<ResultMessage> queryNotReadMessage(BaseModelReq baseModelReq) {
        return getMyApi().queryNotReadMessage(baseModelReq);

    }

    /*
     *   根据id获取个人信息
     */
    public static Flowable<ResultMessage> selectUserInfoByUidNoToken(BaseModelReq baseModelReq) {
        // Forwards to MyApi.selectUserInfoByUidNoToken; the user id is carried in baseModelReq.
        return getMyApi().selectUserInfoByUidNoToken(baseModelReq);

    }

    /*
     *   添加书签
     */
    public static Flowable<ResultMessage> addBookMark(BaseModelReq baseModelReq) {
        return getMyApi().addBookMark(baseModelReq);

    }

    /*
     *   添加笔记
     */
    public static Flowable<ResultMessage> addNote(BaseModelReq baseModelReq) {
        return getMyApi().addNote(baseModelReq);

    }

    /*
     *   获取批注
     */
    public static Flowable<ResultMessage> getAnnotationList(BaseModelReq baseModelReq) {
        // getAnnotationList and BookAnnotation above forward to different MyApi methods.
        return getMyApi().getAnnotationList(baseModelReq);

    }
    /*
     *  电子书购买
     */
    public static Flowable<ResultMessage> bookBuy(BaseModelReq baseModelReq) {
        // Buying an ebook goes through MyApi.bookBuy, separate from the course order flow through
        // commitOrder.
        return getMyApi().bookBuy(baseModelReq);

    }

}
