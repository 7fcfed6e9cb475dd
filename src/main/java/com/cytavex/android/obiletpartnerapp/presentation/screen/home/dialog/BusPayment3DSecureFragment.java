/*
 * Runs a full-screen WebView on the payment page and watches its navigations. The first navigation
 * to the order's completion address stops the page and asks the host activity's view model to look
 * up the order. The outcome then goes to that activity, and the dialog closes.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.common.CytavexSession;
import com.cytavex.android.obiletpartnerapp.data.model.V2RequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.SearchOrderRequest;
import com.cytavex.android.obiletpartnerapp.data.model.response.SearchOrderResponse;
import com.cytavex.android.obiletpartnerapp.presentation.dialog.CytavexDialogRegularFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyPaymentActivity;

import java.util.List;

/**
 * The bank's 3-D Secure page for session.paymentUrl. When the page reaches the order's completion
 * address, the order's state on the server decides: purchased ends in purchaseSuccess, anything
 * else in a silent purchaseFail.
 */
public class BusPayment3DSecureFragment extends CytavexDialogRegularFragment {

    /**
     * Matched with the order code appended: for orderCode ABC123, any URL containing
     * /Payment/CompletePurchase/ABC123 counts.
     */
    static final String COMPLETION_PATH = "/Payment/CompletePurchase/";

    private WebView webView;
    /**
     * Set by the first completion redirect, so the lookup runs only once even if the page
     * navigates there again.
     */
    private boolean completed;

    public static BusPayment3DSecureFragment newInstance(CytavexSession session) {
        BusPayment3DSecureFragment fragment = new BusPayment3DSecureFragment();
        fragment.setFullScreen(true);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_bus_payment_3d_secure;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void prepareView(View view) {
        webView = view.findViewById(R.id.payment_3d_secure_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the completion page; all other
                // URLs load normally.
                if (url.contains(COMPLETION_PATH + session.orderCode)) {
                    checkOrder();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDialogLoad() {
        webView.loadUrl(session.paymentUrl);
    }

    private void checkOrder() {
        if (completed) {
            return;
        }
        completed = true;
        // The host must be a BusJourneyPaymentActivity, because its view model and purchase
        // callbacks are used below.
        BusJourneyPaymentActivity activity = (BusJourneyPaymentActivity) getActivity();
        SearchOrderRequest request = new SearchOrderRequest();
        request.pnrCode = session.orderCode;
        // The order is looked up by its PNR and by the e-mail of the first ticket's passenger.
        request.text = session.purchaseResponseData.tickets.get(0).passenger.email;
        activity.viewModel.checkOrder(new V2RequestModel<>(request));
        // Observed with this fragment's lifecycle. Only the first order's state is read, and the
        // comparison is exact, so any other text, or null, counts as a failure.
        activity.viewModel.getCheckedOrder().observe(this, (List<SearchOrderResponse> orders) -> {
            if ("Purchased".equals(orders.get(0).state)) {
                activity.purchaseSuccess(session.purchaseResponseData);
            } else {
                activity.purchaseFail(session.purchaseResponseData, false);
            }
            // Closes after either outcome.
            dismiss();
        });
    }
}
