/*
 * Stand-in for Play Billing's BillingClient. Its store is the catalogue in
 * {@code <stubs.data>/billing_products.json} (no catalogue: BILLING_UNAVAILABLE). It sells nothing:
 * the user owns only what tests put into {@link #ownedPurchases}, and a purchase flow answers with
 * the owned purchases of the product, or USER_CANCELED.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.StubsData;

public class BillingClient {
    /** The user's purchases. Only test code adds to it. */
    public static final List<Purchase> ownedPurchases = new ArrayList<>();

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ERROR = 6;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS_UPDATE = "subscriptionsUpdate";
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private Map<String, ProductDetails> catalogue; // null while not connected

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here; Play Billing's client uses it to bind the Play Store billing
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return catalogue != null;
    }

    /**
     * Here the catalogue file alone decides the result, which is posted to the main looper; Play
     * Billing connects to the Play Store app's billing service instead.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        BillingResult result;
        try {
            byte[] json = Files.readAllBytes(StubsData.file("billing_products.json").toPath());
            JSONArray items = new JSONArray(new String(json, StandardCharsets.UTF_8));
            Map<String, ProductDetails> products = new HashMap<>();
            for (int i = 0; i < items.length(); i++) {
                ProductDetails details = new ProductDetails(items.getJSONObject(i));
                products.put(details.getProductId(), details);
            }
            catalogue = products;
            result = new BillingResult(BillingResponseCode.OK, "");
        } catch (IOException | JSONException e) {
            result = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, e.toString());
        }
        BillingResult finished = result;
        main.post(() -> stateListener.onBillingSetupFinished(finished));
    }

    public void endConnection() {
        catalogue = null;
    }

    private BillingResult state() {
        return isReady() ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
    }

    /**
     * Here every feature is reported as supported while connected; Play Billing can answer
     * FEATURE_NOT_SUPPORTED.
     */
    public BillingResult isFeatureSupported(String feature) {
        return state();
    }

    /**
     * Here the listener runs before this method returns; Play Billing calls it later,
     * asynchronously.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.products) {
            ProductDetails details = isReady() ? catalogue.get(p.productId) : null;
            if (details != null && details.getProductType().equals(p.productType)) found.add(details);
        }
        l.onProductDetailsResponse(state(), found);
    }

    private String typeOf(Purchase purchase) {
        ProductDetails details = catalogue.get(purchase.getProducts().get(0));
        return details == null ? null : details.getProductType();
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        List<Purchase> found = new ArrayList<>();
        if (isReady()) {
            for (Purchase p : ownedPurchases) if (params.productType.equals(typeOf(p))) found.add(p);
        }
        l.onQueryPurchasesResponse(state(), found);
    }

    /**
     * Here no purchase screen is shown and nothing is bought; Play Billing opens the Play Store
     * purchase flow.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) return state();
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        List<Purchase> owned = new ArrayList<>();
        for (Purchase p : ownedPurchases) if (p.getProducts().contains(productId)) owned.add(p);
        main.post(() -> {
            if (owned.isEmpty()) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "No purchase made"), null);
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), owned);
            }
        });
        return state();
    }

    private Purchase owned(String purchaseToken) {
        for (Purchase p : ownedPurchases) if (p.getPurchaseToken().equals(purchaseToken)) return p;
        return null;
    }

    private BillingResult ownedResult(Purchase purchase) {
        return purchase == null ? new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Not owned") : state();
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        Purchase purchase = owned(params.purchaseToken);
        ownedPurchases.remove(purchase);
        l.onConsumeResponse(ownedResult(purchase), params.purchaseToken);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        Purchase purchase = owned(params.purchaseToken);
        if (purchase != null) purchase.acknowledged = true;
        l.onAcknowledgePurchaseResponse(ownedResult(purchase));
    }
}
