// Stand-in for Amazon Appstore In-App Purchasing (com.amazon.device.iap): the app's answer to a receipt.
package com.amazon.device.iap.model;

public enum FulfillmentResult { FULFILLED, UNAVAILABLE }
