/*
 * Holds in-memory selections of the current drama, novel, article and home channel as StateFlows
 * that observers read while only this object writes. The select functions replace a whole value.
 * The updateNovel functions edit the current novel through an atomic update and do nothing while
 * no novel is selected, so selectNovel must run first. Selecting another novel keeps the reader's
 * brightness and font size but resets chapter, volume and catalog order to their defaults.
 */
package bralatix.shequ.core.content

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object SelectedContentStore {
    /**
     * Font size bounds for updateNovelFontSize: 40 is stored as 36, and 10 as 18.
     */
    const val MIN_NOVEL_FONT_SIZE = 18
    const val MAX_NOVEL_FONT_SIZE = 36
    const val DEFAULT_NOVEL_FONT_SIZE = 24
    const val DEFAULT_NOVEL_BRIGHTNESS = 0.48f

    private val _selectedDrama = MutableStateFlow<SelectedDramaContent?>(null)
    val selectedDrama: StateFlow<SelectedDramaContent?> = _selectedDrama.asStateFlow()

    private val _selectedNovel = MutableStateFlow<SelectedNovelContent?>(null)
    val selectedNovel: StateFlow<SelectedNovelContent?> = _selectedNovel.asStateFlow()

    private val _selectedArticle = MutableStateFlow<SelectedArticleContent?>(null)
    val selectedArticle: StateFlow<SelectedArticleContent?> = _selectedArticle.asStateFlow()

    private val _selectedHomeChannel = MutableStateFlow<String?>(null)
    val selectedHomeChannel: StateFlow<String?> = _selectedHomeChannel.asStateFlow()

    fun selectDrama(
        dramaId: Long,
        startEpisode: Int = 1
    ) {
        // Start episodes below 1 are raised to 1.
        _selectedDrama.value = SelectedDramaContent(
            dramaId = dramaId,
            startEpisode = startEpisode.coerceAtLeast(1)
        )
    }

    fun selectNovel(
        storyId: Int,
        startChapter: Int? = null
    ) {
        val current = _selectedNovel.value
        _selectedNovel.value = SelectedNovelContent(
            storyId = storyId,
            startChapter = startChapter?.coerceAtLeast(1),
            brightness = current?.brightness ?: DEFAULT_NOVEL_BRIGHTNESS,
            fontSize = current?.fontSize ?: DEFAULT_NOVEL_FONT_SIZE
        )
    }

    /**
     * A null startChapter clears it, while 0 or negative values become 1.
     */
    fun updateNovelStartChapter(startChapter: Int?) {
        _selectedNovel.update { current ->
            current?.copy(startChapter = startChapter?.coerceAtLeast(1))
        }
    }

    fun updateNovelSelectedVolume(selectedVolume: Int?) {
        _selectedNovel.update { current ->
            current?.copy(selectedVolume = selectedVolume?.coerceAtLeast(1))
        }
    }

    fun updateNovelCatalogReversed(isReversed: Boolean) {
        _selectedNovel.update { current ->
            current?.copy(isCatalogReversed = isReversed)
        }
    }

    /**
     * Brightness is kept within 0..1, so 1.3 becomes 1.0.
     */
    fun updateNovelBrightness(brightness: Float) {
        _selectedNovel.update { current ->
            current?.copy(brightness = brightness.coerceIn(0f, 1f))
        }
    }

    fun updateNovelFontSize(fontSize: Int) {
        _selectedNovel.update { current ->
            current?.copy(fontSize = fontSize.coerceIn(MIN_NOVEL_FONT_SIZE, MAX_NOVEL_FONT_SIZE))
        }
    }

    fun selectArticle(articleId: Int) {
        _selectedArticle.value = SelectedArticleContent(articleId = articleId)
    }

    /**
     * Null clears the selected channel.
     */
    fun selectHomeChannel(channel: String?) {
        _selectedHomeChannel.value = channel
    }
}
