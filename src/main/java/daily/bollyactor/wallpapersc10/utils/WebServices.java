/*
 * Retrofit interface declaring the app's backend calls; each method posts its map as form-encoded
 * fields to a path relative to the Retrofit base URL and returns a Call that yields the matching
 * response type once executed or enqueued.
 */
package daily.bollyactor.wallpapersc10.utils;

import daily.bollyactor.wallpapersc10.pojo.Example;
import daily.bollyactor.wallpapersc10.pojo.ExampleAdmob;
import daily.bollyactor.wallpapersc10.pojo.ExampleApp;
import daily.bollyactor.wallpapersc10.pojo.ExampleUsercode;
import daily.bollyactor.wallpapersc10.pojo.HelpExample;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WebServices {
    /**
     * FieldMap sends every map entry as a form field, so the caller decides which parameters each
     * endpoint receives.
     */
    @FormUrlEncoded
    @POST("appcontentlist")
    Call<Example> appContentList
            (@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("generalSetting")
    Call<ExampleAdmob> generalSetting
            (@FieldMap Map<String, String> params);



    @FormUrlEncoded
    @POST("faqs")
    Call<HelpExample> faqs
            (@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getAppUserCode")
    Call<ExampleUsercode> getAppUserCode
            (@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("moreApp")
    Call<ExampleApp> moreApp
            (@FieldMap Map<String, String> params);

}
