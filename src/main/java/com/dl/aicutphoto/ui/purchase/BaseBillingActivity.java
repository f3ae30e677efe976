/*
 * Gives activities shared billing access. onCreate builds a BillingActivityLifeCycle, registers
 * this activity as its callback, and attaches it as a lifecycle observer through initPurchase.
 * Purchase checks read the BillingCache singleton directly. Product queries, prices, purchase
 * flows and reconnects go through the lifecycle object. Subclasses must implement
 * onBillingSetupSuccess, and the other callbacks do nothing unless overridden.
 */
package com.dl.aicutphoto.ui.purchase;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.dl.aicutphoto.base.BaseActivity;
import com.dl.billing.BillingCache;
import com.dl.billing.billing.BillingActivityLifeCycle;
import com.dl.billing.billing.BillingActivityLifecycleCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.Period;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class BaseBillingActivity extends BaseActivity implements BillingActivityLifecycleCallback {

    /**
     * Product ids used both to query the store and to look up ownership in BillingCache, with
     * in-app and subscription ids reported in separate lists below.
     */
    public static final String PRO_ONE_TIME_ID = "pro_one_time";
    public static final String PURCHASE_PREMIUM_ID = "premium_id";
    public static final String SUB_MONTHLY_ID = "sub_monthly";
    public static final String SUB_YEARLY_ID = "sub_yearly";
    public static final String SUB_WEEKLY_ID = "sub_weekly";
    /**
     * Assigned in onCreate, so any delegating method called before that throws
     * NullPointerException.
     */
    public BillingActivityLifeCycle billingLifeCycle;

    @NotNull
    @Override
    public List<String> getInAppSkuList() {
        // The in-app list is read-only and rejects null ids, while the subscription list below is
        // a fixed-size Arrays view.
        return ListFactory.listOf(PURCHASE_PREMIUM_ID,PRO_ONE_TIME_ID);


    }

    @NotNull
    @Override
    public List<String> getSubscriptionSkuList() {
        return Arrays.asList(SUB_MONTHLY_ID,SUB_YEARLY_ID,SUB_WEEKLY_ID);
    }

    public void consumeAllPurchases(){
        // Consumption runs on the io scheduler and results arrive on the main thread, so the Toast
        // calls below run on the main thread.
        billingLifeCycle.consumeAllPurchaseProduct()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        // Shown as soon as the subscription starts, before any product is
                        // consumed.
                        Toast.makeText(BaseBillingActivity.this,"Consuming...",Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onComplete() {
                        Toast.makeText(BaseBillingActivity.this,"Consume all product Complete.",Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        Toast.makeText(BaseBillingActivity.this,"Consume Error Occur",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void initPurchase() {
        // Lets billingLifeCycle receive this activity's lifecycle events; onCreate calls this
        // once, right after the lifecycle object exists.
        getLifecycle().addObserver(billingLifeCycle);
    }

    public boolean isPremium() {
        return BillingCache.getInstance().isPurchase(PURCHASE_PREMIUM_ID);
    }

    public boolean isPro() {
        // True if any of the five product ids, one-time or subscription, is cached as purchased,
        // whereas isPremium checks premium_id alone.
        return BillingCache.getInstance().isPurchase(SUB_MONTHLY_ID)
                || BillingCache.getInstance().isPurchase(PURCHASE_PREMIUM_ID)
                || BillingCache.getInstance().isPurchase(SUB_YEARLY_ID)
                || BillingCache.getInstance().isPurchase(SUB_WEEKLY_ID)
                || BillingCache.getInstance().isPurchase(PRO_ONE_TIME_ID);
    }

    /**
     * Returns only the days field of the parsed ISO-8601 trial period. For example, "P3D" gives 3
     * and "P1W" gives 7, but "P1M" gives 0. The result is also 0 when the product isn't cached or
     * has no trial period.
     */
    public int getFreeTrialDays(String sku) {
        final ProductDetails details = BillingCache.getInstance().getProductDetails(sku);
        if (details != null) {
            String period = billingLifeCycle.getFreeTrialPeriod(details);
            if (!TextUtils.isEmpty(period)) {
                // java.time.Period exists only from API 26, so older devices parse the same text
                // with the threeten backport.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                   return Period.parse(period).getDays();
                } else {
                    return org.threeten.bp.Period.parse(period).getDays();
                }
            }
        }
        return 0;

    }

    public LiveData<List<Purchase>> getPendingPurchases() {
        return billingLifeCycle.getPendingPurchase();
    }

    public String getDisplayPrice(ProductDetails details) {
        if (details == null) {
            return "Unavailable";
        }

        // Only "inapp" products show their one-time price. Every other type, such as a
        // subscription, gets the lowest non-trial price from the lifecycle object.
        if (details.getProductType().equals("inapp")) {
            if (details.getOneTimePurchaseOfferDetails() != null) {
                return details.getOneTimePurchaseOfferDetails().getFormattedPrice();
            } else {
                return "Unavailable";
            }
        } else {
            return billingLifeCycle.getLowestNonTrialProductPrice(details);
        }
    }
    public LiveData<List<Purchase>> getPurchases() {
        return billingLifeCycle.getPurchases();
    }

    public @NonNull
    Single<ProductDetails> fetchProductDetail(String sku, String productType) {
        return billingLifeCycle.getProductDetail(sku, productType);
    }

    public @NonNull
    Single<List<ProductDetails>> fetchProductDetails(List<String> skuList, String productType) {
        return billingLifeCycle.getProductDetail(skuList, productType);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is set before initPurchase attaches the observer, so setup events from the
        // lifecycle object reach this activity.
        billingLifeCycle = new BillingActivityLifeCycle(this, getApplication());
        billingLifeCycle.setBillingActivityLifecycleCallback(this);
        initPurchase();
    }

    public LiveData<Map<String, ProductDetails>> getSkuDetailsMap() {
        return billingLifeCycle.getSkusWithSkuDetails();
    }

    public boolean isBillingServiceAvailable() {
        return billingLifeCycle.isIabServiceAvailable();
    }

    public boolean isSubscriptionUpdateSupported() {
        return billingLifeCycle.isSubscriptionUpdateSupported();
    }

    public @NonNull
    BillingResult purchase(ProductDetails productDetails, BillingActivityLifeCycle.PurchaseResultCallback purchaseResultCallback) {
        return billingLifeCycle.purchase(productDetails, purchaseResultCallback);
    }

    public void reconnectBillingService() {
        billingLifeCycle.reConnectToBillingService();
    }

    /**
     * Reads only the local cache, so it reflects whatever BillingCache last recorded and makes no
     * store query.
     */
    public boolean isPurchased(String productId) {
        return BillingCache.getInstance().isPurchase(productId);
    }

    /**
     * Subclasses must react here once billing setup succeeds; the callbacks below default to doing
     * nothing.
     */
    @Override
    public abstract void onBillingSetupSuccess();

    @Override
    public void onBillingSetupFailed(int responseCode, @NotNull String responseMessage) {

    }

    @Override
    public void onBillingServiceConnected() {

    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onValidPurchaseUpdate(@NotNull List<? extends Purchase> purchase) {

    }

}
