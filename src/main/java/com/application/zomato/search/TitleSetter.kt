/*
 * Lets a child screen set the title in its host's toolbar.
 */
package com.application.zomato.search

interface TitleSetter {
    fun setTitle(title: String)
}
