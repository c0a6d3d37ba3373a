/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, which the models obtain
 * through the repository manager. Many paths are declared twice. One form returns an Observable
 * and usually sends its arguments as a form-encoded body. The other returns a Call and puts the
 * same names in the URL query string, leaving the POST body empty. Observable methods are consumed
 * as RxJava streams. Call methods must be run by the caller with execute() or enqueue(), and each
 * Call object runs once, so use clone() to repeat it. When changing a request, match variants by
 * their path string so both stay in step.
 */
package com.example.shenzhen_world.mvp.model.api;

import com.example.shenzhen_world.app.utils.MyTool;
import com.example.shenzhen_world.mvp.model.entity.AnnouncementEntity;
import com.example.shenzhen_world.mvp.model.entity.BusinessCenterEntity;
import com.example.shenzhen_world.mvp.model.entity.CodeLoginEntity;
import com.example.shenzhen_world.mvp.model.entity.DataEntity;
import com.example.shenzhen_world.mvp.model.entity.FeedBackEntity;
import com.example.shenzhen_world.mvp.model.entity.FindCarEntity;
import com.example.shenzhen_world.mvp.model.entity.FlowerEntity;
import com.example.shenzhen_world.mvp.model.entity.GetDefaultCarEntity;
import com.example.shenzhen_world.mvp.model.entity.HomeBannerEntity;
import com.example.shenzhen_world.mvp.model.entity.HomeDataEntity;
import com.example.shenzhen_world.mvp.model.entity.HomeServiceEntity;
import com.example.shenzhen_world.mvp.model.entity.HotelDetailsEntity;
import com.example.shenzhen_world.mvp.model.entity.HotelEntity;
import com.example.shenzhen_world.mvp.model.entity.LoginEntity;
import com.example.shenzhen_world.mvp.model.entity.LoginSuccessEntity;
import com.example.shenzhen_world.mvp.model.entity.MerDetailByIdEntity;
import com.example.shenzhen_world.mvp.model.entity.MerchantDetailEntity;
import com.example.shenzhen_world.mvp.model.entity.MyCarEntity;
import com.example.shenzhen_world.mvp.model.entity.NewsDetailsEntity;
import com.example.shenzhen_world.mvp.model.entity.NewsEntity;
import com.example.shenzhen_world.mvp.model.entity.PhoneEntity;
import com.example.shenzhen_world.mvp.model.entity.PhoneUserEntity;
import com.example.shenzhen_world.mvp.model.entity.SearchEntity;
import com.example.shenzhen_world.mvp.model.entity.UserEntity;
import com.example.shenzhen_world.mvp.model.entity.WifiEntity;
import com.example.shenzhen_world.mvp.model.entity.ZgInfoEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit resolves a path that starts with / against the host root of the base URL, discarding
 * any path segment the base URL has. login's path has no leading slash, so it is appended to the
 * base path instead. The two kinds of path only reach the same place when the base URL has no
 * path.
 */
public interface Api {
    /**
     * Copied from MyTool.BASEURL when the interface is initialized; as an interface field it is
     * implicitly public static final.
     */
    String APP_DOMAIN = MyTool.BASEURL;

    //    hash类型 扫车牌登录
    @Headers("Content-Type: application/json")
    @POST("api/v1/isup/app/appCodeLogin")
    Observable<LoginSuccessEntity> login(@Body HashMap<String, String> params);

    //    hash类型 扫车牌发送验证码
    @Headers("Content-Type: application/json")
    @POST("/api/v1/isup/app/appSendCode")
    Observable<CodeLoginEntity> sendCode(@Body HashMap<String, String> params);

    /**
     * The four arguments become the form fields username, user_type, phone and valid_code; a
     * user_type of 2 is sent as the text 2. getEnValidCod posts the same names to the same path in
     * the query string.
     */
    @FormUrlEncoded
    @POST("/api/v1/isup/app/get_valid_code")
    Observable<LoginEntity> getValidCode(@Field("username") String username, @Field("user_type") int user_type, @Field("phone") String phone, @Field("valid_code") String valid_code);

