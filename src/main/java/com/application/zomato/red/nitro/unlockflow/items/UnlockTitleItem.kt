/*
 * An open, text-only TextItem with the same fixed arguments as UnlockNoteItem, so subclasses can
 * extend it.
 */
package com.application.zomato.red.nitro.unlockflow.items

import com.application.zomato.newRestaurant.model.info.TextItem

open class UnlockTitleItem(text: CharSequence) : TextItem(text, 13, 1, 0, 0, 0)
