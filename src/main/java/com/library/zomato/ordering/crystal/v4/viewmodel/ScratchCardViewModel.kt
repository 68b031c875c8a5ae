/*
 * Holds a scratch card's display fields as LiveData, so observers update whenever setItem copies
 * values from ScratchCardDetails. A null details object sets every copied field to null rather
 * than skipping the update.
 */
package com.library.zomato.ordering.crystal.v4.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.graphics.Rect

import com.library.zomato.ordering.crystal.v4.response.ScratchCardDetails

class ScratchCardViewModel {
    var cardState: MutableLiveData<String> = MutableLiveData()
    var title: MutableLiveData<String> = MutableLiveData()
    var subTitle: MutableLiveData<String> = MutableLiveData()
    var expiredTitle: MutableLiveData<String> = MutableLiveData()
    var expiredSubTitle: MutableLiveData<String> = MutableLiveData()
    var coinsEarned: MutableLiveData<String> = MutableLiveData()
    /**
     * setItem leaves this untouched, so it keeps whatever value was last assigned to it directly.
     */
    var revealBounds: MutableLiveData<Rect> = MutableLiveData()

    fun setItem(details: ScratchCardDetails?) {
        cardState.setValue(details?.status)
        title.setValue(details?.getTitle())
        subTitle.setValue(details?.getSubTitle())
        expiredTitle.setValue(details?.getExpiredTitle())
        expiredSubTitle.setValue(details?.getExpiredSubTitle())
        coinsEarned.setValue(details?.getCoinsEarned())
    }

}