    /**
     * Sends the same four fields as getValidCode but posts to regUser and reads a
     * LoginSuccessEntity, the same reply type login uses. getLogin2 is the query-string form.
     */
    @FormUrlEncoded
    @POST("/api/v1/isup/app/regUser")
    Observable<LoginSuccessEntity> getLogin(@Field("username") String username, @Field("user_type") int user_type, @Field("phone") String phone, @Field("valid_code") String valid_code);

    /**
     * Sends only language and platFrom. No Call variant of bannerList is declared.
     */
    @FormUrlEncoded
    @POST("/api/v1/isup/app/bannerList")
    Observable<HomeBannerEntity> getBannerList(@Field("language") String language, @Field("platFrom") int platFrom);

    /**
     * userId is an int here, so its decimal text is always sent. On getNewsList it is a String,
     * and a null String is dropped from the form.
     */
    @FormUrlEncoded
    @POST("/api/v1/isup/app/queryAnnouncements")
    Observable<AnnouncementEntity> getAnnouncementList(@Field("page") int page, @Field("userId") int userId, @Field("language") String language, @Field("platFrom") int platFrom);

    /**
     * Backs NewsModel.getNewsList. A null userId or language is omitted from the form body
     * entirely.
     */
    @FormUrlEncoded
    @POST("/api/v1/isup/app/queryNews")
    Observable<NewsEntity> getNewsList(@Field("page") int page, @Field("userId") String userId, @Field("language") String language, @Field("platFrom") int platFrom);

    /**
     * Five fields, including a title filter. getEnDataList sends the same names and types as query
     * parameters.
     */
    @FormUrlEncoded
    @POST("/api/v1/isup/app/casesIndex")
    Observable<DataEntity> getDataList(@Field("page") int page, @Field("userId") String userId, @Field("title") String title, @Field("language") String language, @Field("platFrom") int platFrom);

    // 宾馆酒店列表
    @FormUrlEncoded
    @POST("/api/v1/isup/app/findTHotel")
    Observable<HotelEntity> getHotelList(@Field("page") String page, @Field("limit") String limit, @Field("language") String language, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("sort") String sort);

    //     酒店详情列表
    @FormUrlEncoded
    @POST("/api/v1/isup/app/findTHotelXq")
    Observable<HotelDetailsEntity> getHotelDetails(@Field("hotelId") String hotelId, @Field("language") String language);

    //     停车场列表
    @FormUrlEncoded
    @POST("/api/v1/isup/app/zgInfo")
    Observable<ZgInfoEntity> getZgInfoList(@Field("type") String type, @Field("userId") int userId, @Field("language") String language, @Field("platFrom") int platFrom);

    // 添加意见反馈
    @FormUrlEncoded
    @POST("/api/v1/isup/app/addFeedback")
    Observable<FeedBackEntity> getFeedBackSuccess(@Field("userId") String userId, @Field("content") String content, @Field("contract") String contract, @Field("platFrom") int platFrom);


    //     帐户信息
    @FormUrlEncoded
    @POST("/api/v1/isup/app/querMyCarInfo")
    Observable<MyCarEntity> getCarList(@Field("userToken") String userToken);

    //     wifi列表
    @FormUrlEncoded
    @POST("/api/v1/isup/app/wifiInfo")
    Observable<WifiEntity> getWifiNameList(@Field("language") String language, @Field("platFrom") int platFrom);

    //     首页数据
    @FormUrlEncoded
    @POST("/api/v1/isup/app/index")
    Observable<HomeDataEntity> getHomeData(@Field("userId") String userId, @Field("language") String language, @Field("platFrom") int platFrom);

    //     花店
    @FormUrlEncoded
    @POST("/api/v1/isup/app/merchantIndex")
    Observable<FlowerEntity> getFlowerList(@Field("page") int page, @Field("merchantType") String merchantType, @Field("merchantName") String merchantName, @Field("userId") int userId, @Field("language") String language, @Field("platFrom") int platFrom);

    //     商家中心
    @FormUrlEncoded
    @POST("/api/v1/isup/app/queryMerchant03")
    Observable<BusinessCenterEntity> getBusinessCenterList(@Field("language") String language, @Field("platFrom") int platFrom);

    /**
     * The Java parameter is named userId, but the field sent is id.
     */
    @FormUrlEncoded
    @POST("/api/v1/isup/app/queryUserInfoByApp")
    Observable<UserEntity> queryUserInfo(@Field("id") String userId);

