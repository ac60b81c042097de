/*
 * Casts the URL's connection to HttpURLConnection, so other schemes fail the cast; reading
 * inputStream sends a request with default settings.
 */
package com.ironsource.sdk.utils.a

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Opens the URL over HttpURLConnection and returns the response body.
 */
object HttpConnectionFactory : ConnectionFactory {
    override fun open(url: String): InputStream {
        val connection = URL(url).openConnection() as HttpURLConnection
        return connection.inputStream
    }
}
