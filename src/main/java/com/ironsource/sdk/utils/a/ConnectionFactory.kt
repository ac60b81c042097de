/*
 * Lets a loader get a readable stream for a URL without knowing how the URL is opened.
 */
package com.ironsource.sdk.utils.a

import java.io.InputStream

/**
 * Opens a URL for reading.
 */
interface ConnectionFactory {
    fun open(url: String): InputStream
}
