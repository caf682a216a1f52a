package bralatix.shequ.feature.novel.reader.presentation
