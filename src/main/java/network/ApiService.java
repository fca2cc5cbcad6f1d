/*
 * Retrofit description of the app's REST endpoints under api/v1, where each method builds a Call
 * that the caller runs to get the parsed response model. Login, authenticate and getApis send a
 * single form field named data. The read endpoints put an id or page into the URL path.
 * sendAppsLog is a POST that sends its two values as query parameters.
 */
package network;

import java.util.List;

import models.BonusResponse;
import models.CategoryItem;
import models.ConfigResponse;
import models.CouponItem;
import models.HistoryItem;
import models.LoginResponse;
import models.Offer;
import models.PromotionBanner;
import models.RedeemItem;
import models.SpinResponse;
import models.Wallpaper;
import models.WebOffer;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    @POST("api/v1/login")
    @FormUrlEncoded
    Call<LoginResponse> login(@Field("data") String data);

    @POST("api/v1/gloin")
    @FormUrlEncoded
    Call<LoginResponse> authenticate(@Field("data") String data);

    @POST("api/v1/apis")
    @FormUrlEncoded
    Call<SpinResponse> getApis(@Field("data") String data);

    @GET("api/v1/config")
    Call<ConfigResponse> getConfig();

    @GET("api/v1/category")
    Call<List<CategoryItem>> getCategories();

    /**
     * The id is URL-encoded into the path segment, and Retrofit rejects a null path value.
     */
    @GET("api/v1/offers/{id}")
    Call<List<Offer>> getOffers(@Path("id") String id);

    @GET("api/v1/PendingOffer/{id}")
    Call<List<Offer>> getPendingOffer(@Path("id") String id);

    @GET("api/v1/webOffer/{id}")
    Call<List<WebOffer>> getWebOffer(@Path("id") String id);

    @GET("api/v1/history/{id}")
    Call<List<HistoryItem>> getHistory(@Path("id") String id);

    /**
     * page is written as its decimal string, so 2 gives api/v1/wallpaper/2.
     */
    @GET("api/v1/wallpaper/{page}")
    Call<List<Wallpaper>> getWallpapers(@Path("page") int page);

    @GET("api/v1/wallpaper/{page}/{id}")
    Call<List<Wallpaper>> getWallpaperById(@Path("page") int page, @Path("id") String id);

    @GET("api/v1/promotionBanner")
    Call<List<PromotionBanner>> getPromotionBanners();

    @GET("api/v1/getRedeem/{id}")
    Call<List<RedeemItem>> getRedeem(@Path("id") String id);

    @GET("api/v1/redeemCat")
    Call<List<RedeemItem>> getRedeemCategories();

    /**
     * This POST declares no body parameter, so Retrofit sends an empty body.
     */
    @POST("api/v1/collect_bonus")
    Call<BonusResponse> collectBonus();

    @GET("api/v1/credit_web")
    Call<BonusResponse> getCreditWeb();

    @GET("api/v1/redeem_history/{id}")
    Call<List<HistoryItem>> getRedeemHistory(@Path("id") String id);

    /**
     * Values are appended as appid and uid query parameters, and a null value leaves that
     * parameter out.
     */
    @POST("api/v1/apps_log")
    Call<BonusResponse> sendAppsLog(@Query("appid") String query, @Query("uid") String value);

    @GET("api/v1/promo_card/{id}")
    Call<List<CouponItem>> getPromoCard(@Path("id") String id);
}