    /**
     * Sends dic_code, userId and platFrom with no language field. StopCarModel.getService uses
     * this method.
     */
    @FormUrlEncoded   // 云講堂
    @POST("/api/v1/isup/app/serviceLinkInfo")
    Observable<HomeServiceEntity> getHomeService(@Field("dic_code") String dic_code, @Field("userId") String userId, @Field("platFrom") int platFrom);

    /**
     * Reads the generic FeedBackEntity, which addFeedback, updateRegistrationId and
     * udpateCarDefault also return.
     */
    @FormUrlEncoded
    @POST("/api/v1/isup/app/updateUser")
    Observable<FeedBackEntity> updateUser(@Field("nickname") String nickname, @Field("sex") int sex, @Field("phone") String phone, @Field("id") String id);

    /**
     * Shared by NewsModel and SearchModel. No Call form of articleDetail is declared.
     */
    @FormUrlEncoded
    @POST("/api/v1/isup/app/articleDetail")
    Observable<NewsDetailsEntity> getNewsDetails(@Field("id") int id, @Field("userId") String userId, @Field("language") String language, @Field("platFrom") int platFrom);

    /**
     * userId is a String here but an int in enQueryInfo, so switching variants needs a conversion.
     * The string "12" and the int 12 both go out as the text 12.
     */
    @FormUrlEncoded
    @POST("/api/v1/isup/app/indexQueryInfo")
    Observable<SearchEntity> queryInfo(@Field("title") String title, @Field("userId") String userId, @Field("language") String language, @Field("platFrom") int platFrom);

    /**
     * id is an int here, while getEnMerchantDetail takes a String for the same name; either way
     * the server receives text.
     */
    @FormUrlEncoded
    @POST("/api/v1/isup/app/merchantDetail")
    Observable<MerchantDetailEntity> getMerchantDetail(@Field("id") int id, @Field("userId") int userId, @Field("platFrom") int platFrom);

    /**
     * merchantId is a String and userId an int, the same types getEnMerchantChildDetail uses.
     */
    @FormUrlEncoded
    @POST("/api/v1/isup/app/merchantDetailById")
    Observable<MerDetailByIdEntity> getMerchantChildDetail(@Field("merchantId") String merchantId, @Field("userId") int userId, @Field("language") String language, @Field("platFrom") int platFrom);

    /**
     * The Java parameter userId is sent under the name user_token, alongside registration_id.
     */
    @FormUrlEncoded
    @POST("/api/v1/isup/app/updateRegistrationId")
    Observable<FeedBackEntity> JGuang(@Field("registration_id") String registration_id, @Field("user_token") String userId);

    /**
     * Call form of getCarList. userToken travels in the query string and the body is empty. A null
     * token is omitted from the URL rather than sent blank.
     */
    @POST("/api/v1/isup/app/querMyCarInfo")
    Call<MyCarEntity> findCarData(@Query("userToken") String userToken);

    //    停车缴费
    @POST("/api/v1/isup/app/parkingFees")
    Call<FindCarEntity> findCar(@Query("userToken") String userToken, @Query("carCode") String carCode);

    // 直接登录
    @POST("/api/v1/isup/app/regUser")
    Call<LoginSuccessEntity> getLogin2(@Query("username") String username, @Query("user_type") int user_type, @Query("phone") String phone, @Query("valid_code") String valid_code);

    /**
     * Query-string form of queryInfo, except that userId is an int here.
     */
    @POST("/api/v1/isup/app/indexQueryInfo")
    Call<SearchEntity> enQueryInfo(@Query("title") String title, @Query("userId") int userId, @Query("language") String language, @Query("platFrom") int platFrom);

    /**
     * Overloads sendCode by parameter type. This version sends a caller-built RequestBody, whose
     * media type the caller sets because no Content-Type header annotation is given. It reads a
     * PhoneEntity rather than a CodeLoginEntity.
     */
    @POST("/api/v1/isup/app/appSendCode")
    Call<PhoneEntity> sendCode(@Body RequestBody body);

    /**
     * Raw-body counterpart of login on the same path, reading a PhoneUserEntity; the caller builds
     * and types the body.
     */
    @POST("/api/v1/isup/app/appCodeLogin")
    Call<PhoneUserEntity> loginByPhone(@Body RequestBody body);

