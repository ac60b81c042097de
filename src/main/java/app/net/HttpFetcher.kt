/*
 * Builds GET URLs from a Bundle's string entries, opens an HttpURLConnection with no-cache headers
 * and reads the body as UTF-8 text or raw bytes. fetchBody goes through openLongConnection with
 * 60-second timeouts, while fetchContent and fetchBytes go through openConnection2 with 30-second
 * timeouts. The companion also holds separate static helpers: analytics event reporting, an
 * undispatched coroutine-style call, ad key formatting, primitive-to-boxed class mapping and HTTP
 * method checks. Its flags and instance slots are mutable statics that these methods never read.
 */
package app.net

import android.content.Context
import android.os.Bundle
import ads.AdUnitContext
import async.FailedState
import async.Formats
import async.ScopeCompletion
import async.StateSupport
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KClassifier
import util.IoUtils
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class HttpFetcher {
    companion object {
        @JvmField
        var enabled = false
        @JvmField
        var debugEnabled = false

        /**
         * Three nullable instance slots that start null; nothing in this class assigns them.
         */
        @JvmField
        var instance: HttpFetcher? = null
        @JvmField
        var secondInstance: HttpFetcher? = null
        @JvmField
        var thirdInstance: HttpFetcher? = null

        @JvmStatic
        @Throws(IOException::class)
        fun fetchBody(url: String, params: Bundle): String {
            var inputStream: InputStream? = null
            var bufReader: BufferedReader? = null
            try {
                inputStream = openLongConnection(url, params)
                if (inputStream == null) {
                    return ""
                }
                // The body is always decoded as UTF-8, whatever charset the response declares.
                bufReader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                val sb = StringBuffer()
                var str = bufReader.readLine()
                while (str != null) {
                    sb.append(str)
                    str = bufReader.readLine()
                }
                return sb.toString()
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                    }
                }
                if (bufReader != null) {
                    try {
                        bufReader.close()
                    } catch (e: IOException) {
                    }
                }
            }
        }

        /**
         * 网络获取String
         */
        @JvmStatic
        fun fetchContent(url: String, params: Bundle): String {
            var inputStream: InputStream? = null
            var bufReader: BufferedReader? = null
            try {
                inputStream = openConnection2(url, params)
                if (inputStream == null) {
                    return ""
                }
                bufReader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                val sb = StringBuffer()
                var str = bufReader.readLine()
                while (str != null) {
                    sb.append(str)
                    str = bufReader.readLine()
                }
                return sb.toString()
            } finally {
                IoUtils.closeQuietly(inputStream)
                if (bufReader != null) {
                    try {
                        bufReader.close()
                    } catch (e: IOException) {
                    }
                }
            }
        }

        @Throws(IOException::class)
        private fun openLongConnection(url: String, params: Bundle): InputStream? {
            val urlAll = StringBuffer()
            urlAll.append(url)
            val parameters = params.keySet().iterator()
            if (parameters.hasNext()) {
                urlAll.append("?")
            }
            while (parameters.hasNext()) {
                val start = parameters.next()
                urlAll.append(start)
                urlAll.append("=")
                val value = params.getString(start)
                if (value != null) {
                    val encode = try {
                        URLEncoder.encode(value, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        null
                    }
                    val newBuilder = StringBuilder(encode!!.length)
                    var index = 0
                    while (index < encode.length) {
                        val charEncode = encode[index]
                        if (charEncode == '*') {
                            newBuilder.append("%2A")
                        } else if (charEncode == '+') {
                            newBuilder.append("%20")
                        } else if (charEncode == '%' && index + 1 < encode.length && encode[index + 1] == '7' && encode[index + 2] == 'E') {
                            newBuilder.append('~')
                            // Skips the "7" and "E" of the triple, and the ++index below steps
                            // past the "%", so all three characters are consumed.
                            index += 2
                        } else {
                            newBuilder.append(charEncode)
                        }
                        ++index
                    }
                    urlAll.append(newBuilder)
                }
                if (parameters.hasNext()) {
                    urlAll.append("&")
                }
            }
            val httpUrl = URL(urlAll.toString())
            val conn = httpUrl.openConnection() as HttpURLConnection
            // The 60-second connect and read timeouts are twice those used by openConnection2.
            conn.connectTimeout = 60000
            conn.readTimeout = 60000
            conn.addRequestProperty("Cache-Control", "no-cache,max-age=0")
            conn.addRequestProperty("Pragma", "no-cache")
            conn.requestMethod = "GET"
            conn.connect()
            // getInputStream throws an IOException for 4xx and 5xx statuses, so callers only
            // receive bodies of successful responses.
            return conn.inputStream
        }

        /**
         * 发送URL连接
         */
        @Throws(IOException::class)
        private fun openConnection2(url: String, params: Bundle): InputStream? {
            val urlAll = StringBuffer()
            urlAll.append(url)
            var start: String
            val parameters = params.keySet().iterator()
            if (parameters.hasNext()) {
                urlAll.append("?")
            }
            while (parameters.hasNext()) {
                start = parameters.next()
                urlAll.append(start).append("=")
                val value = params.getString(start)
                if (value != null) {
                    val encode = try {
                        URLEncoder.encode(value, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        null
                    }
                    val newBuilder = StringBuilder(encode!!.length)
                    var index = 0
                    while (index < encode.length) {
                        val charEncode = encode[index]
                        if (charEncode == '*') {
                            newBuilder.append("%2A")
                        } else if (charEncode == '+') {
                            newBuilder.append("%20")
                        } else if (charEncode == '%' && index + 1 < encode.length && encode[index + 1] == '7' && encode[index + 2] == 'E') {
                            newBuilder.append('~')
                            index += 2
                        } else {
                            newBuilder.append(charEncode)
                        }
                        ++index
                    }
                    urlAll.append(newBuilder)
                }
                if (parameters.hasNext()) {
                    urlAll.append("&")
                }
            }
            val httpUrl = URL(urlAll.toString())
            val conn = httpUrl.openConnection() as HttpURLConnection
            //设置超时的时间
            conn.connectTimeout = 30000
            conn.readTimeout = 30000
            //设置请求的头
            conn.addRequestProperty("Cache-Control", "no-cache,max-age=0")
            conn.addRequestProperty("Pragma", "no-cache")
            //设置请求的方式
            conn.requestMethod = "GET"
            conn.connect()
            return conn.inputStream
        }

        /**
         * 网络获取byte[]
         */
        @JvmStatic
        fun fetchBytes(url: String, params: Bundle): ByteArray? {
            var inputStream: InputStream? = null
            val buf: ByteArray
            try {
                inputStream = openConnection2(url, params)
                if (inputStream != null) {
                    buf = ByteArray(8192)
                    val swapStream = ByteArrayOutputStream()
                    do {
                        val read = inputStream.read(buf, 0, 8192)
                        // A read of 0 or -1 ends the copy. Returning from inside try still runs
                        // the finally block, so the stream gets closed.
                        if (read <= 0) {
                            return swapStream.toByteArray()
                        }
                        swapStream.write(buf, 0, read)
                    } while (true)
                }
            } finally {
                IoUtils.closeQuietly(inputStream)
            }
            return null
        }

        /**
         * 统计事件
         */
        @JvmStatic
        fun reportEvent(context: Context, name: String, objectName: String) {
            val map = hashMapOf<String, Any>("type" to objectName)
            try {
                MobclickAgent.onEvent(context, name, map)
            } catch (e: Exception) {
            } catch (e: Error) {
            }

        }

        @JvmStatic
        fun <T> ScopeCompletion<T>.invokeUndispatched(receiver: ScopeCompletion<T>, block: (ScopeCompletion<T>, ScopeCompletion<T>) -> Any?): Any? {
            val result = try {
                block(receiver, this)
            } catch (e: Throwable) {
                FailedState(e, false)
            }
            // A suspended block returns the marker unchanged. Otherwise the value from complete is
            // checked: PENDING reports suspension, a FailedState rethrows its cause, and anything
            // else is unboxed.
            if (result !== COROUTINE_SUSPENDED) {
                val state = complete(result)
                return if (state === StateSupport.PENDING) COROUTINE_SUSPENDED else if (state is FailedState) throw state.cause else StateSupport.unbox(state)
            }
            return COROUTINE_SUSPENDED
        }

        @JvmStatic
        fun formatKey(adUnitContext: AdUnitContext): String {
            return adUnitContext.label() + ":" + Formats.describe(adUnitContext.target())
        }

        // Maps a primitive class to its boxed counterpart; other classes are returned as they are.
        @JvmStatic
        fun KClassifier.toJavaClass(): Class<*> {
            // Throws ClassCastException if this classifier is not a ClassBasedDeclarationContainer.
            var type: Class<*> = (this as ClassBasedDeclarationContainer).jClass
            // Reference types, including boxed classes such as java.lang.Integer, are returned
            // unchanged.
            if (!type.isPrimitive) {
                return type
            }
            // Primitive Class objects have names such as "int", so Int::class yields int.class,
            // which maps to java.lang.Integer. All nine primitive names, void included, are
            // listed, so the empty else branch does nothing for primitives.
            when (type.name) {
                "double" -> type = java.lang.Double::class.java
                "int" -> type = java.lang.Integer::class.java
                "byte" -> type = java.lang.Byte::class.java
                "char" -> type = java.lang.Character::class.java
                "long" -> type = java.lang.Long::class.java
                "void" -> type = java.lang.Void::class.java
                "boolean" -> type = java.lang.Boolean::class.java
                "float" -> type = java.lang.Float::class.java
                "short" -> type = java.lang.Short::class.java
                else -> {
                }
            }
            return type
        }

        @JvmStatic
        fun isSpecialMethod(method: String): Boolean {
            return hasRequestBody(method) || method == "OPTIONS" || method == "DELETE" || method == "PROPFIND" || method == "MKCOL" || method == "LOCK"
        }

        @JvmStatic
        fun hasRequestBody(method: String): Boolean {
            return method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT"
        }
    }
}
