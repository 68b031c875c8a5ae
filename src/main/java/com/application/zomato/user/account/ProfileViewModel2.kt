/*
 * Exposes View visibility flags for an account screen, each worked out on every read from
 * ProfileData, login state, AppUtils city checks or stored preference flags. Nothing is cached, so
 * each read sees current values; only itemCount is stored. When profileData is null, every flag
 * that reads it hides its section.
 */
package com.application.zomato.user.account

import android.view.View
import com.application.zomato.app.AppUtils
import com.application.zomato.settings2.AppPreferences
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel

class ProfileViewModel2(private val profileData: ProfileData?) : BaseViewModel(), AccountViewModel {

    override var itemCount = 0
        set(itemCount) {
            field = itemCount
            // The setter is the only place here that announces a change; without this call, bound
            // views keep showing the old value.
            notifyPropertyChanged(552)
        }

    override val guestVisibility: Int
        get() = if (AppUtils.isLoggedIn()) View.GONE else View.VISIBLE

    override val loggedOutVisibility: Int
        get() = if (AppUtils.cityShowsLeaderboard()) View.VISIBLE else View.GONE

    override val loggedInVisibility: Int
        get() = if (AppUtils.isLoggedIn()) View.VISIBLE else View.GONE

    /**
     * Needs a login plus either table booking in the city or isMezzoExist.
     */
    override val premiumVisibility: Int
        get() = if (AppUtils.isLoggedIn() && (AppUtils.cityHasTableBooking() ||
                AppUtils.isMezzoExist())) View.VISIBLE else View.GONE

    override val membershipVisibility: Int
        get() = if (profileData?.membership == null) View.GONE else View.VISIBLE

    override val membershipActiveVisibility: Int
        get() = if (profileData?.membership != null && profileData.membership.isShowEventTicket) View.VISIBLE else View.GONE

    /**
     * The two checks are ORed, and the pending flag below covers only the user-red case, so a
     * user-red restaurant shows both the card and the pending view.
     */
    override val restaurantCardVisibility: Int
        get() = if (profileData?.restaurant != null && profileData.restaurant.isRed ||
            profileData?.restaurant != null && profileData.restaurant.isUserRed) View.VISIBLE else View.GONE

    override val restaurantPendingVisibility: Int
        get() = if (profileData?.restaurant != null && profileData.restaurant.isUserRed) View.VISIBLE else View.GONE

    override val orderHistoryVisibility: Int
        get() {
            // A logged-out user who needs a guest login never sees order history, whatever the
            // other flags say.
            if (!AppUtils.isLoggedIn() && ZUtil.isGuestLoginRequired())
                return View.GONE
            return if (AppUtils.isOnlineOrderingAvailable() || AppPreferences.getBoolean("hasOrderedBefore", false))
                View.VISIBLE
            else
                View.GONE
        }

    override val referralVisibility: Int
        get() {
            // Either preference flag is enough; both default to false.
            return if (AppPreferences.getBoolean("referralEnabled", false)
                || AppPreferences.getBoolean("canApplyReferralPromo", false)) View.VISIBLE else View.GONE
        }

    /**
     * Zero or a negative count hides it.
     */
    override val itemCountVisibility: Int
        get() = if (itemCount > 0) View.VISIBLE else View.GONE

    override val orderInfoVisibility: Int
        get() = if (profileData?.orderInfo == null) View.GONE else View.VISIBLE

    override val deliveryInfoVisibility: Int
        get() = if (profileData?.deliveryStatus == null) View.GONE else View.VISIBLE

    override val rewardsVisibility: Int
        get() = if (profileData?.rewards != null && profileData.rewards.visible == 1)
            View.VISIBLE
        else
            View.GONE

    override val rewardsActiveVisibility: Int
        get() = if (profileData?.rewards?.showChat == 1) View.VISIBLE else View.GONE
}
