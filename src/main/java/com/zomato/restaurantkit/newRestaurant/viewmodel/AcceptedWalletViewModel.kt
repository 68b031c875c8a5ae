/*
 * Shows an accepted wallet's name followed by its logo as an inline image. While no logo bitmap is
 * held, the text property renders nothing and asks ImageLoader to preload the image URL at the
 * subheading text size. The load callback stores the bitmap and notifies BR.walletText, so bound
 * views read text again, this time with the icon. setWalletIcon can also supply the bitmap
 * directly.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.graphics.Bitmap
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import com.zomato.commons.image.ImageLoader
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.BR
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.model.NameImage
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel

class AcceptedWalletViewModel(private val acceptedWallet: NameImage) : BaseViewModel() {
    private var walletIcon: Bitmap? = null

    fun setWalletIcon(walletIcon: Bitmap?) {
        this.walletIcon = walletIcon
    }

    /**
     * Reading this before a bitmap is held returns an empty string and starts a preload. The text
     * appears only after the callback stores the icon and the binding reads the property again.
     */
    val text: CharSequence
        get() {
            return if (hasIcon()) {
                buildIconText()
            } else {
                loadIcon()
                ""
            }
        }

    private fun buildIconText(): CharSequence {
        walletIcon ?: return ""

        val nameString = acceptedWallet.name ?: ""

        // For a name of "Cash" the result is "Cash", then a space, then one more space drawn as
        // the logo: six characters, with the image span on the last one.
        val builder = SpannableStringBuilder(nameString)
        val icon = ResourceUtils.createImageSpan(walletIcon!!)
        val separator = SpannableString(" ")
        separator.setSpan(icon, 0, separator.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(" ").append(separator)

        return builder
    }

    private fun loadIcon() {
        val walletLogoSize = ResourceUtils.getDimensionSize(R.dimen.textview_title_subheading)
        ImageLoader.preload(
            acceptedWallet.image ?: "",
            walletLogoSize,
            walletLogoSize,
            object : ImageLoader.ImageLoadingListener {
                override fun onLoadingStarted(v: View?) {
                    DebugLogger.info("wallet_Test", "onLoadingStarted")
                }

                override fun onLoadingFailed(v: View?) {
                    DebugLogger.info("wallet_Test", "onLoadingFailed")
                }

                override fun onLoadingComplete(view: View?, bitmap: Bitmap) {
                    DebugLogger.info("wallet_Test", "onLoadingComplete")
                    this@AcceptedWalletViewModel.setWalletIcon(bitmap)
                    this@AcceptedWalletViewModel.notifyPropertyChanged(BR.walletText)
                }
            }
        )
    }

    private fun hasIcon(): Boolean {
        return walletIcon != null
    }
}
