/*
 * Stand-in for Play Billing's ProductDetails, read from one catalogue entry (id, type, price,
 * micros; subscriptions also period and an optional free trial period). An in-app product has a
 * one-time offer; a subscription has one offer whose phases are the free trial, if any, then the
 * price.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductDetails {
    private final String productId;
    private final String productType;
    private OneTimePurchaseOfferDetails oneTimeOffer;
    private List<SubscriptionOfferDetails> subscriptionOffers;

    ProductDetails(JSONObject o) throws JSONException {
        productId = o.getString("id");
        productType = o.getString("type");
        String price = o.getString("price");
        long micros = o.getLong("micros");
        if (productType.equals(BillingClient.ProductType.INAPP)) {
            oneTimeOffer = new OneTimePurchaseOfferDetails(price, micros);
        } else {
            List<PricingPhase> phases = new ArrayList<>();
            if (o.has("trial")) phases.add(new PricingPhase("Free", 0, o.getString("trial")));
            phases.add(new PricingPhase(price, micros, o.getString("period")));
            subscriptionOffers = Collections.singletonList(new SubscriptionOfferDetails(productId + ":offer", phases));
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimeOffer;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOffers;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceAmountMicros;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, List<PricingPhase> phases) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(phases);
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String billingPeriod;

        PricingPhase(String formattedPrice, long priceAmountMicros, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
