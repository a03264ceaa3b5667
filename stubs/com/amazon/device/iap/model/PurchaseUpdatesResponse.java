// Stand-in for Amazon Appstore In-App Purchasing (com.amazon.device.iap): answer to getPurchaseUpdates, one page of receipts.
package com.amazon.device.iap.model;

import java.util.List;

public final class PurchaseUpdatesResponse {
    public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }

    private final RequestId requestId;
    private final RequestStatus requestStatus;
    private final UserData userData;
    private final List<Receipt> receipts;
    private final boolean hasMore;

    public PurchaseUpdatesResponse(RequestId requestId, RequestStatus requestStatus, UserData userData,
                                   List<Receipt> receipts, boolean hasMore) {
        this.requestId = requestId;
        this.requestStatus = requestStatus;
        this.userData = userData;
        this.receipts = receipts;
        this.hasMore = hasMore;
    }

    public RequestId getRequestId() { return requestId; }

    public RequestStatus getRequestStatus() { return requestStatus; }

    public UserData getUserData() { return userData; }

    public List<Receipt> getReceipts() { return receipts; }

    public boolean hasMore() { return hasMore; }
}
