/*
 * Holds an ad session's ids: current session, request and bid ids, a pending value and dirty flag
 * for each, plain placement-level ids and a ready flag. The setters only stage a changed id.
 * Nothing here copies a pending id into current or clears a dirty flag, so the code applying a
 * change must do both.
 */
package app.ads

class AdSessionState {

    @JvmField var currentSessionId: String = ""
    @JvmField var currentRequestId: String = ""
    @JvmField var currentBidId: String = ""

    @JvmField var pendingRequestId: String = ""
    @JvmField var pendingSessionId: String = ""
    @JvmField var pendingBidId: String = ""

    /**
     * A flag stays true once set. A later setter call with the current value changes nothing, so
     * an earlier pending id survives.
     */
    @JvmField var sessionIdDirty: Boolean = false
    @JvmField var requestIdDirty: Boolean = false
    @JvmField var bidIdDirty: Boolean = false

    @JvmField var sourceId: String = ""
    @JvmField var adUnitId: String = ""
    @JvmField var adapterId: String = ""
    @JvmField var placementId: String = ""
    @JvmField var networkId: String = ""
    @JvmField var campaignId: String = ""
    @JvmField var requestId: String = ""
    @JvmField var bidId: String = ""
    @JvmField var creativeId: String = ""

    @JvmField var ready: Boolean = false

    // Each setter stores a differing id as pending and marks it dirty.
    fun setSessionId(sid: String) { if (currentSessionId != sid) { pendingSessionId = sid; sessionIdDirty = true } }
    fun setRequestId(sid: String) { if (currentRequestId != sid) { pendingRequestId = sid; requestIdDirty = true } }
    fun setBidId(sid: String) { if (currentBidId != sid) { pendingBidId = sid; bidIdDirty = true } }

}
