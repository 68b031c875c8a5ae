/*
 * Holds the display values for one plan subsection, either passed field by field through the
 * private constructor or filled from a ProgressBarData by the secondary constructor, along with an
 * optional progress listener.
 */
package com.application.zomato.red.planpage.view

import com.application.zomato.red.gold.ProgressBarData

class GoldPlanSubsectionModel private constructor(val title: String?, val subtitle: String?, val hasAction: Boolean, val actionText: String?, val actionUrl: String?, val actionDeeplink: String?,
                                   val iconUrl: String?, val showDivider: Boolean, val highlighted: Boolean, val badgeCount: Int?, val maxCount: Int?, val footerText: String?, val footerUrl: String?, val footerDeeplink: String?,
                                   val progressView: GoldProgressiveView.Listener?) {

    /**
     * Derives hasAction from a button being present, always sets showDivider to true and marks the
     * item highlighted only when inverseToggle equals 1.
     */
    constructor(subsectionData: ProgressBarData, progressView: GoldProgressiveView.Listener?) : this(subsectionData.icon, subsectionData.title, subsectionData.button != null, subsectionData.button?.title, subsectionData.button?.icon,
            subsectionData.button?.bgColor, subsectionData.button?.titleColor, true, subsectionData.inverseToggle == 1, subsectionData.maxEntityValue, subsectionData.entityLeft, subsectionData.barBgColor,
            subsectionData.barFgColor, subsectionData.cta, progressView)
}
