/*
 * Builds the request objects the app sends to its server, one static builder per call. Most
 * builders start from getBaseModelReq, which copies the current login token from MyApplication
 * into a new BaseModelReq. They then fill a new map with the call's named fields and assign it to
 * data. Many then set reqSn from encryptSign, and each such call comes after data is assigned, so
 * encryptSign receives the finished request. Builders that skip encryptSign leave reqSn at
 * whatever BaseModelReq starts with. The class holds no mutable state; it reads the token, phone
 * and user info from MyApplication each time a builder runs.
 */
package com.core.sxtx.zsw.wrapUtils.net;

import android.text.TextUtils;
import android.util.Log;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.wrapUtils.MyHashMap;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Static builders only, with no instance state. Every call creates a new request and map, so a
 * caller may change the returned object without affecting any other request.
 */
public class ReqParmUtils
{
	/**
	 * Used only by postPagePrams and getInvoiceList. Methods that take their own pageSize
	 * parameter hide this field, so the caller's value is what they send, and several other
	 * methods write a literal size such as 5, 8 or 10 instead.
	 */
	private static final int pageSize = 10;


	/**
	 * The token is read from MyApplication when the request is built, not when it is sent, so a
	 * request built before the token changes carries the earlier value.
	 */
	public static BaseModelReq getBaseModelReq()
	{
		BaseModelReq m = new BaseModelReq();
		m.token = MyApplication.getToken();
		return m;
	}





	/**
	 * 封装请求参数 一般用于无参数的 GET请求 带有 pageNum 的可以单独写方法
	 */
	public static BaseModelReq emptyParm() {
		// Sets no data map, so the request holds only the token field and reqSn.
		BaseModelReq baseModelReq1 = getBaseModelReq();
		baseModelReq1.reqSn = encryptSign(baseModelReq1);
		return baseModelReq1;
	}

	/**
	 * 封装分页请求参数
	 *
	 * @param pageNum 页码
	 */
	public static BaseModelReq postPagePrams(int pageNum) {
		// Example: postPagePrams(3) produces data {pageSize: 10, pageNum: 3}, with the size taken
		// from the class constant.
		BaseModelReq baseModelReq = getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("pageSize",pageSize);
		params.put("pageNum",pageNum);
		baseModelReq.data = params;
		// Signing happens after data is assigned so that encryptSign is given the request with its
		// parameters already in place.
		baseModelReq.reqSn = encryptSign(baseModelReq);

		return baseModelReq;
	}

	/**
	 * The user name and password go into data exactly as passed in, and the request is then signed
	 * like the others.
	 */
	public static BaseModelReq getDemoModel(String userName, String password) {
		BaseModelReq baseModelReq = getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("userName", userName);
		params.put("password", password);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}


	// 签名目前未启用，始终为空
	private static String encryptSign(BaseModelReq baseModelReq)
	{
		String sn = "";
		return sn;
	}
	/**
	 * Creates the request with new BaseModelReq() instead of getBaseModelReq, so no token is
	 * copied from MyApplication; only the login fields in data and reqSn are set.
	 */
	public static BaseModelReq login(String phone,String password,String authCode,String type,String device) {
		BaseModelReq baseModelReq = new BaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("phone", phone);
		params.put("password", password);
		params.put("authCode", authCode);
		params.put("type", type);
		params.put("device", device);

		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);

