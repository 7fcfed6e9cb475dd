/*
 * Declares the HTTP calls that Retrofit turns into requests against BuildConfig.API_URL; AppModule
 * builds the implementation. Each method returns an RxJava Single that emits the Gson-parsed body
 * or an error, and a request is made only when the Single is subscribed. Most POST bodies wrap
 * their request in V2RequestModel under data; the members call alone uses CytavexRequestModel,
 * which also carries a method and a session id. Session, device and token headers come from the
 * OkHttp interceptor, not from these declarations.
 */
package com.cytavex.android.obiletpartnerapp.data.network;

import com.cytavex.android.obiletpartnerapp.data.model.BusStation;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.SeatModel;
import com.cytavex.android.obiletpartnerapp.data.model.User;
import com.cytavex.android.obiletpartnerapp.data.model.V2RequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.ForgetPasswordRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.JourneyListRequestParamsModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.MemberNewRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.MemberValidRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.OpenOrCancelRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.OrderRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.SearchOrderRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.SessionRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.TicketPurchaseRequest;
import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.LoginResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.PurchaseOrderResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.PurchaseResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.SearchOrderResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.SessionResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.SuccessResponse;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** The partner's ticketing web API. */
public interface ApiService {

    /**
     * The ids this call returns reach the headers of later calls only once they are stored in
     * CytavexSession.
     */
    @POST("session")
    Single<SessionResponse> session(@Body SessionRequest request);

    @GET("stations")
    Single<List<BusStation>> busStations();

    /**
     * Returns a list of Integer ids for the station id placed in the path. For id 5 the relative
     * path is routes/5.
     */
    @GET("routes/{id}")
    Single<List<Integer>> busRoutes(@Path("id") Integer stationId);

    @POST("journeys")
    Single<List<JourneyListParamResponse>> journeys(@Body V2RequestModel<JourneyListRequestParamsModel> request);

    /**
     * The journey id fills the path, so id abc requests journeys/abc/seats. The answer is the
     * journey's seat-plan cells.
     */
    @GET("journeys/{id}/seats")
    Single<List<SeatModel>> journeySeats(@Path("id") String journeyId);

    @POST("orders/prepare")
    Single<PurchaseOrderResponse> prepareOrder(@Body V2RequestModel<OrderRequest> request);

    @POST("orders/purchase")
    Single<PurchaseResponse> purchase(@Body V2RequestModel<TicketPurchaseRequest> request);

    @POST("orders/purchase-opened")
    Single<PurchaseResponse> purchaseWithOpenedTicket(@Body V2RequestModel<TicketPurchaseRequest> request);

    @POST("orders/search")
    Single<List<SearchOrderResponse>> searchOrder(@Body V2RequestModel<SearchOrderRequest> request);

    @POST("tickets/cancel")
    Single<SuccessResponse> cancelTicket(@Body V2RequestModel<OpenOrCancelRequest> request);

    @POST("tickets/open")
    Single<SuccessResponse> openTicket(@Body V2RequestModel<OpenOrCancelRequest> request);

    @POST("members/login")
    Single<LoginResponse> login(@Body V2RequestModel<MemberValidRequest> request);

    /**
     * Unlike the other POST calls, this body carries a method and a session id beside data.
     */
    @POST("members")
    Single<LoginResponse> memberById(@Body CytavexRequestModel<MemberValidRequest> request);

    /**
     * Takes no parameters, so the member can be identified only by the headers the interceptor
     * adds.
     */
    @GET("customer")
    Single<User> customer();

    @POST("customer/update")
    Single<User> updateCustomer(@Body V2RequestModel<MemberNewRequest> request);

    @GET("customer/tickets")
    Single<List<SearchOrderResponse>> customerTickets();

    @POST("members/signup")
    Single<User> signup(@Body V2RequestModel<MemberNewRequest> request);

    @POST("members/reset-password")
    Single<SuccessResponse> resetPassword(@Body V2RequestModel<ForgetPasswordRequest> request);
}
