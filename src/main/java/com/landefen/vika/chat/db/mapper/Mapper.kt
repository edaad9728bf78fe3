package com.landefen.vika.chat.db.mapper

/**
 * One-way conversion from an input type to an output type, used between database entities and app
 * models.
 */
interface Mapper<I, O> {
    fun map(input: I): O
}
