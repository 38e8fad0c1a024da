/*
 * Declares the WordPress REST endpoints the app calls through Retrofit, with paths relative to the
 * base URL of the Retrofit instance that creates this interface. Each method returns an unexecuted
 * Call, and the caller chooses to run it synchronously or asynchronously. Responses are parsed
 * into the listed model classes.
 */
package com.privavel.wplite.webservice;

import com.privavel.wplite.webservice.models.response.getCategories.CategoryList;
import com.privavel.wplite.webservice.models.response.getComments.CommentList;
import com.privavel.wplite.webservice.models.response.getPostDetails.PostDetails;
import com.privavel.wplite.webservice.models.response.getPosts.PostList;
import com.privavel.wplite.webservice.models.response.login.LoginResult;
import com.privavel.wplite.webservice.models.response.postComment.PostCommentResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WpClientService {

    @GET("wp-json/wp/v2/posts")
    Call<List<PostList>> getPosts(
            @Query("page") int page,
            @Query("per_page") int per_page,
            @Query("orderby") String orderby,
            @Query("order") String order,
            @Query("search") String search,
            @Query("_embed") String embed
    );

    @GET("wp-json/wp/v2/posts/{id}")
    Call<PostDetails> getPostDetails(@Path("id") int postId);

    /**
     * per_page is fixed in the path itself, so one call returns at most 100 categories and there
     * is no page argument to fetch more.
     */
    @GET("wp-json/wp/v2/categories?per_page=100")
    Call<List<CategoryList>> getCategories();

    /**
     * Same query as getPosts, but restricted to one category id and without a search term.
     */
    @GET("wp-json/wp/v2/posts")
    Call<List<PostList>> getPostsByCategory(
            @Query("categories") int categId,
            @Query("page") int page,
            @Query("per_page") int per_page,
            @Query("orderby") String orderby,
            @Query("order") String order,
            @Query("_embed") String embed
    );

    /**
     * Form-encoded POST to the JWT auth token route. The username and password travel in the
     * request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("wp-json/jwt-auth/v1/token")
    Call<LoginResult> login(
            @Field("username") String username,
            @Field("password") String password
    );

    @GET("wp-json/wp/v2/comments")
    Call<List<CommentList>> getComments(
            @Query("post") int postId,
            @Query("page") int page,
            @Query("per_page") int per_page
    );

    /**
     * The token string is sent as the Authorization header exactly as the caller passes it. The
     * comment text goes as a query parameter, not in the body.
     */
    @POST("wp-json/wp/v2/comments")
    Call<PostCommentResult> postComment(
            @Query("post") int postId,
            @Query("content") String comment,
            @Header("Authorization") String token
    );

}
