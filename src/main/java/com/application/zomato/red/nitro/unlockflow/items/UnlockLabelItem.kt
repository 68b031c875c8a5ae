/*
 * A TextItem carrying only its text, with every other constructor argument fixed.
 */
package com.application.zomato.red.nitro.unlockflow.items

import com.application.zomato.newRestaurant.model.info.TextItem

class UnlockLabelItem(text: CharSequence) : TextItem(text, 2, 0, 0, 0, 0)
