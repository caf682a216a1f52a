/*
 * Builds the maps sent with Sigmob win and loss notifications. Negative prices become 0, a blank
 * currency becomes CNY, and a blank ADN id becomes OTHER.
 */
package bralatix.shequ.core.ad.windmill.sigmob.bidding

/** Sigmob 竞胜/竞败上报 payload。 */
object SigmobBiddingPayloads {
    /**
     * 价格字段使用 Int 类型，负值按 0 处理。
     */
    fun winInfo(
        auctionPrice: Int,
        highestLossPrice: Int? = null,
        currency: String = "CNY",
    ): HashMap<String, Any> {
        return hashMapOf<String, Any>(
            "AUCTION_PRICE" to auctionPrice.coerceAtLeast(0),
            "CURRENCY" to currency.ifBlank { "CNY" },
        ).apply {
            // A null highest loss price leaves the key out. For example, winInfo(-5, 300) gives
            // AUCTION_PRICE 0, CURRENCY CNY and HIGHEST_LOSS_PRICE 300.
            if (highestLossPrice != null) {
                put("HIGHEST_LOSS_PRICE", highestLossPrice.coerceAtLeast(0))
            }
        }
    }

    fun lossInfo(
        lossReason: Int,
        adnId: String = SigmobBiddingAdnId.OTHER,
        auctionPrice: Int? = null,
        currency: String = "CNY",
    ): HashMap<String, Any> {
        return hashMapOf<String, Any>(
            "LOSS_REASON" to lossReason,
            "ADN_ID" to adnId.ifBlank { SigmobBiddingAdnId.OTHER },
            "CURRENCY" to currency.ifBlank { "CNY" },
        ).apply {
            if (auctionPrice != null) {
                put("AUCTION_PRICE", auctionPrice.coerceAtLeast(0))
            }
        }
    }
}
