/*
 * Each of the 16 digest bytes becomes two digits. %02x keeps the leading zero of a byte such as 5
 * (05), and a negative byte such as -1 prints as ff.
 */
package com.youzan.mobile.growinganalytics

import java.security.MessageDigest

/**
 * The MD5 of this text's UTF-8 bytes, as 32 lowercase hex digits.
 */
fun String.md5(): String {
    val digest = MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8))
    return digest.joinToString("") { String.format("%02x", it) }
}
