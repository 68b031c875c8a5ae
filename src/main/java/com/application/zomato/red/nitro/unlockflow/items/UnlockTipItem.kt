/*
 * A text-only TextItem whose remaining constructor arguments are fixed constants.
 */
package com.application.zomato.red.nitro.unlockflow.items

import com.application.zomato.newRestaurant.model.info.TextItem

class UnlockTipItem(text: CharSequence) : TextItem(text, 30, 9, 0, 0, 0)
