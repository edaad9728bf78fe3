/*
 * Declares a one-method conversion from an input type to an output type.
 */
package com.landefen.utils

interface Mapper<I, O> {
    fun map(input: I): O
}
