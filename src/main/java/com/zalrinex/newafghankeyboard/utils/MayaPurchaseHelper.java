/*
 * Connects to Play Billing at construction and, once setup succeeds, fetches details for both
 * products. It caches them by product id and hands their formatted prices to MayaPremiumActivity.
 * The purchase methods launch the billing flow from the cached details, so they buy nothing until
 * the queries have answered. Completed purchases come back through onPurchasesUpdated, which
 * acknowledges any that need it and stores the token in MayaPreferences. shouldApplyMonitization
 * reads only that stored token, so it answers at once without waiting on billing.
 */
package com.zalrinex.newafghankeyboard.utils;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.zalrinex.newafghankeyboard.activities.MayaPremiumActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Purchases through the Play Billing Library: the monthly subscription and the lifetime plan,
 * either of which ends the ads. A completed purchase is acknowledged and kept in MayaPreferences.
 */
public class MayaPurchaseHelper implements BillingClientStateListener, PurchasesUpdatedListener {

    private static final String TAG = "PurchaseHelper";
    public static final String ONE_MONTH_SUBSCRIPTION = "one_month_subscription";
    public static final String LIFETIME_PLAN = "lifetime_ads_plan";

    private final Activity activity;
    private final MayaPreferences prefs;
    private final BillingClient billingClient;
    /**
     * Filled by queryProduct callbacks and keyed by product id. It is empty until billing setup
     * succeeds and the queries answer.
     */
    private final Map<String, ProductDetails> productDetails = new HashMap<>();

    public MayaPurchaseHelper(Activity activity) {
        this.activity = activity;
        prefs = new MayaPreferences(activity);
        billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // Connecting is asynchronous: onBillingSetupFinished runs later, and only then are the
        // products queried.
        billingClient.startConnection(this);
    }

    /** Ads are shown until a purchase is kept. */
    public boolean shouldApplyMonitization() {
        // Any stored token counts, whichever product it came from; nothing here checks it again
        // with billing.
        return prefs.getPurchaseToken() == null;
    }

    public void purchaseOneMonthSubscribed() {
        launchPurchase(ONE_MONTH_SUBSCRIPTION);
    }

    public void purchaseAdsPlan() {
        launchPurchase(LIFETIME_PLAN);
    }

    private void launchPurchase(String productId) {
        ProductDetails details = productDetails.get(productId);
        if (details == null) {
            // Billing has not answered with this product: ask it again, and buy nothing now.
            Log.d(TAG, "Product not available: " + productId);
            // Only a client that is not ready reconnects. Its setup callback then queries both
            // products again, so a later tap can succeed.
            if (!billingClient.isReady()) {
                billingClient.startConnection(this);
            }
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder params =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        // A subscription needs an offer token, and the first offer is taken. The lifetime product,
        // queried as INAPP, has no subscription offers and is bought without one.
        if (offers != null && !offers.isEmpty()) {
            params.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingResult result = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build()))
                .build());
        // The result tells only whether the flow launched; the outcome of the purchase arrives in
        // onPurchasesUpdated.
        Log.d(TAG, "Billing flow for " + productId + ": " + result.getResponseCode());
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Log.d(TAG, "Billing setup: " + billingResult.getResponseCode());
        // Products are queried only after a successful setup. On any other code the map stays
        // empty, and purchases stay unavailable until a reconnect.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            queryProduct(ONE_MONTH_SUBSCRIPTION, BillingClient.ProductType.SUBS);
            queryProduct(LIFETIME_PLAN, BillingClient.ProductType.INAPP);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d(TAG, "Billing service disconnected");
    }

    private void queryProduct(String productId, String productType) {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()))
                .build();
        // The response code is not checked here: whatever details come back are cached under their
        // own product id and their prices published. An empty list adds nothing.
        billingClient.queryProductDetailsAsync(params, (billingResult, detailsList) -> {
            for (ProductDetails details : detailsList) {
                productDetails.put(details.getProductId(), details);
                readPrice(details);
            }
        });
    }

    private void readPrice(ProductDetails details) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            // Uses the first pricing phase of the first offer. An offer that begins with a trial
            // phase would therefore pass on the trial's price, not the monthly one.
            MayaPremiumActivity.Companion.setPriceOneMonthString(
                    offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
        } else if (details.getOneTimePurchaseOfferDetails() != null) {
            // Products without subscription offers, such as the lifetime plan, publish their
            // one-time price instead.
            MayaPremiumActivity.Companion.setPriceLifeTimeString(
                    details.getOneTimePurchaseOfferDetails().getFormattedPrice());
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Cancelled or failed flows, and an OK answer with no list, leave the stored token
        // unchanged.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            Log.d(TAG, "Purchase not completed: " + billingResult.getResponseCode());
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped: no token is stored until a later update reports the
            // purchase as PURCHASED.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            // An already acknowledged purchase is stored at once. Otherwise the token is stored
            // only after acknowledgement answers OK, so a failed acknowledgement leaves ads on.
            if (purchase.isAcknowledged()) {
                prefs.setPurchaseToken(purchase.getPurchaseToken());
            } else {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        prefs.setPurchaseToken(purchase.getPurchaseToken());
                    }
                });
            }
        }
    }
}
