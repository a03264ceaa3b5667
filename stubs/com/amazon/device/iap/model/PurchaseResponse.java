// Stand-in for Amazon Appstore In-App Purchasing (com.amazon.device.iap): answer to purchase.
package com.amazon.device.iap.model;

public final class PurchaseResponse {
    public enum RequestStatus { SUCCESSFUL, FAILED, INVALID_SKU, ALREADY_PURCHASED, NOT_SUPPORTED, PENDING }

    private final RequestId requestId;
    private final RequestStatus requestStatus;
    private final UserData userData;
    private final Receipt receipt;

    public PurchaseResponse(RequestId requestId, RequestStatus requestStatus, UserData userData, Receipt receipt) {
        this.requestId = requestId;
        this.requestStatus = requestStatus;
        this.userData = userData;
        this.receipt = receipt;
    }

    public RequestId getRequestId() { return requestId; }

    public RequestStatus getRequestStatus() { return requestStatus; }

    public UserData getUserData() { return userData; }

    public Receipt getReceipt() { return receipt; }
}
