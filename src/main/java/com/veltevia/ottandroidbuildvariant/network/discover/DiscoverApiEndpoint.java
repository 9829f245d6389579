/*
 * Declares Retrofit calls for the discover feature: paged lists of sources, artists and labels,
 * the contents under one artist or label, and searches. Two path styles coexist: paths starting
 * with "/" resolve from the base URL's host, while the "thanos/..." paths are relative and append
 * to the base URL's own path. The relative calls take boxed Integer and Boolean parameters, so a
 * null argument drops that query key. The int limit and offset of the other calls are always sent.
 */
package com.veltevia.ottandroidbuildvariant.network.discover;

import app.net.model.content.ContentSrc;
import app.net.model.content.DiscoverContentRsp;
import app.net.model.content.DiscoverSrcRsp;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DiscoverApiEndpoint {
    @GET("/api/{locale}/{platform}/discover/all")
    Call<DiscoverSrcRsp> getAllSrc(@Path("locale") String str, @Path("platform") String str2, @Query("limit") int i2, @Query("offset") int i3, @Query("show_all") String str3, @Query("order_by") String str4, @Query("sort_order") String str5);

    @GET("/api/{locale}/{platform}/discover/artists")
    Call<DiscoverSrcRsp> getArtists(@Path("locale") String str, @Path("platform") String str2, @Query("limit") int i2, @Query("offset") int i3, @Query("show_all") String str3, @Query("order_by") String str4, @Query("sort_order") String str5);

    @GET("/api/{locale}/{platform}/discover/artist/{bongoId}")
    Call<DiscoverContentRsp> getContentsByArtist(@Path("locale") String str, @Path("platform") String str2, @Path("bongoId") String str3, @Query("limit") int i2, @Query("offset") int i3);

    @GET("/api/{locale}/{platform}/discover/label/{bongoId}")
    Call<DiscoverContentRsp> getContentsByLabel(@Path("locale") String str, @Path("platform") String str2, @Path("bongoId") String str3, @Query("limit") int i2, @Query("offset") int i3);

    /**
     * Same URL and query as getDiscoverData; only the response type differs, so the caller picks
     * the model by which method it calls.
     */
    @GET("thanos/api/v1/consumer/affiliate/all")
    Call<DiscoverContentRsp> getDiscoverContentData(@Query("language") String str, @Query("limit") Integer num, @Query("offset") Integer num2, @Query("show_content") Boolean bool, @Query("ordering") String str2, @Query("owner_type") String str3, @Query("owner_id") String str4);

    @GET("thanos/api/v1/consumer/affiliate/all")
    Call<DiscoverSrcRsp> getDiscoverData(@Query("language") String str, @Query("limit") Integer num, @Query("offset") Integer num2, @Query("show_content") Boolean bool, @Query("ordering") String str2, @Query("owner_type") String str3, @Query("owner_id") String str4);

    /**
     * Unlike getAllSrc and getArtists, this call also sends owner_type, ahead of the paging
     * parameters.
     */
    @GET("/api/{locale}/{platform}/discover/labels")
    Call<DiscoverSrcRsp> getLabels(@Path("locale") String str, @Path("platform") String str2, @Query("owner_type") String str3, @Query("limit") int i2, @Query("offset") int i3, @Query("show_all") String str4, @Query("order_by") String str5, @Query("sort_order") String str6);

    @GET("/api/{locale}/{platform}/discover/search-all")
    Call<List<ContentSrc>> getSourcesBySearch(@Path("locale") String str, @Path("platform") String str2, @Query("q") String str3);

    /**
     * Searches by the search key and an ordering, whereas getSourcesBySearch sends only q under
     * the locale and platform path.
     */
    @GET("thanos/api/v1/consumer/affiliate/all/search")
    Call<List<ContentSrc>> getSourcesBySearch2(@Query("language") String str, @Query("search") String str2, @Query("ordering") String str3);
}
