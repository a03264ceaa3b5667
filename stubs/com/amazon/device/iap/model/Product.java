// Stand-in for Amazon Appstore In-App Purchasing (com.amazon.device.iap): one product of the Appstore catalogue.
package com.amazon.device.iap.model;

public final class Product {
    private final String sku;
    private final ProductType productType;
    private final String price;
    private final String title;
    private final String description;
    private final String subscriptionPeriod;

    public Product(String sku, ProductType productType, String price, String title, String description, String subscriptionPeriod) {
        this.sku = sku;
        this.productType = productType;
        this.price = price;
        this.title = title;
        this.description = description;
        this.subscriptionPeriod = subscriptionPeriod;
    }

    public String getSku() { return sku; }

    public ProductType getProductType() { return productType; }

    public String getPrice() { return price; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public String getSubscriptionPeriod() { return subscriptionPeriod; }
}
