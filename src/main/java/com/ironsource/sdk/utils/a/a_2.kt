package com.ironsource.sdk.utils.a

import java.io.InputStream

/**
 * Opens a URL for reading.
 */
interface a_2 {
    fun a(url: String): InputStream
}
