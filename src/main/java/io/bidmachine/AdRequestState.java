/*
 * Names seven states an ad request can report; the enum itself enforces no order between them.
 */
package io.bidmachine;

public enum AdRequestState {
    Idle,
    Requesting,
    Loading,
    Success,
    Failed,
    Destroyed,
    Expired
}
