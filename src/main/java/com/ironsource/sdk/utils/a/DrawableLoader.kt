/*
 * Reports a loaded drawable, or its error, as a Kotlin Result instead of throwing.
 */
package com.ironsource.sdk.utils.a

import android.graphics.drawable.Drawable

/**
 * Loads a drawable from a URL or a file path.
 */
interface DrawableLoader {
    fun load(url: String): Result<Drawable>
}
