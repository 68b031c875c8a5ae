package com.zomato.commons.resources

/**
 * Resolves a text as the server sent it into the text shown. The models keep the raw value (Gson fills
 * it, writes store it unresolved) and resolve it on every read; the server's text is shown as sent.
 */
object TextResolver {

    @JvmStatic
    fun resolve(raw: String?): String? = raw
}
