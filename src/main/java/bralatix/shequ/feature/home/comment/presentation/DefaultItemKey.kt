package bralatix.shequ.feature.home.comment.presentation

// Default per-item value when no lambda is supplied: always null.
val DefaultItemKey: (Any?) -> Any? = { null }
