/*
 * Robolectric tests for HttpFetcher against a loopback HttpServer that records each request's raw
 * query and serves fixed bodies. They cover reading text with its line breaks dropped, reading
 * bytes, and turning a Bundle into a percent-encoded query. They also cover failing on a 404,
 * logging an event with its type, running a block as a scope's undispatched start, and small key,
 * class and method helpers.
 */
package app.net

import ads.AdUnitContext
import async.ScopeCompletion
import android.os.Bundle
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.IOException
import java.net.InetSocketAddress
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@RunWith(RobolectricTestRunner::class)
class HttpFetcherTest {
    /**
     * The raw query of each request in arrival order, or null where the request had no query
     * string.
     */
    private val queries = ArrayList<String?>()
    /**
     * 20000 bytes whose values cycle through 0 to 127 and then -128 upward, so any lost or shifted
     * chunk changes the compared array.
     */
    private val bytes = ByteArray(20000) { it.toByte() }
    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            queries.add(ex.requestURI.rawQuery)
            val body = mapOf("/text" to "a\nb\r\nc".toByteArray(), "/bytes" to bytes)[ex.requestURI.path]
            // A length of -1 tells HttpServer there is no body, so unknown paths get an empty 404.
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { ex.responseBody.write(it) }
            ex.close()
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun fetchesTextAndBytesWithTheBundleAsQuery() {
        val params = Bundle().apply { putString("q", "a b*~"); putInt("n", 3) }
        // The body is a, a newline, b, a CRLF and then c; both text readers return abc, so the
        // line endings are removed rather than kept.
        assertEquals("abc", HttpFetcher.fetchContent("$base/text", params))
        assertEquals("abc", HttpFetcher.fetchBody("$base/text", params))
        // In the query check that follows, the first two requests carry q with the space as %20
        // and * as %2A while ~ stays literal, and the int under n is sent with an empty value.
        // This bytes request, with an empty Bundle, has no query string at all, hence null.
        assertArrayEquals(bytes, HttpFetcher.fetchBytes("$base/bytes", Bundle()))
        // Bundle keeps its keys in hash order: "n" before "q".
        assertEquals(listOf("n=&q=a%20b%2A~", "n=&q=a%20b%2A~", null), queries)
        // A 404 surfaces as IOException from fetchBody; this request comes after the query check,
        // so it is not in the asserted list.
        assertThrows(IOException::class.java) { HttpFetcher.fetchBody("$base/missing", params) }
    }

    @Test
    fun reportsEventWithTypeAttribute() {
        // last() picks the newest log line under that tag, so earlier logs do not matter; the
        // message is the event id followed by its attributes in map form.
        HttpFetcher.reportEvent(RuntimeEnvironment.getApplication(), "theme_open", "store")
        assertEquals("theme_open {type=store}", ShadowLog.getLogsForTag("MobclickAgent").last().msg)
    }

    @Test
    fun invokeUndispatchedCompletesTheScope() = with(HttpFetcher) {
        // with(HttpFetcher) brings its extension functions into scope; a block that returns a
        // value hands it straight back.
        assertEquals(5, ScopeCompletion<Int>().let { it.invokeUndispatched(it) { _, _ -> 5 } })
        val boom = IllegalStateException("boom")
        // The thrown exception comes back as the same instance, not wrapped.
        assertSame(boom, assertThrows(IllegalStateException::class.java) {
            ScopeCompletion<Int>().let { it.invokeUndispatched(it) { _, _ -> throw boom } }
        })
        val suspended = ScopeCompletion<Int>()
        // When the block returns COROUTINE_SUSPENDED, that marker is returned and the scope stays
        // open until complete is called, which here returns the 7 it receives.
        assertSame(COROUTINE_SUSPENDED,
                suspended.invokeUndispatched(suspended) { _, _ -> COROUTINE_SUSPENDED })
        assertEquals(7, suspended.complete(7))
    }

    @Test
    fun keysClassesAndMethods() = with(HttpFetcher) {
        val target = Any()
        // The key is the unit name, a colon, the target's simple class name, @ and its identity
        // hash in hex, so two distinct targets of one class get different keys.
        assertEquals("banner:Object@" + Integer.toHexString(System.identityHashCode(target)),
                formatKey(AdUnitContext("banner", target)))
        // Kotlin's Int maps to the boxed java.lang.Integer, not to the primitive int class.
        assertEquals(java.lang.Integer::class.java, Int::class.toJavaClass())
        assertEquals(String::class.java, String::class.toJavaClass())
        // Method names are matched case-sensitively: POST has a body and is special, DELETE is
        // special without a body, and lowercase post matches neither.
        assertTrue(hasRequestBody("POST") && isSpecialMethod("POST") && isSpecialMethod("DELETE"))
        assertFalse(hasRequestBody("post") || isSpecialMethod("post") || hasRequestBody("DELETE"))
    }
}
