/*
 * Loads a drawable through the injected ConnectionFactory when given an https URL, or from a file
 * path for any other string, and wraps every outcome in a Result. Both branches decode with
 * Drawable's static factories, which return null for data they cannot decode, and that null
 * becomes a failure.
 */
package com.ironsource.sdk.utils.a

import android.graphics.drawable.Drawable
import android.webkit.URLUtil

import java.io.File

internal class UrlDrawableLoader
/**
 * JvmOverloads also gives Java callers a constructor without arguments, which uses
 * HttpConnectionFactory.
 */
@JvmOverloads constructor(
    private val connectionFactory: ConnectionFactory = HttpConnectionFactory
) : DrawableLoader {
    /**
     * fetch a drawable for the given [url]
     */
    override fun load(url: String): Result<Drawable> {
        return try {
            // Anything that is not an https URL, plain http included, is treated as a local file
            // path.
            if (!URLUtil.isHttpsUrl(url)) {
                val file = File(url)
                if (file.exists()) {
                    Drawable.createFromPath(file.path)?.let {
                        Result.success(it)
                    } ?: Result.failure(Exception("failed to create a drawable"))
                } else {
                    Result.failure(Exception("file does not exists"))
                }
            } else {
                // use closes the connection's stream even when decoding throws.
                connectionFactory.open(url).use {
                    // The last path segment of the URL names the drawable's source; for example, a
                    // URL ending in /img/icon.png gives icon.png.
                    Drawable.createFromStream(it, File(url).name)?.let { drawable ->
                        Result.success(drawable)
                    } ?: Result.failure(Exception("failed to create a drawable"))
                }
            }
        } catch (e: Exception) {
            // Errors from file access, the connection or decoding come back as a failure instead
            // of being thrown.
            Result.failure(e)
        }
    }
}
