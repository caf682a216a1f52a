/*
 * Turns a widget into a callback that opens its drama gallery.
 */
package bralatix.shequ.feature.pangle.presentation

import com.bytedance.sdk.djx.IDJXWidget

internal fun openDramaGalleryAction(wrapper: IDJXWidget): () -> Unit = wrapper::openDramaGallery