    /**
     * Query-string form of getValidCode with identical names and types.
     */
    @POST("/api/v1/isup/app/get_valid_code")
    Call<LoginEntity> getEnValidCod(@Query("username") String username, @Query("user_type") int user_type, @Query("phone") String phone, @Query("valid_code") String valid_code);

    /**
     * Query-string form of getDataList; page and platFrom are sent as decimal text.
     */
    @POST("/api/v1/isup/app/casesIndex")
    Call<DataEntity> getEnDataList(@Query("page") int page, @Query("userId") String userId, @Query("title") String title, @Query("language") String language, @Query("platFrom") int platFrom);


    //   查询默认车
    @POST("/api/v1/isup/app/querDefaultCar")
    Call<GetDefaultCarEntity> getDefaultCar(@Query("userToken") String userToken);

    /**
     * Sends userToken and id as query parameters and reads a FeedBackEntity.
     */
    @POST("/api/v1/isup/app/udpateCarDefault")
    Call<FeedBackEntity> setDefaultCar(@Query("userToken") String userToken, @Query("id") String id);

    //   停车场列表
    @POST("/api/v1/isup/app/zgInfo")
    Call<ZgInfoEntity> getEnZgListList(@Query("type") String type, @Query("userId") int userId, @Query("language") String language, @Query("platFrom") int platFrom);

    //   花店
    @POST("/api/v1/isup/app/merchantIndex")
    Call<FlowerEntity> getEnFlowerList(@Query("page") int page, @Query("merchantType") String merchantType, @Query("merchantName") String merchantName, @Query("userId") int userId, @Query("language") String language, @Query("platFrom") int platFrom);

    //     商家中心
    @POST("/api/v1/isup/app/queryMerchant03")
    Call<BusinessCenterEntity> getEnBusinessCenterList(@Query("language") String language, @Query("platFrom") int platFrom);

    /**
     * Query-string form of getHomeData with the same three names.
     */
    @POST("/api/v1/isup/app/index")
    Call<HomeDataEntity> enHomeData(@Query("userId") String userId, @Query("language") String language, @Query("platFrom") int platFrom);

    // 宾馆酒店列表
    @POST("/api/v1/isup/app/findTHotel")
    Call<HotelEntity> getMoreHotel(@Query("page") String page, @Query("limit") String limit, @Query("language") String language, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("sort") String sort);

    //     酒店详情列表
    @POST("/api/v1/isup/app/findTHotelXq")
    Call<HotelDetailsEntity> getEnHotelDetailsList(@Query("hotelId") String hotelId, @Query("language") String language);

    //    商家详情
    @POST("/api/v1/isup/app/merchantDetail")
    Call<MerchantDetailEntity> getEnMerchantDetail(@Query("id") String id, @Query("userId") int userId, @Query("platFrom") int platFrom);

    //     wifi列表
    @POST("/api/v1/isup/app/wifiInfo")
    Call<WifiEntity> getEnWifiNameList(@Query("language") String language, @Query("platFrom") int platFrom);


    /**
     * Query-string form of getAnnouncementList; userId is an int in both.
     */
    @POST("/api/v1/isup/app/queryAnnouncements")
    Call<AnnouncementEntity> getEnAnnouncementList(@Query("page") int page, @Query("userId") int userId, @Query("language") String language, @Query("platFrom") int platFrom);

    //    新闻列表
    @POST("/api/v1/isup/app/queryNews")
    Call<NewsEntity> getEnNewsList(@Query("page") int page, @Query("userId") String userId, @Query("language") String language, @Query("platFrom") int platFrom);

    //    云講堂
    @POST("/api/v1/isup/app/serviceLinkInfo")
    Call<HomeServiceEntity> getEnHomeService(@Query("dic_code") String dic_code, @Query("userId") String userId, @Query("platFrom") int platFrom);

    /**
     * Query-string form of getMerchantChildDetail with the same names and types.
     */
    @POST("/api/v1/isup/app/merchantDetailById")
    Call<MerDetailByIdEntity> getEnMerchantChildDetail(@Query("merchantId") String merchantId, @Query("userId") int userId, @Query("language") String language, @Query("platFrom") int platFrom);

}
