package bralatix.shequ.feature.profile.presentation

/** 钱包内容 Tab：标题、选中状态和可选点击回调。 */
internal data class WalletTabSpec(
    val title: String,
    val selected: Boolean,
    val onClick: (() -> Unit)? = null,
)
