/*
 * Builds request parameters and hands them to the MyApi service object that ServiceGenerator
 * creates, returning each call as an RxJava Flowable of ResultMessage. Most features come as a
 * pair: a helper that puts the caller's values into a MyHashMap under the keys the server expects,
 * and a call method that passes that map, or a BaseModelReq, straight to the matching MyApi
 * method. sign and sign2 can add an encrypted signature to a finished map, so they must run after
 * every other key is in place. File uploads are turned into OkHttp multipart parts here before the
 * call is made. Apart from the static byte array, the class holds no state, and every method is
 * static.
 */
package com.core.sxtx.zsw.wrapUtils;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.MyApi;
import com.core.sxtx.zsw.wrapUtils.net.ServiceGenerator;
import com.core.sxtx.zsw.wrapUtils.rsa.RsaUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HtpUtils {
    /**
     * Static byte array holding the bytes of a fixed 16-character string, encoded with the
     * platform default charset and shared by the whole class.
     */
    static byte[] temp = "1234567891111111".getBytes();

    /**
     * Each call asks ServiceGenerator's first HTTP service for a MyApi instance. Every request
     * method in this class goes through here except alipayParams.
     */
    private static MyApi getMyApi(){
        return ServiceGenerator.getHttpService().createService(MyApi.class);
    }

    /**
     * Same as getMyApi, but built on ServiceGenerator's second HTTP service, so its requests
     * follow whatever base settings that service has.
     */
    private static MyApi getMyApi2(){
        return ServiceGenerator.getHttpService2().createService(MyApi.class);
    }

    /*公共的*/
    public static Map<String,String> getTokenPramars(String token){
        // A map with the single key token; any other fields for the same request must be added
        // before sign is called, because the signature covers only the keys present at that
        // moment.
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("token",token);
        return hashMap;
    }

    /**
     * Starts an empty map for requests that send no fields of their own, or for callers that fill
     * the map themselves.
     */
    public static Map<String,String> emptyParams(){
        return new MyHashMap<>();
    }

    /*获取用户信息*/
    public static Flowable<ResultMessage> getUserInfo(Map<String,String> params){
        // The Flowable from MyApi is returned as it is, with no scheduler, retry or error handling
        // added, so the subscriber chooses threads and handles failures. The other call methods
        // below work the same way.
        return getMyApi().userInfo(params);
    }

    public static Flowable<ResultMessage> couponDenomination(){
        return getMyApi().integralDenomination();
    }

    /**
     * The caller picks the key, so one helper serves any single-field profile change; for example
     * ("nickName", "abc") gives {nickName=abc}.
     */
    public static Map<String,String> updateUserInfoPrams(String type , String value){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put(type,value);
        return hashMap;
    }

    public static BaseModelReq getDemoModel(HashMap map){
        BaseModelReq baseModelReq = new BaseModelReq();
        return baseModelReq;
    }


    /*修改用户信息*/
    public static Flowable<ResultMessage> updateUserInfo(Map<String,String> data){
        return getMyApi().updateUserInfo(data);
    }

    /*意见反馈*/
    public static Flowable<ResultMessage> optionData(Map<String,String> data){
        return getMyApi().optionData(data);
    }

    /*更换手机号*/
    public static Map<String,String> changePhoneParams(String oldPhone ,String phone ,String auth_Code ,String type){
        // The phone argument goes out under newPhone and auth_Code under authCode, so the server
        // names differ from the parameter names.
        MyHashMap<String, String> hashMap = new MyHashMap<>();

        hashMap.put("oldPhone",oldPhone);
        hashMap.put("newPhone",phone);
        hashMap.put("authCode",auth_Code);
        hashMap.put("type",type);
        return  hashMap;
    }

    /**
     * All six values go out as strings under keys that match the parameter names, including both
     * image fields.
     */
    public static Map<String,String> changePhonePicParams(String newPhone, String oldPhone, String faceimg, String reverseimg,String orderNumber, String type){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("newPhone",newPhone);
        hashMap.put("oldPhone",oldPhone);
        hashMap.put("faceimg",faceimg);
        hashMap.put("reverseimg",reverseimg);
        hashMap.put("orderNumber",orderNumber);
        hashMap.put("type",type);
        return hashMap;
    }

    /**
     * Unlike the map builders, this call takes a BaseModelReq. integralDetailsParams shows how one
     * is filled: a parameter map is set as its data field.
     */
    public static Flowable<ResultMessage> changePhone(BaseModelReq map){
        return getMyApi().changePhone(map);
    }

    /*首页*/
    public static Flowable<ResultMessage> index(Map<String,String> map){
        return getMyApi().index(map);
    }

    public static Map<String,String> getindexMap(){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("token","");
        return hashMap;
    }

    /*课程详情*/
    public static Flowable<ResultMessage> courseDetail(Map<String,String> map){
        // Forwards to MyApi.coursedetail with the courseid and cid pair built by
        // getCourseDetailMap.
        return getMyApi().coursedetail(map);
    }

    public static Map<String,String> getCourseDetailMap(String courseid,String cid){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("courseid",courseid);
        hashMap.put("cid",cid);
        return hashMap;
    }


    /*课程分类*/
    public static Flowable<ResultMessage> allType(Map<String,String> map){
        return getMyApi().type(map);
    }

    /**
     * Returns an empty map because the type request sends no fields of its own.
     */
    public static Map<String,String> getAllTypeMap(){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        return hashMap;
    }

    /*老师详情*/
    public static Flowable<ResultMessage> tearchDtail(Map<String,String> map){
        return getMyApi().teacherDetail(map);
    }

    public static Map<String,String> gettearchDtailMap(String teacherid){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("teacherid",teacherid);
        return hashMap;
    }

    /*课程列表*/

    public static Flowable<ResultMessage> courseList(Map<String,String> map){
        return getMyApi().courselist(map);
    }

    /**
     * Four fields, put in this order under the keys that match the parameter names. The values are
     * used unchanged, so a missing keyword is passed on as given.
     */
    public static Map<String,String> getCourseListMap(String type,String page,String id ,String keyword){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("type",type);
        hashMap.put("page",page);
        hashMap.put("id",id);
        hashMap.put("keyword",keyword);
        return hashMap;
    }

    /*我的课程*/
    public static Flowable<ResultMessage> mycourselist(Map<String,String> map){
        return getMyApi().mycourselist(map);
    }

    public static Map<String,String> getmycourcesMap(String page){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("page",page);
        return hashMap;
    }

    /*上传图片*/
    public static Flowable<ResultMessage> uploadfiles2(Map map, File file){
        // The whole file becomes the body of a single multipart part named file, labelled with the
        // file's own name and the multipart/form-data type.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        return getMyApi().uploadImg2(map,body);
    }

    /**
     * When file is null, an empty byte body and an empty file name are used instead. The voiceFile
     * part is then still built and sent, so the request has the same shape with or without a file.
     */
    public static Flowable<ResultMessage> sendmessage(Map map,File file){
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), new byte[0]);
        if (file!=null){
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        }
        MultipartBody.Part body = MultipartBody.Part.createFormData("voiceFile", file==null?"":file.getName(), fileBody);
        return getMyApi().sendMsg(map,body);
    }
    /**
     * Overload with no file part; only the map fields are sent, to the map-only sendMsg on MyApi.
     */
    public static Flowable<ResultMessage> sendmessage(Map<String,String> map){
        return getMyApi().sendMsg(map);
    }

    /**
     * Plain-string form of the same three fields that getSendmessageMap wraps as request bodies.
     */
    public static Map<String,String> getSendmessageMap1(String toUserId,String objectName,String content){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("toUserId",toUserId);
        hashMap.put("objectName",objectName);
        hashMap.put("content",content);
        return hashMap;
    }



    /**
     * Each value becomes its own OkHttp RequestBody with the media type form-data. OkHttp cannot
     * build a body from a null string, so all three arguments must be non-null.
     */
    public static Map<String,RequestBody> getSendmessageMap(String toUserId,String objectName,String content){
        MyHashMap<String, RequestBody> hashMap = new MyHashMap<>();
        hashMap.put("toUserId",RequestBody.create(MediaType.parse("form-data"),toUserId));
        hashMap.put("objectName",RequestBody.create(MediaType.parse("form-data"),objectName));
        hashMap.put("content",RequestBody.create(MediaType.parse("form-data"),content));
        return hashMap;
    }


    /**
     * Wraps the type value as a form-data RequestBody, so it can travel in the same multipart
     * request as the uploaded files.
     */
    public static Map<String,RequestBody> getUploadPrams(String type){
        MyHashMap<String, RequestBody> hashMap = new MyHashMap<>();
        hashMap.put("type",RequestBody.create(MediaType.parse("form-data"),type));
        return hashMap;
    }

    /*上传多张图片*/
    public static Flowable<ResultMessage> uploadfiles(Map map, List<File> fileList){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (int i = 0; i < fileList.size(); i++) {
            builder.addFormDataPart("fileData", System.currentTimeMillis()+"_"+i+".png",
                    RequestBody.create(MultipartBody.FORM, fileList.get(i)));
        }

        // uploadImg receives the list built by filesToMultipartBodyParts: one part per file, in
        // list order, each under the field name file. An empty fileList sends an empty part list.
        List<MultipartBody.Part> imagelist = filesToMultipartBodyParts(fileList);

        return getMyApi().uploadImg(map,imagelist);
    }


    /**
     * Makes one part per file, in iteration order, each under the field name file with the file's
     * own name. Every part is typed audio/mpeg whatever the file holds. The list is sized to the
     * file count and is empty for an empty input.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("audio/mpeg"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }



    /*点赞、收藏、分享、*/
    public static Flowable<ResultMessage> actionMeth(Map<String,String> map){
        return getMyApi().actionmeth(map);
    }

    /**
     * type, action and id are sent as given; the same helper covers every action that actionmeth
     * accepts.
     */
    public static Map<String,String> getactionMap(String type,String action,String id){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("type",type);
        hashMap.put("action",action);
        hashMap.put("id",id);
        return hashMap;
    }

    /*师资列表*/
    public static Flowable<ResultMessage> teacherList(Map<String,String> map){
        return getMyApi().teacherlist(map);
    }

    public static Map<String,String> getteacherListMap(String keyword,String type,String page){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        // A null keyword is replaced with an empty string before it is put, while type and page go
        // in unchanged.
        keyword = keyword==null?"":keyword;
        hashMap.put("type",type);
        hashMap.put("keyword",keyword);
        hashMap.put("page",page);
        return hashMap;
    }

    /*评论列表*/
    public static Flowable<ResultMessage> plList(Map<String,String> map){
        return getMyApi().comment(map);
    }

    /**
     * id, type and page, with keys matching the parameter names, for the comment list request.
     */
    public static Map<String,String> getplListMap(String id,String type,String page){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("id",id);
        hashMap.put("type",type);
        hashMap.put("page",page);
        return hashMap;
    }

    /*我的优惠券*/
    public static Flowable<ResultMessage> couponList(Map<String,String> map){
        return getMyApi().couponlist(map);
    }

    public static Map<String,String> getcouponListMap(String type,String page){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("type",type);
        hashMap.put("page",page);
        return hashMap;
    }

    /*我的订单列表*/
    public static Flowable<ResultMessage> orderList(Map<String,String> map){
        return getMyApi().order(map);
    }

    public static Map<String,String> getOrderListMap(String type,String page){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("type",type);
        hashMap.put("page",page);
        return hashMap;
    }

    /**
     * Builds the same type and page pair as getOrderListMap; the caller decides which request
     * receives it.
     */
    public static Map<String,String> getInvoiceListMap(String type,String page){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("type",type);
        hashMap.put("page",page);
        return hashMap;
    }
    /*订单列表 可开发票*/
    public static Flowable<ResultMessage> invoiceorder(Map<String,String> map){
        return getMyApi().invoiceorder(map);
    }

    public static Map<String,String> getinvoiceorderMap(String id){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("id",id);
        return hashMap;
    }

    /*购物车列表*/
    public static Flowable<ResultMessage> shoopingcartList(Map<String,String> map){
        return getMyApi().shoopingcartList(map);
    }

    public static Map<String,String> getShoopingcartListMap(String page){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("page",page);
        return hashMap;
    }


    /*获取验证码*/
    public static Map<String,String> authCodeParams(String phone,String type){
        MyHashMap<String, String> hashMap = new MyHashMap<>();

        hashMap.put("phone",phone);
        hashMap.put("type",type);
        return hashMap;
    }

    /*我的积分*/
    public static Map<String,String> myIntegralParams(){
        return new MyHashMap<>();
    }

    public static Flowable<ResultMessage> myIntegral(){
        return getMyApi().myIntegral();
    }

    /*积分完成订单*/
    public static Flowable<ResultMessage> yuorder(Map<String,String> map){
        // Forwards to MyApi.orderrewardlist, so the name of this method and the name of the
        // endpoint differ.
        return getMyApi().orderrewardlist(map);
    }

    /*积分完成订单*/
    public static Map<String,String> getYuorderMap(String data){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("data",data);
        return hashMap;
    }

    /*地址列表*/
    public static Flowable<ResultMessage> addressmanage(Map<String,String> map){
        return getMyApi().address(map);
    }

    /*获取地址列表map*/
    public static Map<String,String> getAddressManagerMap(){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        return hashMap;
    }

    /**
     * Seven address fields, each put under the key that matches its parameter name, starting with
     * id.
     */
    public static Map<String,String> getAddAddressMap(String id,String name,String phone,String address ,String province,String city,String area){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("id",id);
        hashMap.put("name",name);
        hashMap.put("phone",phone);
        hashMap.put("address",address);
        hashMap.put("province",province);
        hashMap.put("city",city);
        hashMap.put("area",area);
        return hashMap;
    }

    /*我的问答*/
    public static Flowable<ResultMessage> myWen(Map<String,String> map){
        return getMyApi().myask(map);
    }


    public static Map<String,String> getMywenMap(String type,String page,String keyword){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("page",page);
        hashMap.put("type",type);
        hashMap.put("keyword",keyword);
        return hashMap;
    }

    /*获取账户信息*/
    public static Map<String,String> giveAccountInfoParams(String phone){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("phone",phone);
        return hashMap;
    }

    public static Flowable<ResultMessage> giveUserInfo(Map<String,String> map){
        return getMyApi().giveAccountInfo(map);
    }


    public static Map<String,String> getAdddeleteCourseMap(String type,String id){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("type",type);
        hashMap.put("id",id);
        return hashMap;
    }

    /*收藏*/
    public static Flowable<ResultMessage> adddeleteCourse(Map<String,String> map){
        return getMyApi().adddeleteCourse(map);
    }


    /**
     * The whole batch travels as one string under data; the caller decides how the entries are
     * joined inside it.
     */
    public static Map<String,String> getDeleteMultiCourseMap(String data){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("data",data);
        return hashMap;
    }

    /*批量删除课程*/
    public static Flowable<ResultMessage> deleteMultiCourse(Map<String,String> map){
        return getMyApi().deleteMultiCourse(map);
    }

    /**
     * The argument is sent under the key id, not data.
     */
    public static Map<String,String> getDeleteAddressMap(String data){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("id",data);
        return hashMap;
    }

    /*删除地址*/
    public static Flowable<ResultMessage> deleteAddress(Map<String,String> map){
        return getMyApi().deladdress(map);
    }

    /**
     * As with getDeleteAddressMap, the argument goes out under id.
     */
    public static Map<String,String> getDefaultAddressMap(String data){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("id",data);
        return hashMap;
    }

    /*默认地址*/
    public static Flowable<ResultMessage> defaultAddress(Map<String,String> map){
        return getMyApi().defaultaddress(map);
    }

    public static Map<String,String> getChoiceInvoiceMap(){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        return hashMap;
    }

    /*查看发票*/
    public static Flowable<ResultMessage> choiceInvoice(Map<String,String> map){
        return getMyApi().choiceInvoice(map);
    }

    public static Map<String,String> myWalletParams(String page){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("page",page);
        return hashMap;
    }

    public static Flowable<ResultMessage> myWallet(Map<String,String> map){
        return getMyApi().myWallet(map);
    }

    /**
     * Eight invoice fields, each under the key that matches its parameter name.
     */
    public static Map<String,String> getOpenInvoiceMap(String id,String data,String invoicetype,String companyname
            ,String taxpayercode,String isperson,String addressid,String remark){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("id",id);
        hashMap.put("data",data);
        hashMap.put("invoicetype",invoicetype);
        hashMap.put("companyname",companyname);
        hashMap.put("taxpayercode",taxpayercode);
        hashMap.put("isperson",isperson);
        hashMap.put("addressid",addressid);
        hashMap.put("remark",remark);
        return hashMap;
    }

    /*申请开票*/
    public static Flowable<ResultMessage> openInvoice(Map<String,String> map){
        return getMyApi().openInvoice(map);
    }

    public static Flowable<ResultMessage> myLevel(){
        return getMyApi().myLevel();
    }

    public static Flowable<ResultMessage> splash(){
        return getMyApi().splash();
    }
    public static Flowable<ResultMessage> openMemberParams(){
        return getMyApi().openMember();
    }

    /**
     * The phone argument is sent under the key id, not phone; type, number and value keep their
     * names.
     */
    public static Map<String,String> exchangeIntegralPramars(String type, String number,
                                                             String value, String phone ){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("type",type);
        hashMap.put("number",number);
        hashMap.put("value",value);
        hashMap.put("id",phone);
        return hashMap;
    }

    public static Flowable<ResultMessage> exchangeIntegral(Map<String,String> map){
        return getMyApi().exchangeIntegral(map);
    }

    /**
     * money goes out under the key value.
     */
    public static Map<String,String> withdrawPramars(String type,String money){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("type",type);
        hashMap.put("value",money);
        return hashMap;
    }

    public static Flowable<ResultMessage> withdraw(Map<String,String> map){
        return getMyApi().withdraw(map);
    }

    /**
     * integralPhone is sent as phone and nuber as data.
     */
    public static Map<String,String> givePramars(String type,String integralPhone,String nuber){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("type",type);
        hashMap.put("phone",integralPhone);
        hashMap.put("data",nuber);
        return hashMap;
    }

    public static Flowable<ResultMessage> give(Map<String,String> map){
        return getMyApi().give(map);
    }


    /**
     * Signs the map in place. The entries are copied to a list, sorted by key, joined as
     * key=value& and encrypted with RsaUtils, and the result is put back under sigin. For example,
     * {type=2, page=1} is signed as page=1&type=2&. Call this only after every other key is in the
     * map; running it twice puts the first sigin into the content of the second signature.
     */
    public static void sign(Map<String, String> map){
        //请求参数排签
        //请求参数排签
        List<Map.Entry<String, String>> infoIds =
                new ArrayList<>(map.entrySet());

        // Sorting a copied list makes the signed text independent of the map's own iteration
        // order, so client and server can rebuild the same string.
        Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
            //升序排序
            public int compare(Map.Entry<String, String> o1,
                               Map.Entry<String, String> o2) {
                // String.compareTo orders keys by UTF-16 code units, so uppercase letters sort
                // before lowercase: newPhone comes before oldPhone, and Zip would come before age.
                // A null key throws here.
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        StringBuilder content0 = new StringBuilder();
        for (Map.Entry<String, String> item : infoIds) {
            // Every pair ends with &, so the content has a trailing separator. A null value is
            // appended as the text null.
            content0.append(item.getKey() + "=" + item.getValue() + "&");
        }
        try {
            // The signature is put after the content string was built, so the sigin entry is not
            // part of what it signs.
            map.put("sigin",(RsaUtils.getInstance().encryptContent(content0.toString())));
        } catch (Exception e) {
            // On failure the stack trace is only printed and the method returns normally, leaving
            // the map without a sigin entry.
            e.printStackTrace();
        }
    }

    /**
     * Performs the same steps as sign: the same key sort, the same key=value& content and the same
     * sigin key, with failures printed in the same way.
     */
    public static void sign2(Map<String, String> map){
        //请求参数排签
        //请求参数排签
        List<Map.Entry<String, String>> infoIds =
                new ArrayList<>(map.entrySet());

        Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
            //升序排序
            public int compare(Map.Entry<String, String> o1,
                               Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        StringBuilder content0 = new StringBuilder();
        for (Map.Entry<String, String> item : infoIds) {
            content0.append(item.getKey() + "=" + item.getValue() + "&");
        }
        try {
            map.put("sigin",(RsaUtils.getInstance().encryptContent(content0.toString())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The id argument goes out under couponId; the other seven keys match their parameter names.
     */
    public static Map<String,String> getSubmitOrderMap(String data,String id,String invoicetype,String companyname
    ,String taxpayercode,String isperson,String addressid,String remark){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("data",data);
        hashMap.put("couponId",id);
        hashMap.put("invoicetype",invoicetype);
        hashMap.put("companyname",companyname);
        hashMap.put("taxpayercode",taxpayercode);
        hashMap.put("isperson",isperson);
        hashMap.put("addressid",addressid);
        hashMap.put("remark",remark);
        return hashMap;
    }

    public static Flowable<ResultMessage> submitOrder(Map<String,String> map){
        return getMyApi().sumbitorder(map);
    }

    /**
     * id, type and reward, sent under keys that match the parameter names.
     */
    public static Map<String,String> getRewardMap(String id,String reward,String type){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("id",id);
        hashMap.put("type",type);
        hashMap.put("reward",reward);
        return hashMap;
    }

    public static Flowable<ResultMessage> reward(Map<String,String> map){
        return getMyApi().reward(map);
    }

    /**
     * Six playback fields, each under the key that matches its parameter name.
     */
    public static Map<String,String> getRemaintimeMap(String id,
                                                      String time,
                                                      String courseid,
                                                      String playtime,
                                                      String classid,
                                                      String userphone){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("id",id);
        hashMap.put("time",time);
        hashMap.put("courseid",courseid);
        hashMap.put("playtime",playtime);
        hashMap.put("classid",classid);
        hashMap.put("userphone",userphone);
        return hashMap;
    }

    public static Flowable<ResultMessage> remaintime(Map<String,String> map){
        // Forwards to MyApi.cplay, so the names of this method and of the endpoint differ.
        return getMyApi().cplay(map);
    }

    /**
     * type becomes payType, requestType becomes type and productType becomes data.
     */
    public static Map<String,String> payPramars(String type, String requestType, String productType){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("payType",type);
        hashMap.put("type",requestType);
        hashMap.put("data",productType);
        return hashMap;
    }

    public static Flowable<ResultMessage> payInfo(Map<String,String> map){
        return getMyApi().payInfo(map);
    }

    /**
     * Builds the Flowable here instead of calling MyApi. On each subscription it parses a JSON
     * string with the application's shared Gson instance and emits the result. BUFFER keeps
     * emitted items queued until the subscriber requests them.
     */
    public static Flowable<ResultMessage> alipayParams(Map<String,String> map){
        return Flowable.create(new FlowableOnSubscribe<ResultMessage>() {
                    @Override
                    public void subscribe(FlowableEmitter<ResultMessage> emitter) throws Exception {
                        emitter.onNext(MyApplication.getGson().fromJson("",ResultMessage.class));
                    }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * key goes out as type and value as status.
     */
    public static  Map<String,String> switchOnOffPramars(String key,String value){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("type",key);
        hashMap.put("status",value);
        return hashMap;
    }

    public static Flowable<ResultMessage> switchOnOff(Map<String,String> map){
        return getMyApi().switchOnOff(map);
    }

    public static Map<String,String> getaddbuyMap(String id){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("id",id);
        return hashMap;
    }

    public static Flowable<ResultMessage> addbuy(Map<String,String> map){
        return getMyApi().addbuy(map);
    }
    /**
     * Eight reply fields, each under the key that matches its parameter name.
     */
    public static Map<String,String> getreplayMap(String classid,String mainid,String pid
    ,String type,String content,String ptype,String duration,String second){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("classid",classid);
        hashMap.put("mainid",mainid);
        hashMap.put("pid",pid);
        hashMap.put("type",type);
        hashMap.put("content",content);
        hashMap.put("ptype",ptype);
        hashMap.put("duration",duration);
        hashMap.put("second",second);
        return hashMap;
    }

    public static Flowable<ResultMessage> replay(Map<String,String> map){
        return getMyApi().reply(map);
    }

    /**
     * The last argument is sent under the key reson, spelled the same way as the parameter.
     */
    public static Map<String,String> getbackpayMap(String orderid,String detailid,String num,String reson){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("orderid",orderid);
        hashMap.put("detailid",detailid);
        hashMap.put("num",num);
        hashMap.put("reson",reson);
        return hashMap;
    }

    public static Flowable<ResultMessage> backpay(Map<String,String> map){
        return getMyApi().backpay(map);
    }

    public static Map<String,String> getcanelpayMap(String code){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("code",code);
        return hashMap;
    }

    public static Flowable<ResultMessage> canelpay(Map<String,String> map){
        // canelpay forwards to MyApi.cancelorder with the code map from getcanelpayMap.
        return getMyApi().cancelorder(map);
    }

    /**
     * Ten profile fields, each under the key that matches its parameter name, for commitInfo.
     */
    public static Map<String,String> commitInfoParams(String headImage, String nickName, String userName, String educationName, String occupationName, String majorName, String education, String occupation, String major, String introduction) {
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("headImage",headImage);
        hashMap.put("nickName",nickName);
        hashMap.put("userName",userName);
        hashMap.put("educationName",educationName);
        hashMap.put("occupationName",occupationName);
        hashMap.put("majorName",majorName);
        hashMap.put("education",education);
        hashMap.put("occupation",occupation);
        hashMap.put("major",major);
        hashMap.put("introduction",introduction);
        return hashMap;
    }

    public static Flowable<ResultMessage> commitInfo(Map<String,String> map){
        return getMyApi().commitInfo(map);
    }

    /**
     * Same endpoint as updateUserInfo: both pass the map straight to MyApi.updateUserInfo.
     */
    public static Flowable<ResultMessage> updateUserInfoParams(Map<String,String> map){
        return getMyApi().updateUserInfo(map);
    }

    public static Flowable<ResultMessage> setting(Map<String,String> map){
        return getMyApi().setting();
    }

    /**
     * Puts the page value in a map and sets that map as the request's data field, because
     * integralDetail takes a BaseModelReq rather than a bare map.
     */
    public static BaseModelReq integralDetailsParams(String page) {
        BaseModelReq baseModelReq = new BaseModelReq();
        MyHashMap<String, String> head = new MyHashMap<>();
        head.put("page",page);
        baseModelReq.data = head;
        return baseModelReq;
    }

    public static Flowable<ResultMessage> integralDetail(BaseModelReq baseModelReq){
        return getMyApi().integralDetail(baseModelReq);
    }

    /**
     * Most keys differ from the parameter names: bankType becomes bankInfo, bankNumber becomes
     * branch, cardNo becomes cardInfo, phone becomes tel and id becomes personid. Only cardName
     * keeps its name.
     */
    public static Map<String,String> bindBankParams(String cardName, String bankType, String bankNumber, String cardNo, String phone, String id){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("cardName",cardName);
        hashMap.put("bankInfo",bankType);
        hashMap.put("branch",bankNumber);
        hashMap.put("cardInfo",cardNo);
        hashMap.put("tel",phone);
        hashMap.put("personid",id);
        return hashMap;
    }
    public static Flowable<ResultMessage> bindBank(Map<String,String> map){
        return getMyApi().bindBank(map);
    }

    /**
     * classid and coursewareid are sent in camel case, as classId and coursewareId.
     */
    public static Map<String,String> playnumParams(String classid, String coursewareid){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("classId",classid);
        hashMap.put("coursewareId",coursewareid);
        return hashMap;
    }

    public static Flowable<ResultMessage> playnum(Map<String,String> map){
        return getMyApi().playnum(map);
    }

    /**
     * Both numbers are sent under keys that match the parameter names, for checkTel.
     */
    public static Map<String,String> checkTelParams(String oldPhone,String newPhone){
        MyHashMap<String, String> hashMap = new MyHashMap<>();
        hashMap.put("oldPhone",oldPhone);
        hashMap.put("newPhone",newPhone);
        return hashMap;
    }

    public static Flowable<ResultMessage> checkTel(Map<String,String> map){
        return getMyApi().checkTel(map);
    }

    public static Flowable<ResultMessage> vipInfo(){
        return getMyApi().vipInfo();
    }

    public static Flowable<ResultMessage> liveBanner(){
        return getMyApi().liveBanner();
    }

    /**
     * page is turned into text by string concatenation, so 3 becomes "3". The token argument goes
     * out as lid and the lid argument as infoId.
     */
    public static Map<String, String> liveTalkParams(String type, int page, String token, String lid) {
        MyHashMap<String, String> head = new MyHashMap<>();
        head.put("type",type);
        head.put("page",page+"");
        head.put("lid",token);
        head.put("infoId",lid);
        return head;
    }

    /**
     * Only type and page; page is converted to text in the same way as in liveTalkParams.
     */
    public static Map<String, String> liveListParams(String type, int page) {
        MyHashMap<String, String> head = new MyHashMap<>();
        head.put("type",type);
        head.put("page",page+"");
        return head;
    }

    public static Flowable<ResultMessage> liveList(Map<String, String> map){
        return getMyApi().liveList(map);
    }

    /**
     * liveId goes out as lid, token as infoId, and mac under its own name.
     */
    public static Map<String, String> liveDetailsParams(String liveId, String token, String mac) {
        MyHashMap<String, String> head = new MyHashMap<>();
        head.put("lid",liveId);
        head.put("infoId",token);
        head.put("mac",mac);
        return head;
    }

    public static Flowable<ResultMessage> liveNum(Map<String, String> map) {
        return getMyApi().liveNumber(map);
    }

    public static Map<String, String> liveAddAppointment(String lid) {
        MyHashMap<String, String> head = new MyHashMap<>();
        head.put("lid",lid);
        return head;
    }

    /**
     * msg is sent under content, next to lid.
     */
    public static Map<String, String> liveAddMsg(String lid, String msg) {
        MyHashMap<String, String> head = new MyHashMap<>();
        head.put("lid",lid);
        head.put("content",msg);
        return head;
    }

    /**
     * infoId is sent as lid and time as liveTime; token keeps its own name.
     */
    public static Map<String, String> settlementLive(String infoId, String time, String token) {
        MyHashMap<String, String> head = new MyHashMap<>();
        head.put("lid",infoId);
        head.put("liveTime",time);
        head.put("token",token);
        return head;
    }

    /**
     * infoId is sent under lid.
     */
    public static Map<String, String> liveStatus(String infoId) {
        MyHashMap<String, String> head = new MyHashMap<>();
        head.put("lid",infoId);
        return head;
    }

    /**
     * token is sent as lid and time as lookTm; mac keeps its name.
     */
    public static Map<String, String> liveAddMac(String token, String time, String mac) {
        MyHashMap<String, String> head = new MyHashMap<>();
        head.put("lid",token);
        head.put("lookTm",time);
        head.put("mac",mac);
        return head;
    }

    /**
     * infoId is sent under lid, as in liveStatus.
     */
    public static Map<String, String> livePlayUrl(String infoId) {
        MyHashMap<String, String> head = new MyHashMap<>();
        head.put("lid",infoId);
        return head;
    }

    /**
     * token goes out as lid and userId as infoId, with the text under content.
     */
    public static Map<String, String> liveComplain(String token, String userId, String content) {
        MyHashMap<String, String> head = new MyHashMap<>();
        head.put("lid",token);
        head.put("infoId",userId);
        head.put("content",content);
        return head;
    }
    
    /**
     * Passes the BaseModelReq through unchanged, like integralDetail and the two methods below.
     */
    public static Flowable<ResultMessage> demoApi(BaseModelReq baseModelReq){
        return getMyApi().demoApi(baseModelReq);
    }

    /**
     * Returns a bare page map. myRecommend takes a BaseModelReq, so this map has to be wrapped
     * first, for example set as its data field the way integralDetailsParams does.
     */
    public static Map<String, String> myRecommendPramars(String page) {
        MyHashMap<String, String> head = new MyHashMap<>();
        head.put("page",page);
        return head;
    }

    public static Flowable<ResultMessage> myRecommend(BaseModelReq baseModelReq){
        return getMyApi().myRecommend(baseModelReq);
    }

    /**
     * Forwards a filled BaseModelReq to MyApi.checkPhone; the request body is built by the caller.
     */
    public static Flowable<ResultMessage> checkPhone(BaseModelReq baseModelReq){
        return getMyApi().checkPhone(baseModelReq);
    }
}