		return baseModelReq;
	}

	/**
	 * No reqSn is assigned here, unlike the login and password builders around it.
	 */
	public static BaseModelReq authCodeParams(String phone,String type){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("phone", phone);
		params.put("type", type);
		baseModelReq.data = params;
		return baseModelReq;
	}

	/**
	 * Sends both the current and the new payment password under separate keys, and signs the
	 * request.
	 */
	public static BaseModelReq setPayPwd(String password,String newPassword){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("password", password);
		params.put("newPassword", newPassword);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	/**
	 * Sends a single password field, with no reqSn.
	 */
	public static BaseModelReq restPayPwd(String password) {
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("password", password);
		baseModelReq.data = params;
		return baseModelReq;
	}

	public static BaseModelReq CheckPwd(String oldPassword) {

		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("oldPassword", oldPassword);
		// The phone comes from MyApplication.getUserPhone() rather than from an argument, so the
		// stored user must be set before this builder runs.
		params.put("phone", MyApplication.getUserPhone());
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);

		return baseModelReq;
	}

	public static BaseModelReq CheckPayPsw(String phone, String code) {
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("phone",phone);
		params.put("code", code);
		// The token is also written inside data, in addition to the top-level token field that
		// getBaseModelReq already filled.
		params.put("token", MyApplication.getToken());
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	public static BaseModelReq getLiveDetail(String lid,String infoId,String mac) {
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		// Integer.parseInt throws NumberFormatException for a null, empty or non-numeric lid, so
		// callers must pass digits. infoId is guarded, so an empty infoId is simply left out: lid
		// "12", infoId "" gives data {lid: 12, mac}.
		params.put("lid", Integer.parseInt(lid));
		if(!TextUtils.isEmpty(infoId))
			params.put("infoId", Integer.parseInt(infoId));
		params.put("mac", mac);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	/**
	 * lid is parsed to an int, so a non-numeric string throws before any request exists.
	 */
	public static BaseModelReq reservationLive(String lid) {
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("lid", Integer.parseInt(lid));
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	/**
	 * The payment password travels next to the parsed lid in the same data map.
	 */
	public static BaseModelReq buyLive(String lid,String payPwd) {
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("lid", Integer.parseInt(lid));
		params.put("payPwd", payPwd);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	/**
	 * Both lid and infoId are parsed without an empty check here, so unlike getLiveDetail an empty
	 * infoId throws. The page size is a literal 10.
	 */
	public static BaseModelReq getLiveTalk(int type,int page,String lid,String infoId) {
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("type", type);
		params.put("page", page);
		params.put("pageSize", 10);
		params.put("lid", Integer.parseInt(lid));
		params.put("infoId", Integer.parseInt(infoId));
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	public static BaseModelReq addLiveMessage(String lid,String infoId,int type,String content) {
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("lid", Integer.parseInt(lid));
		params.put("infoId", Integer.parseInt(infoId));
		params.put("type", type);
		// page is always 1 for a new message, whatever page the caller is showing.
		params.put("page", 1);
		params.put("content", content);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	public static BaseModelReq liveSuggest(String lid,String infoId,String content) {
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("lid", Integer.parseInt(lid));
		// Same guard as getLiveDetail: infoId is only parsed and added when it is non-empty.
		if(!TextUtils.isEmpty(infoId)){
			params.put("infoId", Integer.parseInt(infoId));
		}
		params.put("content", content);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	public static BaseModelReq getLivePlayUrl(String lid) {
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("lid", Integer.parseInt(lid));
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	public static BaseModelReq getLiveData(String lid,String infoId) {
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		// Empty strings become 0 here instead of being dropped: lid "", infoId "7" gives {lid: 0,
		// infoId: 7}. A non-empty, non-numeric string still throws. No reqSn is set.
		params.put("lid",TextUtils.isEmpty(lid)?0:Integer.parseInt(lid));
		params.put("infoId", !TextUtils.isEmpty(infoId)?Integer.parseInt(infoId):0);
		baseModelReq.data = params;
		return baseModelReq;
	}

	public static BaseModelReq settlementLive(String lid,long liveTime) {
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("lid", Integer.parseInt(lid));
		// liveTime is a long, so it is boxed as a Long in the map rather than an Integer.
		params.put("liveTime", liveTime);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	public static BaseModelReq liveAddMac(String lid,long lookTm,String mac) {
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("lid", Integer.parseInt(lid));
		// lookTm is a long and is stored without conversion, next to the parsed lid and the mac
		// string.
		params.put("lookTm", lookTm);
		params.put("mac", mac);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}
    /**
     * Same three phone fields as changePhoneNotLogin, but this one is signed.
     */
    public static BaseModelReq ChangePhone(String oldPhone, String newPhone,String authCode){
        BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("oldPhone", oldPhone);
		params.put("newPhone", newPhone);
		params.put("authCode", authCode);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}
	/**
	 * Carries the token from getBaseModelReq despite its name, and assigns no reqSn.
	 */
	public static BaseModelReq changePhoneNotLogin(String oldPhone, String newPhone,String authCode){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("oldPhone", oldPhone);
		params.put("newPhone", newPhone);
		params.put("authCode", authCode);
		baseModelReq.data = params;
		return baseModelReq;
	}

	public static BaseModelReq changePhoneUploadInfo(String oldPhone, String newPhone, String authCode,String faceimg,String reverseimg,String orderNumber){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("oldPhone", oldPhone);
		params.put("newPhone", newPhone);
		params.put("authCode", authCode);
		params.put("faceimg", faceimg);
		params.put("reverseimg", reverseimg);
		params.put("orderNumber", orderNumber);
		// type is the string "2", not an int, so it serializes as a quoted value.
		params.put("type", "2");
		baseModelReq.data = params;
		return baseModelReq;
	}


	/**
	 * The only builder that does not return a BaseModelReq: it returns a map of okhttp RequestBody
	 * parts keyed by field name, holding one part named type whose body is the given string.
	 */
	public static Map<String, RequestBody> uploadImage(String type) {
		Map<String, RequestBody> params = new MyHashMap<>();
		params.put("type", RequestBody.create(MediaType.parse("form-data"), type));
		return params;
	}



	/**
	 * Sends the phone with the old and new passwords, and assigns no reqSn.
	 */
	public static BaseModelReq ChangePsw(String phone, String oldPassword, String newPassword )
	{
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("phone", phone);
		params.put("newPassword", newPassword);
		params.put("oldPassword", oldPassword);
		baseModelReq.data = params;
		return baseModelReq;
	}
	/**
	 * Resets the password with phone, auth code and new password; unsigned.
	 */
	public static BaseModelReq RestPsw(String phone, String authCode, String password )
	{
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("phone", phone);
		params.put("password", password);
		params.put("authCode", authCode);
		baseModelReq.data = params;
		return baseModelReq;
	}

	//我学习 视频
	public static BaseModelReq getStudyVideo(int selectType,int pageNum,int pageSize){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("selectType", selectType);
		params.put("pageNum", pageNum);
		params.put("pageSize", pageSize);
		baseModelReq.data = params;
		Log.e("我学习 视频",new Gson().toJson(baseModelReq.data));
		return baseModelReq;	}
	//我学习 电子书
	public static BaseModelReq getStudyEbook(int userBookType,int pageNum,int pageSize){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("userBookType", userBookType);
		params.put("pageNum", pageNum);
		params.put("pageSize", pageSize);
		baseModelReq.data = params;
		Log.e("我学习 视频",new Gson().toJson(baseModelReq.data));
		return baseModelReq;	}

	//私信 发送消息
	public static BaseModelReq SendMessage(int receiveId, String message,int msgType){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("message", message);//消息内容
		params.put("receiveId", receiveId);//接收人ID
		params.put("msgType", msgType);//消息类型
		baseModelReq.data = params;
		Log.e("私信 发送消息",new Gson().toJson(baseModelReq.data));
		return baseModelReq;	}
	//讲师分类
	public static BaseModelReq GetTeacherType(int pageSize, int pageNum,int teacherId,int type){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("type",type);
		params.put("pageNum", pageNum);
		params.put("pageSize", pageSize);
		params.put("teacherId",teacherId);
		baseModelReq.data = params;
		Log.e("讲师详情分类",new Gson().toJson(baseModelReq.data));
		return baseModelReq;	}

	//我学习 已赠送
	public static BaseModelReq lagessCourse(String tel){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("tel",tel);
		baseModelReq.data = params;
		Log.e("我学习 视频 已购买  赠送",new Gson().toJson(baseModelReq.data));
		return baseModelReq;	}
	//我学习 直播课程
	public static BaseModelReq getStudyLive(int selectType,int pageNum,int pageSize){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("selectType", selectType);
		params.put("pageNum", pageNum);
		params.put("pageSize", pageSize);
		baseModelReq.data = params;
		Log.e("我学习 直播",new Gson().toJson(baseModelReq.data));
		return baseModelReq;	}
	//收货地址
	public static BaseModelReq newAddress(int id,String name,String tel,String province,
	                                      String city,String area,String address,String provinceCode,
	                                      String cityCode, String areaCode,int isdefault){

		// All address fields are put even when null or empty; only id is conditional.
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("name",name);
		params.put("tel",tel);
		params.put("province",province);
		params.put("city",city);
		params.put("area",area);
		params.put("address",address);
		params.put("provinceCode",provinceCode);
		params.put("cityCode",cityCode);
		params.put("areaCode",areaCode);
		params.put("isdefault",isdefault);

		if(id!=0){//新增时 id为0
			params.put("id",id);
		}

		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	public static BaseModelReq deleteAddress(int id){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		// The id is sent as a string, for example 5 becomes "5", while the other address and id
		// fields in this class go in as ints.
		params.put("id", String.valueOf(id));
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	public static BaseModelReq getInvoiceList(int billing,int pageNum){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		// Uses the class-level pageSize of 10 rather than a caller value.
		params.put("billing", billing);
		params.put("pageSize", pageSize);
		params.put("pageNum", pageNum);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	public static BaseModelReq makeInvoice(int coinPayId,int isperson,String title,String companycode,String remark){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("coinPayId", coinPayId);
		// iseinvoice is always 1 for invoices built here.
		params.put("iseinvoice", 1);
		params.put("isperson",isperson); // 1 个人 其他为公司
		// Only one of the two keys is ever present: isperson 1 puts the name under title, and any
		// other value, such as 0, puts it under companyname.
		if(isperson == 1)
			params.put("title",title);
		else
			params.put("companyname",title);

		params.put("companycode", companycode);
		params.put("remark", remark);//备注
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	/**
	 * Signed, and logs the data map at error level on each call.
	 */
	public static BaseModelReq getMyConnmend(int pageNum,int pageSize){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("pageNum",pageNum);
		params.put("pageSize",pageSize);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		Log.e("我的推荐入参",new Gson().toJson(baseModelReq.data));
		return baseModelReq;
	}
	/**
	 * Token only: no data and no reqSn. integralGive, bindCard, bankCardInfo and liveRecommend
	 * build the same shape.
	 */
	public static BaseModelReq getWalletInfo(){
		BaseModelReq baseModelReq =getBaseModelReq();
		return baseModelReq;
	}

	/**
	 * Page number and size both come from the caller; unsigned.
	 */
	public static BaseModelReq getWalletDatil(int pageNum,int pageSize){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("pageNum",pageNum);
		params.put("pageSize",pageSize);
		baseModelReq.data = params;
		return baseModelReq;
	}
	/**
	 * The argument pagecSize is written under the key pageSize, and the map is logged through
	 * MyApplication's shared Gson.
	 */
	public static BaseModelReq vipInfoDetal(int pageNum,int pagecSize){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("pageNum",pageNum);
		params.put("pageSize",pagecSize);
		baseModelReq.data = params;
		Log.e("会员明细入参",MyApplication.getGson().toJson(baseModelReq.data));
		return baseModelReq;
	}
	/**
	 * The message id stays a String here, unlike the int ids used by most other delete builders.
	 */
	public static BaseModelReq DeleteMsg(String id){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("id",id);
		baseModelReq.data = params;
		Log.e("删除系统消息入参",MyApplication.getGson().toJson(baseModelReq.data));
		return baseModelReq;
	}
	/**
	 * Pairs the payment password with the membership id; unsigned.
	 */
	public static BaseModelReq vipPayCheck(String payPwd,int vipId){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("payPwd",payPwd);
		params.put("vipId",vipId);
		baseModelReq.data = params;
		return baseModelReq;
	}
	/**
	 * orderstate filters the listed orders and is sent as an int beside the paging fields.
	 */
	public static BaseModelReq orderList(int pageNum,int pageSize,int orderstate){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("pageNum",pageNum);
		params.put("pageSize",pageSize);
		params.put("orderstate",orderstate);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	public static BaseModelReq couponList(int type){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("type",type);
		baseModelReq.data = params;
		return baseModelReq;
	}
	/**
	 * The int array is placed in data as is, and the token is read from MyApplication a second
	 * time after getBaseModelReq has already set it.
	 */
	public static BaseModelReq sendCoupon(int[] ids, String phone){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("ids",ids);
		params.put("phone",phone);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		baseModelReq.token = MyApplication.getToken();
		return baseModelReq;
	}

	public static BaseModelReq couponCodeExchange(String couponCode){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("couponCode",couponCode);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		baseModelReq.token = MyApplication.getToken();
		return baseModelReq;
	}

	public static BaseModelReq teacherInteraction(int pageNum,int type){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("pageNum",pageNum);
		// The page size here is fixed at 5.
		params.put("pageSize",5);
		params.put("type",type);

		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	/**
	 * The four fields are put in the order listed in the comment above them; signed.
	 */
	public static BaseModelReq putAnswer(int id,int askType,String content,int replyDuration){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		//id, content, askType, replyDuration
		params.put("id",id);
		params.put("content",content);
		params.put("askType",askType);
		params.put("replyDuration",replyDuration);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}


	public static BaseModelReq questionList(int pageNum){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("pageNum",pageNum);
		// A literal 10 rather than the class constant, which has the same value.
		params.put("pageSize",10);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	public static BaseModelReq IntegralExchangeCoupon(int couponId, int num){
		BaseModelReq baseModelReq =getBaseModelReq();
		// Uses a raw HashMap instead of MyHashMap, so BaseModelReq.data accepts either map type.
		HashMap params = new HashMap<>();
		params.put("couponId",couponId);
		params.put("num",num);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		baseModelReq.token = MyApplication.getToken();
		return baseModelReq;
	}
	public static BaseModelReq integralGive(){
		BaseModelReq baseModelReq =getBaseModelReq();
		return baseModelReq;
	}
	public static BaseModelReq getintegralWithDraw(String value){
		BaseModelReq baseModelReq =getBaseModelReq();
		HashMap params = new HashMap<>();
		// type is the string "0" and value is passed through as a string, with no numeric parsing.
		params.put("type","0");
		params.put("value",value);
		baseModelReq.data = params;
		return baseModelReq;
	}
	public static BaseModelReq bindCard(){
		BaseModelReq baseModelReq =getBaseModelReq();
		return baseModelReq;
	}
	public static BaseModelReq withdrawData(String withdrawalsmoney){
		BaseModelReq baseModelReq =getBaseModelReq();
		HashMap params = new HashMap<>();
		// The amount is a caller string placed without conversion.
		params.put("withdrawalsmoney",withdrawalsmoney);
		baseModelReq.data = params;
		return baseModelReq;
	}
	public static BaseModelReq bankCardInfo(){
		BaseModelReq baseModelReq =getBaseModelReq();
		return baseModelReq;
	}

	/**
	 * Both ids are ints in a raw HashMap, and the request is unsigned.
	 */
	public static BaseModelReq deleteCard(int id,int userid){
		BaseModelReq baseModelReq =getBaseModelReq();
		HashMap params = new HashMap();
		params.put("id",id);
		params.put("userid",userid);
		baseModelReq.data = params;
		return baseModelReq;
	}
	/**
	 * A single int flag under gz, signed and logged.
	 */
	public static BaseModelReq PushSwitch(int gz ){
		BaseModelReq baseModelReq = getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("gz", gz);//推送开关
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		Log.e("推送设置开关入参",MyApplication.getGson().toJson(baseModelReq.data));
		return baseModelReq;
	}
	/**
	 * A single int flag under sx, signed and logged.
	 */
	public static BaseModelReq MessageSwitch(int sx ){
		BaseModelReq baseModelReq = getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("sx", sx);//私信开关
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		Log.e("私信设置开关入参",MyApplication.getGson().toJson(baseModelReq.data));
		return baseModelReq;
	}
	/**
	 * Sends the feedback text as content, signed and logged.
	 */
	public static BaseModelReq setSuggess(String content){
		BaseModelReq baseModelReq = getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("content", content);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		Log.e("建议反馈入参",MyApplication.getGson().toJson(baseModelReq.data));
		return baseModelReq;
	}

	/**
	 * Single teacherId field, signed and logged.
	 */
	public static BaseModelReq TeacherDetal(int teacherId){
		BaseModelReq baseModelReq = getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("teacherId", teacherId);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		Log.e("讲师详情入参",MyApplication.getGson().toJson(baseModelReq.data));
		return baseModelReq;
	}

	/**
	 * Sets token again from MyApplication after getBaseModelReq, with no data.
	 */
	public static BaseModelReq GetUserInfo(){
		BaseModelReq baseModelReq = getBaseModelReq();
		baseModelReq.token = MyApplication.getToken();
		return baseModelReq;
	}

	/**
	 * reward is an int sent beside teacherId; signed and logged.
	 */
	public static BaseModelReq PayTeacher(int teacherId,int reward){
		BaseModelReq baseModelReq = getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("teacherId", teacherId);
		params.put("reward",reward);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		Log.e("打赏讲师入参",MyApplication.getGson().toJson(baseModelReq.data));
		return baseModelReq;
	}
	/**
	 * Same one-field map as TeacherDetal, logged under its own tag.
	 */
	public static BaseModelReq IsCareTeacher(int teacherId){
		BaseModelReq baseModelReq = getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("teacherId", teacherId);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		Log.e("是否关注讲师入参",MyApplication.getGson().toJson(baseModelReq.data));
		return baseModelReq;
	}

	/**
	 * Built with new BaseModelReq(), so no token is set, and it logs the whole request rather than
	 * only data.
	 */
	public static BaseModelReq GetUserList(){
		BaseModelReq baseModelReq = new BaseModelReq();
		Log.e("获取行业职业职称列表入参",MyApplication.getGson().toJson(baseModelReq));
		return baseModelReq;
	}

	/**
	 * The field name comes from the caller. For example ChangUserInfo("city", "X") sends {city:
	 * "X"}: exactly one entry, and the value is always a string.
	 */
	public static BaseModelReq ChangUserInfo(String key,String value){
		BaseModelReq baseModelReq = getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put(key, value);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		Log.e("修改个人信息入参",MyApplication.getGson().toJson(baseModelReq.data));
		return baseModelReq;
	}
	public static BaseModelReq liveRecommend(){
		BaseModelReq baseModelReq = getBaseModelReq();
		return baseModelReq;
	}

	/**
	 * The page size here is 8; this overload has no keyword field.
	 */
	public static BaseModelReq homeRecommendInfo(int pageNum,int types)
	{
		BaseModelReq baseModelReq = getBaseModelReq();
		HashMap params = new HashMap();
		params.put("pageNum", pageNum);
		params.put("pageSize", 8);
		params.put("type", types);
		baseModelReq.data = params;
		return baseModelReq;
	}
	/**
	 * The caller's keyWord is sent under the lowercase key keyword.
	 */
	public static BaseModelReq homeRecommendInfo(int pageNum,int types,String keyWord)
	{
		BaseModelReq baseModelReq = getBaseModelReq();
		HashMap params = new HashMap();
		params.put("pageNum", pageNum);
		params.put("pageSize", 8);
		params.put("type", types);
		params.put("keyword",keyWord);
		baseModelReq.data = params;
		return baseModelReq;
	}
	/**
	 * This overload adds putaway 1 and has no ordering field.
	 */
	public static BaseModelReq liveCourseList(int pageNum,int types)
	{
		BaseModelReq baseModelReq = getBaseModelReq();
		HashMap params = new HashMap();
		params.put("pageNum", pageNum);
		params.put("pageSize", 10);
		params.put("type", types);
		params.put("putaway",1);//上架
		baseModelReq.data = params;
		return baseModelReq;
	}
	/**
	 * This overload sends orderbyType and does not add putaway.
	 */
	public static BaseModelReq liveCourseList(int pageNum,int types,int orderbyType)
	{
		BaseModelReq baseModelReq = getBaseModelReq();
		HashMap params = new HashMap();
		params.put("pageNum", pageNum);
		params.put("pageSize", 10);
		params.put("type", types);
		params.put("orderbyType",orderbyType);
		baseModelReq.data = params;
		return baseModelReq;
	}

	public static BaseModelReq courseInfo(int courseId){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("courseId",courseId);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	/**
	 * Always asks for the first page with 4 items for the given id.
	 */
	public static BaseModelReq classRecommend(int id){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("id",id);
		params.put("pageNum",1);
		params.put("pageSize",4);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}
	/**
	 * Paging uses a literal size of 10 with the caller's page.
	 */
	public static BaseModelReq coursePL(int classid,int pageNum){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("classid",classid);
		params.put("pageSize",10);
		params.put("pageNum",pageNum);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}
	/**
	 * Paging only, fixed at 10 per page, signed.
	 */
	public static BaseModelReq fansAttention(int pageNum){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("pageNum",pageNum);
		params.put("pageSize",10);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	/**
	 * Single id field, signed.
	 */
	public static BaseModelReq commentDescription(int id){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("id",id);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	/**
	 * The parent argument is sent under the key parentName, and every argument is put even when
	 * zero or empty.
	 */
	public static BaseModelReq replyPl(int classid,int mainid,int parentid,String parent,int type,
	                                   int duration,String content){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		//classid, mainid, parentid, parentName, type, duration, content
		params.put("classid",classid);
		params.put("mainid",mainid);
		params.put("parentid",parentid);
		params.put("parentName",parent);
		params.put("type",type);
		params.put("duration",duration);
		params.put("content",content);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	/**
	 * APP播放次数
	 * @param courseId
	 * @param coursewareId 为0时不传
	 */
	public static BaseModelReq appPlayNum(int courseId, int coursewareId){
		// Example: appPlayNum(12, 0) sends only {courseId: 12}, while appPlayNum(12, 3) sends both
		// keys.
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("courseId",courseId);
		if(coursewareId!=0)
			params.put("coursewareId",coursewareId);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	/**
	 * 加入购物车
	 * @param goodsId  商品id
	 * @param goodsType   商品类型
	 */
	public static BaseModelReq addShopCart(int goodsId,int goodsType)
	{
		// Both ids are ints supplied by the caller; signed.
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("goodsId",goodsId);
		params.put("goodsType",goodsType);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	public static BaseModelReq aliPayPram(int coinId){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("coinId",coinId);
		// source is always the string android for this payment request.
		params.put("source","android");
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	public static BaseModelReq courseAsk(int classid,String classname,String askcontent,
	                                      int usejf,int type){
		// usejf and type are ints passed through as given, next to the course name and question
		// text.
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("classid",classid);
		params.put("classname",classname);
		params.put("askcontent",askcontent);
		params.put("usejf",usejf);
		params.put("type",type);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}
	/**
	 * The page size here is fixed at 5.
	 */
	public static BaseModelReq hotCartList(int pageNum){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("pageNum",pageNum);
		params.put("pageSize",5);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}
	/**
	 * All four values are ints sent as given; no range check is made here.
	 */
	public static BaseModelReq updateWatchProgress(int courseId,int coursewareId,int progress,int actualTime){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("courseId",courseId);
		params.put("coursewareId",coursewareId);
		params.put("progress",progress);
		params.put("actualTime",actualTime);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}


	/**
	 * The ids argument is sent under the key cartId, while commitOrder sends cart ids under
	 * cartIds. Each list is placed in data without conversion.
	 */
	public static BaseModelReq delCart(List<Integer> courseIds, List<Integer> bookIds, List<String> ids){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("courseIds",courseIds);
		params.put("cartId",ids);
		params.put("bookIds",bookIds);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	/**
	 * Builds the same data as settlementCouponList; the two differ only in which call they are
	 * used for.
	 */
	public static BaseModelReq settlementCenter(ArrayList<Integer> courseIds,ArrayList<Integer> bookIds){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("courseIds",courseIds);
		params.put("bookIds",bookIds);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}
	/**
	 * Identical map to settlementCenter: the course and book id lists.
	 */
	public static BaseModelReq settlementCouponList(ArrayList<Integer> courseIds,ArrayList<Integer> bookIds){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("courseIds",courseIds);
		params.put("bookIds",bookIds);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}
	public static BaseModelReq commitOrder(ArrayList<Integer> courseIds,ArrayList<Integer> bookIds,
	                                       ArrayList<String> cartIds,int couponDetailId,int useCoupon,
	                                       String phone){
		// Collects the two id lists, the cart id list, the coupon choice and the phone into one
		// signed map.
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("courseIds",courseIds);
		params.put("bookIds",bookIds);
		params.put("couponDetailId",couponDetailId);
		params.put("useCoupon",useCoupon);
		params.put("phone",phone);
		params.put("cartIds",cartIds);

		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}



	/**
	 * Sends the recipient phone under tel with the item id; signed.
	 */
	public static BaseModelReq courseSong(String tel,int id) {
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("tel",tel);
		params.put("id",id);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	/**
	 *
	 * @param orderNumber  订单号
	 * @param payPwd 支付密码
	 */
	public static BaseModelReq payCoin(String  orderNumber,String payPwd) {
		// Order number and payment password go in as strings; signed.
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("orderNumber",orderNumber);
		params.put("payPwd",payPwd);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	/**
	 * Single int orderid; signed.
	 */
	public static BaseModelReq orderRefund(int orderid) {
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("orderid",orderid);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}
	/**
	 * Single orderNumber string; signed.
	 */
	public static BaseModelReq rechargeResult(String orderNumber){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		//orderNumber
		params.put("orderNumber",orderNumber);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	/**
	 *APP视频观看扣费
	 * @param courseId 课程id
	 * @param coursewareId 课件id
	 * @param progress 观看进度
	 */
	public static BaseModelReq appWatchDeduction(int courseId,int coursewareId, int progress){
		// All three fields are required ints here; unlike appPlayNum, coursewareId is sent even
		// when 0.
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("courseId",courseId);
		params.put("coursewareId",coursewareId);
		params.put("progress",progress);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}
	/**
	 * None of the e-book builders from here through getEbookcount assign reqSn.
	 */
	public static BaseModelReq getBookDetails(String bookCode){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("bookCode",bookCode);
		baseModelReq.data = params;
		return baseModelReq;
	}

	public static BaseModelReq addBookReadRecord(String userId, String bookCode){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		// userId arrives as a string and is parsed, so a non-numeric value throws
		// NumberFormatException.
		params.put("userId",Integer.parseInt(userId));
		params.put("bookCode",bookCode);
		baseModelReq.data = params;
		return baseModelReq;
	}

	public static BaseModelReq getBookComment(String bookCode, int pageIndex,int pageSize){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("bookCode",bookCode);
		// The book builders page with the key pageIndex rather than pageNum.
		params.put("pageIndex",pageIndex);
		params.put("pageSize",pageSize);
		baseModelReq.data = params;
		return baseModelReq;
	}
	public static BaseModelReq addBookComment(String bookCode, int userId, String userName, String content) {
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap data = new MyHashMap();
		data.put("bookCode", bookCode);
		data.put("userId", userId);
		data.put("userName", userName);
		data.put("content", content);
		// level is always 1 for comments built here.
		data.put("level", 1);
		baseModelReq.data = data;
		return baseModelReq;
	}
	/**
	 * Paging again uses pageIndex, with the size taken from the caller.
	 */
	public static BaseModelReq getBookList(int type,int pageIndex,int pageSize){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("type",type);
		params.put("pageIndex",pageIndex);
		params.put("pageSize",pageSize);
		baseModelReq.data = params;
		return baseModelReq;
	}

	/**
	 * Sends both the numeric id and the code for the same book.
	 */
	public static BaseModelReq bookCollection(int  bookId,String bookCode){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("bookId",bookId);
		params.put("bookCode",bookCode);
		baseModelReq.data = params;
		return baseModelReq;
	}

	public static BaseModelReq requestChapterContent(String bookCode,int pageIndex,int chapterId){
		//章节内容
		BaseModelReq baseModelReq =getBaseModelReq();
		// Sends the page index and the chapter id together with the book code.
		MyHashMap params = new MyHashMap();
		params.put("bookCode",bookCode);
		params.put("pageIndex",pageIndex);
		params.put("chapterId",chapterId);
		baseModelReq.data = params;
		return baseModelReq;
	}

	/**
	 * Single bookCode field, with no paging.
	 */
	public static BaseModelReq requestBookChapters(String bookCode){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("bookCode",bookCode);
		baseModelReq.data = params;
		return baseModelReq;
	}

	public static BaseModelReq booknotelist(String bookCode){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("bookCode",bookCode);//bookCode
		// The stored userId string is parsed to an int, so it must hold digits or this throws.
		params.put("userId",Integer.parseInt(MyApplication.getUserInfo().userId)); //userId
		baseModelReq.data = params;
		Log.e("笔记参数",MyApplication.getGson().toJson(baseModelReq.data));
		return baseModelReq;
	}

	public static BaseModelReq saveBookSett(String settKey,int settValue,String bookCode){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		// 阅读设置项及其取值
		params.put(settKey,settValue);
		params.put("bookCode",bookCode);
		baseModelReq.data = params;
		return baseModelReq;
	}

	public static BaseModelReq addBookMark(int bookId, String bookCode, int chapterId,String signContent){
		//添加书签入参
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("bookId",bookId);
		params.put("bookCode",bookCode);
		params.put("chapterId",chapterId);
		// The stored userId is put unparsed, whereas booknotelist and getEbookcount send it as an
		// int.
		params.put("userId",MyApplication.getUserInfo().userId);
		params.put("signContent",signContent);
		baseModelReq.data = params;
		return baseModelReq;
	}

	public static BaseModelReq getAnnotationList(int contentId){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		// Single int contentId field.
		params.put("contentId",contentId);
		baseModelReq.data = params;
		return baseModelReq;
	}

	public static BaseModelReq EbookDeleteNote(int id){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		// Deletes by id using the lowercase key id.
		params.put("id",id);
		baseModelReq.data = params;
		return baseModelReq;
	}

	public static BaseModelReq DeleteBookMark(int id){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		// The key here is Id with a capital I, unlike EbookDeleteNote's id.
		params.put("Id",id);
		baseModelReq.data = params;
		return baseModelReq;
	}
	/**
	 * Sends the payment password with the annotation and book ids.
	 */
	public static BaseModelReq BuyAnnotation(String payPwd,int notationId,int bookId){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("payPwd",payPwd);
		params.put("notationId",notationId);
		params.put("bookId",bookId);
		baseModelReq.data = params;
		return baseModelReq;
	}
	/**
	 * Sends the payment password with the book id.
	 */
	public static BaseModelReq bookBuy(String payPwd,int bookId){
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("payPwd",payPwd);
		params.put("bookId",bookId);
		baseModelReq.data = params;
		return baseModelReq;
	}

	public static BaseModelReq addNote(int bookId, String bookCode, int chapterId,String noteInfo, String contents){
		//添加笔记入参
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("bookId",bookId);
		params.put("bookCode",bookCode);
		params.put("chapterId",chapterId);
		// userId is put unparsed here too, the same as in addBookMark.
		params.put("userId",MyApplication.getUserInfo().userId);
		params.put("noteInfo",noteInfo);//笔记信息
		params.put("content",contents);//用户笔记
		params.put("pageNum",1);//固定传1
		baseModelReq.data = params;
		return baseModelReq;
	}
	public static BaseModelReq getEbookcount() {
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		// Parses the stored userId the same way as booknotelist.
		params.put("userId",Integer.parseInt(MyApplication.getUserInfo().userId));
		baseModelReq.data = params;
		return baseModelReq;
	}


	/**
	 * 按类型查询消息数量
	 * @param type 消息类型
	 */
	public static BaseModelReq queryMsgCount(int type) {
		// Signed, unlike the e-book builders above.
		BaseModelReq baseModelReq =getBaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("type",type);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}

	public static BaseModelReq userById(int  uid) {
		// Built with new BaseModelReq(), so no token is set, though reqSn is.
		BaseModelReq baseModelReq =new BaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("uid",uid);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}
	public static BaseModelReq checkPhone(String  phone) {
		// Also built without the token, carrying only the phone and reqSn.
		BaseModelReq baseModelReq =new BaseModelReq();
		MyHashMap params = new MyHashMap();
		params.put("phone",phone);
		baseModelReq.data = params;
		baseModelReq.reqSn = encryptSign(baseModelReq);
		return baseModelReq;
	}



}
