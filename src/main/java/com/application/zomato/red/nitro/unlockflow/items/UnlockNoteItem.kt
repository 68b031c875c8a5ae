/*
 * A TextItem carrying only its text; its fixed arguments equal those of UnlockTitleItem.
 */
package com.application.zomato.red.nitro.unlockflow.items

import com.application.zomato.newRestaurant.model.info.TextItem

class UnlockNoteItem(text: CharSequence) : TextItem(text, 13, 1, 0, 0, 0)
