// Stand-in for the Sigmob SDK's bidding loss reasons (com.sigmob.windad.WindAdBiddingLossReason).
package com.sigmob.windad;

public enum WindAdBiddingLossReason {
    LOSS_REASON_LOW_PRICE(1);

    private final int code;

    WindAdBiddingLossReason(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
