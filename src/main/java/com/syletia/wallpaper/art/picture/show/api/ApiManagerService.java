/*
 * Declares the backend endpoints for Retrofit. Each method maps to one relative path, its
 * arguments become path, query or body parts, and each returns a cold RxJava Observable that
 * ApiManager subscribes to. The paths have no leading slash, so Retrofit appends them to the base
 * URL's path instead of replacing it.
 */
package com.syletia.wallpaper.art.picture.show.api;

import com.syletia.wallpaper.art.picture.show.entity.Feedback;
import com.syletia.wallpaper.art.picture.show.entity.HomeTopic;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperAlbum;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperCategory;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperImageInfo;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiManagerService {
  @GET("v1/wallpaper/home-topics")
  Observable<List<HomeTopic>> getHomeTopics();

  @GET("v1/wallpaper/categories")
  Observable<List<WallpaperCategory>> getCategories();

  /**
   * The {id} placeholder is filled from the id argument, which must be non-null.
   */
  @GET("v1/wallpaper/album/{id}")
  Observable<WallpaperAlbum> getAlbumById(@Path("id") Long id);

  @GET("v1/wallpaper/images")
  Observable<List<WallpaperImageInfo>> getImagesByAlbumId(@Query("albumId") Long albumId);

  /**
   * The log endpoints are GET requests that pass the image id as imageInfoId and return the raw
   * reply text.
   */
  @GET("v1/wallpaper/log-setpaper")
  Observable<String> logSetpaper(@Query("imageInfoId") Long imageInfoId);

  @GET("v1/wallpaper/log-view")
  Observable<String> logView(@Query("imageInfoId") Long imageInfoId);

  @GET("v1/wallpaper/log-like")
  Observable<String> logLike(@Query("imageInfoId") Long imageInfoId);

  @GET("v1/wallpaper/log-download")
  Observable<String> logDownload(@Query("imageInfoId") Long imageInfoId);

  @GET("v1/wallpaper/albums-search")
  Observable<Page<WallpaperAlbum>> searchAlbums(@Query("page") int page, @Query("pageSize") int pageSize, @Query("keyword") String keyword);

  @GET("v1/wallpaper/keywords-hot")
  Observable<List<String>> getHotKeywords();

  /**
   * type is boxed so that it can be null, in which case Retrofit leaves it out of the query.
   */
  @GET("v1/wallpaper/albums")
  Observable<Page<WallpaperAlbum>> getAlbums(
          @Query("page") int page,
          @Query("pageSize") int pageSize,
          @Query("type") Integer type);

  /**
   * The only POST: Gson serializes the Feedback into the request body.
   */
  @POST("v1/feedback")
  Observable<String> feedback(@Body Feedback feedback);

}
