/*
 * Declares the Retrofit 1 REST endpoints the app calls. Each method maps one HTTP verb and
 * relative path to a typed result wrapped in the project's Response type. Most methods return a
 * cold RxJava Observable, so the request runs only when it is subscribed; registerPushNotification
 * is the one synchronous call. Body parameters are serialized as the request body, while Path,
 * Query and Header parameters fill the URL and headers. Several request types are shared by more
 * than one endpoint, so changing one of them changes every method that takes it.
 */
package com.quaridor.offerbox.provider.rest;

import com.quaridor.offerbox.provider.model.Banner;
import com.quaridor.offerbox.provider.model.BasicOffer;
import com.quaridor.offerbox.provider.model.BasicParty;
import com.quaridor.offerbox.provider.model.BusinessType;
import com.quaridor.offerbox.provider.model.City;
import com.quaridor.offerbox.provider.model.Comment;
import com.quaridor.offerbox.provider.model.CommentListRequest;
import com.quaridor.offerbox.provider.model.CommentRequest;
import com.quaridor.offerbox.provider.model.EditCommentRequest;
import com.quaridor.offerbox.provider.model.FAQ;
import com.quaridor.offerbox.provider.model.LikeDislikeRequest;
import com.quaridor.offerbox.provider.model.LikeListRequest;
import com.quaridor.offerbox.provider.model.LoginRequest;
import com.quaridor.offerbox.provider.model.Offer;
import com.quaridor.offerbox.provider.model.OfferType;
import com.quaridor.offerbox.provider.model.PartyDetail;
import com.quaridor.offerbox.provider.model.Rating;
import com.quaridor.offerbox.provider.model.RatingData;
import com.quaridor.offerbox.provider.model.RatingListRequest;
import com.quaridor.offerbox.provider.model.RatingRequest;
import com.quaridor.offerbox.provider.model.RedeemInfo;
import com.quaridor.offerbox.provider.model.RedeemListRequest;
import com.quaridor.offerbox.provider.model.RedeemOffer;
import com.quaridor.offerbox.provider.model.RedeemOfferRequest;
import com.quaridor.offerbox.provider.model.RedeemOfferResponse;
import com.quaridor.offerbox.provider.model.RegisterGCMRequest;
import com.quaridor.offerbox.provider.model.ResendNotificationRequest;
import com.quaridor.offerbox.provider.model.ShareOfferRequest;
import com.quaridor.offerbox.provider.model.ShareOfferResponse;
import com.quaridor.offerbox.provider.model.Status;
import com.quaridor.offerbox.provider.model.StatusRequest;
import com.quaridor.offerbox.provider.model.UploadAttachmentResponse;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.model.VerifyMobileRequest;
import com.quaridor.offerbox.provider.model.ViewsListRequest;
import com.quaridor.offerbox.provider.model.Zone;
import com.google.gson.JsonElement;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

import rx.Observable;

public interface Api {

    @POST("/login")
    Observable<Response<User>> login(@Body LoginRequest loginRequest);

    @POST("/verifyMobile")
    Observable<Response<String>> verifyMobile(@Body VerifyMobileRequest verifyMobileRequest);

    /**
     * Returns Response directly rather than an Observable, so Retrofit runs this request
     * synchronously on the calling thread. Android forbids network calls on the main thread, so it
     * must be invoked from a background thread.
     */
    @POST("/users/registerPushNotification")
    Response<Object> registerPushNotification(@Body RegisterGCMRequest registerGCMRequest);

    @POST("/v2/offers/saveRating")
    Observable<Response<RatingData>> ratingOffer(@Body RatingRequest ratingRequest);

    @POST("/offers/commentOffer")
    Observable<Response<Object>> commentOffer(@Body CommentRequest commentRequest);

    @POST("/offers/likeDislikeOffer")
    Observable<Response<Object>> likeDislikeOffer(@Body LikeDislikeRequest likeDislikeRequest);

    /**
     * editComment and deleteComment take the same EditCommentRequest type, so both operations
     * identify the comment with one payload shape.
     */
    @POST("/editComment")
    Observable<Response<Object>> editComment(@Body EditCommentRequest editCommentRequest);

    @POST("/deleteComment")
    Observable<Response<Object>> deleteComment(@Body EditCommentRequest editCommentRequest);

    @POST("/offers/getOfferCommentsDetail")
    Observable<Response<List<Comment>>> getOfferCommentsDetail(@Body CommentListRequest commentListRequest);

    /**
     * The likes, shares and views detail calls all return lists of Comment.UserInformation, and
     * the shares and views calls both take ViewsListRequest.
     */
    @POST("/offers/getOfferLikesDetail")
    Observable<Response<List<Comment.UserInformation>>> getOfferLikesDetail(@Body LikeListRequest listRequest);

