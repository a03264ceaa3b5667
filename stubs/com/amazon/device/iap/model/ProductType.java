// Stand-in for Amazon Appstore In-App Purchasing (com.amazon.device.iap): product kinds.
package com.amazon.device.iap.model;

public enum ProductType { CONSUMABLE, ENTITLED, SUBSCRIPTION }
