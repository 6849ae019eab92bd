/*
 * Hashes strings with SHA-1 and turns camelCase into lowercase snake_case.
 */
@file:JvmName("StringExtensionKt")

package com.v3d.android.library.core.extensions

import java.security.MessageDigest
import java.util.Locale

/**
 * Matches an uppercase letter that follows a letter, so myFieldName becomes my_field_name.
 */
val camelRegex = "(?<=[a-zA-Z])[A-Z]".toRegex()

fun String.sha1(): ByteArray = with(MessageDigest.getInstance("SHA-1")) {
    reset()
    digest(toByteArray())
}

fun String.snakeCase(): String = camelRegex.replace(this) {
    "_${it.value}"
}.lowercase(Locale.ROOT)
