package com.ixtanex.types.network

fun isWsUrl(url: String): Boolean = url.startsWith("ws://") || isWssUrl(url)
fun isWssUrl(url: String): Boolean = url.startsWith("wss://")
fun isHttpUrl(url: String): Boolean = url.startsWith("http://") || isHttpsUrl(url)
fun isHttpsUrl(url: String): Boolean = url.startsWith("https://")
/**
 * Gives the same result as isHttpUrl.
 */
fun isHTTPURL(url: String): Boolean = url.startsWith("http://") || url.startsWith("https://")
