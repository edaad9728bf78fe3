/*
 * Exposes a nullable pinyin string for implementing types.
 */
package com.landefen.utils

interface LetterInterface {
    val pinyin: String?
}
