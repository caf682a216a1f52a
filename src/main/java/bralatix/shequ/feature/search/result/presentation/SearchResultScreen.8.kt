package bralatix.shequ.feature.search.result.presentation