    @POST("/offers/redeemOffer")
    Observable<Response<RedeemOfferResponse>> redeemOffer(@Body RedeemOfferRequest redeemOfferRequest);

    /**
     * Sends the whole list as one JSON array in a single request. It returns a raw JsonElement,
     * leaving the caller to parse the result.
     */
    @POST("/offers/redeemOffers")
    Observable<Response<JsonElement>> redeemOffers(@Body List<RedeemOffer> redeemOfferList);

    @POST("/offers/getOfferRedeemsDetail")
    Observable<Response<List<RedeemInfo>>> getOfferRedeemsDetail(@Body RedeemListRequest request);

    @POST("/offers/shareOffer")
    Observable<Response<ShareOfferResponse>> shareOffer(@Body ShareOfferRequest shareOfferRequest);

    @POST("/offers/getOfferShareDetail")
    Observable<Response<List<Comment.UserInformation>>> getOfferShareDetail(@Body ViewsListRequest listRequest);

    /**
     * The server answers with a bare Integer, which callers compare against the installed version.
     */
    @GET("/recommendedVersion")
    Observable<Response<Integer>> getRecommandedApp();

    @GET("/v2/status/getStatusList")
    Observable<Response<List<Status>>> getStatusList();

    @POST("/offers/getOfferViewsDetail")
    Observable<Response<List<Comment.UserInformation>>> getOfferViewsDetail(@Body ViewsListRequest listRequest);

    @GET("/getCities")
    Observable<Response<List<City>>> getCities();

    @POST("/v2/status/setStatus")
    Observable<Response<Status>> setStatus(@Body StatusRequest statusRequest);

    /**
     * Multipart request whose single file part is named "file". The token is passed explicitly as
     * a header here, as it is in registration and getBusinessTypes.
     */
    @Multipart
    @POST("/uploadAttachment")
    Observable<Response<UploadAttachmentResponse>> uploadAttachment(@Header("token") String token, @Part("file") TypedFile file);

    @GET("/getHelpData")
    Observable<Response<List<FAQ>>> getHelpData();

    /**
     * The MultipartTypedOutput body carries its own multipart content type, so the caller
     * assembles the parts instead of Retrofit.
     */
    @POST("/users/contactUs")
    Observable<Response<Object>> contactUs(@Body MultipartTypedOutput output);

    @GET("/getBanner")
    Observable<Response<List<Banner>>> getAllBanners();

    /**
     * The value passed as verificationId travels in the same "token" header that uploadAttachment
     * and getBusinessTypes use.
     */
    @POST("/users/registerUser")
    Observable<Response<User>> registration(@Header("token") String verificationId, @Body User user);

    @POST("/users/update")
    Observable<Response<User>> updateUser(@Body User user);

    /**
     * Retrofit 1 drops a Query parameter whose value is null, so passing null sends the request
     * with no category parameter at all.
     */
    @GET("/v2/offers/getAllOffers")
    Observable<Response<List<BasicOffer>>> getOffers(@Query("category") String category);

    @GET("/v2/offers/getAllOfferTypes")
    Observable<Response<List<OfferType>>> getOfferTypes();

    @GET("/v2/offers/getViewedOfferList")
    Observable<Response<List<Offer>>> getViewedOffers();

    @GET("/v2/offers/getLovedOffersList")
    Observable<Response<List<BasicOffer>>> getLovedOffers();

    @GET("/v2/offers/totalUnseenOffersUpdated")
    Observable<Response<Integer>> totalUnseenOffers();

    /**
     * The id is substituted into the path and URL-encoded. An id containing a slash or a space
     * therefore stays a single path segment.
     */
    @GET("/v2/offers/getOfferDetail/{id}")
    Observable<Response<Offer>> getOfferDetails(@Path("id") String id);

    @GET("/getZoneAndAreaList")
    Observable<Response<List<Zone>>> getZoneAreaList();

    @GET("/getBusinessType")
    Observable<Response<List<BusinessType>>> getBusinessTypes(@Header("token") String token);

    /**
     * Here the party id fills the path, just as it does in getPartyDetails below.
     */
    @GET("/getPartyList/{id}")
    Observable<Response<List<BasicParty>>> getAllBasicParty(@Path("id") String partyId);

    @GET("/getPartyWithOffers/{id}")
    Observable<Response<PartyDetail>> getPartyDetails(@Path("id") String partyId);

    @POST("/v2/offers/getRatingList")
    Observable<Response<List<Rating>>> getRatingsList(@Body RatingListRequest ratingListRequest);

    /**
     * Like redeemOffers, this returns an untyped JsonElement for the caller to interpret.
     */
    @POST("/resendNotification")
    Observable<Response<JsonElement>> resendNotification(@Body ResendNotificationRequest ratingListRequest);
}
