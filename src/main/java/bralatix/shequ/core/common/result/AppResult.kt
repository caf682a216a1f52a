/*
 * Holds either Success with data or Error with a message and an optional cause.
 */
package bralatix.shequ.core.common.result

sealed interface AppResult<out T> {
    data class Success<T>(val data: T) : AppResult<T>
    data class Error(val message: String, val throwable: Throwable? = null) : AppResult<Nothing>
}
