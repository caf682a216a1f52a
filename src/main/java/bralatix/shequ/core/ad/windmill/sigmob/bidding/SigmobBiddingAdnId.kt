package bralatix.shequ.core.ad.windmill.sigmob.bidding

/** Sigmob 竞价 ADN_ID 常量。 */
object SigmobBiddingAdnId {
    /**
     * These are strings because they are sent in the loss payload's ADN_ID field.
     */
    const val SIGMOB = "1"
    const val CSJ = "2"
    const val GDT = "3"
    const val KUAISHOU = "4"
    const val BAIDU = "5"
    const val MTG = "6"
    const val VUNGLE = "7"
    const val FACEBOOK = "8"
    /** 其他 / 未知 ADN */
    const val OTHER = "10001"
}
