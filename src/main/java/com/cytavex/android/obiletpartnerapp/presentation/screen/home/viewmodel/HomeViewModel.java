package com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cytavex.android.obiletpartnerapp.data.common.CytavexSession;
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
import com.cytavex.android.obiletpartnerapp.data.model.request.TicketPurchaseRequest;
import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.LoginResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.PurchaseOrderResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.PurchaseResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.SearchOrderResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.SuccessResponse;
import com.cytavex.android.obiletpartnerapp.data.network.ApiService;
import com.cytavex.android.obiletpartnerapp.presentation.viewmodel.CytavexViewModel;

import java.util.List;

/** The server calls of the home screens, the journey list, seat selection, payment and tickets. */
public class HomeViewModel extends CytavexViewModel {

    private final ApiService api;
    private final CytavexSession session;

    private final MutableLiveData<List<Integer>> busRoutes = new MutableLiveData<>();
    private MutableLiveData<List<JourneyListParamResponse>> journeys = new MutableLiveData<>();
    private final MutableLiveData<List<SeatModel>> journeySeats = new MutableLiveData<>();
    private MutableLiveData<PurchaseOrderResponse> preOrderResponse = new MutableLiveData<>();
    private MutableLiveData<PurchaseResponse> purchaseResponse = new MutableLiveData<>();
    private MutableLiveData<PurchaseResponse> openedTicketPurchaseResponse = new MutableLiveData<>();
    private final MutableLiveData<List<SearchOrderResponse>> searchOrder = new MutableLiveData<>();
    private MutableLiveData<List<SearchOrderResponse>> checkedOrder = new MutableLiveData<>();
    private MutableLiveData<LoginResponse> loginData = new MutableLiveData<>();
    private MutableLiveData<User> user = new MutableLiveData<>();
    private final MutableLiveData<List<SearchOrderResponse>> customerTickets = new MutableLiveData<>();
    private MutableLiveData<Boolean> success = new MutableLiveData<>();
    private final MutableLiveData<SuccessResponse> passwordReset = new MutableLiveData<>();

    public HomeViewModel(ApiService api, CytavexSession session) {
        this.api = api;
        this.session = session;
    }

    public void getBusRoutes(Integer stationId) {
        request(api.busRoutes(stationId), busRoutes::setValue);
    }

    public LiveData<List<Integer>> busRoutes() {
        return busRoutes;
    }

    /** The journeys found are also kept in the session, where the journey list reads them. */
    public void getJourneys(V2RequestModel<JourneyListRequestParamsModel> request) {
        journeys = new MutableLiveData<>(); // fresh per search: SearchBusFragment observes anew each time
        request(api.journeys(request), result -> {
            session.busJourneys = result;
            journeys.setValue(result);
        });
    }

    public LiveData<List<JourneyListParamResponse>> journeys() {
        return journeys;
    }

    public void getJourneySeats(String journeyId) {
        request(api.journeySeats(journeyId), journeySeats::setValue);
    }

    public LiveData<List<SeatModel>> journeySeats() {
        return journeySeats;
    }

    /*
     * The payment and member screens observe an answer anew after every tap, so each of these calls
     * answers on a fresh LiveData: an earlier observer is not fired again, a new one gets no old answer.
     */
    public void prepareOrder(V2RequestModel<OrderRequest> request) {
        preOrderResponse = new MutableLiveData<>();
        request(api.prepareOrder(request), preOrderResponse::setValue);
    }

    public LiveData<PurchaseOrderResponse> getPreOrderResponse() {
        return preOrderResponse;
    }

    /** The payment screen observes both purchase answers after either call: both are fresh. */
    public void purchase(V2RequestModel<TicketPurchaseRequest> request) {
        freshPurchaseResponses();
        request(api.purchase(request), purchaseResponse::setValue);
    }

    public LiveData<PurchaseResponse> getPurchaseResponse() {
        return purchaseResponse;
    }

    public void purchaseWithOpenedTicket(V2RequestModel<TicketPurchaseRequest> request) {
        freshPurchaseResponses();
        request(api.purchaseWithOpenedTicket(request), openedTicketPurchaseResponse::setValue);
    }

    private void freshPurchaseResponses() {
        purchaseResponse = new MutableLiveData<>();
        openedTicketPurchaseResponse = new MutableLiveData<>();
    }

    public LiveData<PurchaseResponse> getOpenedTicketPurchaseResponse() {
        return openedTicketPurchaseResponse;
    }

    public void searchOrder(V2RequestModel<SearchOrderRequest> request) {
        request(api.searchOrder(request), searchOrder::setValue);
    }

    public LiveData<List<SearchOrderResponse>> getSearchOrder() {
        return searchOrder;
    }

    /**
     * The same search as searchOrder, answered on a fresh LiveData per call for the screens that
     * observe after each call: the ticket lookup, and the 3-D Secure page asking for its order's state.
     */
    public void checkOrder(V2RequestModel<SearchOrderRequest> request) {
        checkedOrder = new MutableLiveData<>();
        request(api.searchOrder(request), checkedOrder::setValue);
    }

    public LiveData<List<SearchOrderResponse>> getCheckedOrder() {
        return checkedOrder;
    }

    /** A login answers on a fresh loginData, and the member that getCustomer then loads on a fresh user. */
    public void login(V2RequestModel<MemberValidRequest> request) {
        freshLogin();
        request(api.login(request), loginData::setValue);
    }

    public void memberById(CytavexRequestModel<MemberValidRequest> request) {
        freshLogin();
        request(api.memberById(request), loginData::setValue);
    }

    private void freshLogin() {
        loginData = new MutableLiveData<>();
        user = new MutableLiveData<>();
    }

    public LiveData<LoginResponse> getLoginData() {
        return loginData;
    }

    /** Loads the member behind the session's token; the answer comes out of getUser(). */
    public void getCustomer() {
        request(api.customer(), user::setValue);
    }

    public LiveData<User> getUser() {
        return user;
    }

    public void updateCustomer(V2RequestModel<MemberNewRequest> request) {
        user = new MutableLiveData<>();
        request(api.updateCustomer(request), user::setValue);
    }

    public void signup(V2RequestModel<MemberNewRequest> request) {
        request(api.signup(request), user::setValue);
    }

    public void resetPassword(V2RequestModel<ForgetPasswordRequest> request) {
        request(api.resetPassword(request), passwordReset::setValue);
    }

    public LiveData<SuccessResponse> getPasswordReset() {
        return passwordReset;
    }

    public void getCustomerTickets() {
        request(api.customerTickets(), customerTickets::setValue);
    }

    public LiveData<List<SearchOrderResponse>> customerTickets() {
        return customerTickets;
    }

    /** Each cancel or open answers on its own LiveData: the screens observe isSuccess() anew after each call. */
    public void cancelTicket(V2RequestModel<OpenOrCancelRequest> request) {
        MutableLiveData<Boolean> success = this.success = new MutableLiveData<>();
        request(api.cancelTicket(request), result -> success.setValue(result.success));
    }

    public void openTicket(V2RequestModel<OpenOrCancelRequest> request) {
        MutableLiveData<Boolean> success = this.success = new MutableLiveData<>();
        request(api.openTicket(request), result -> success.setValue(result.success));
    }

    public LiveData<Boolean> isSuccess() {
        return success;
    }
}
