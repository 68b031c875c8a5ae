package com.application.zomato.main.showcase

import android.graphics.Bitmap
import com.zomato.ui.android.dialog.DialogBuilder

/**
 * All data needed to show the showcase.
 */
class ShowcaseData internal constructor(val showcaseViewObject: DialogBuilder, val bitmap: Bitmap, val deeplink: String, val campaignId: Int)
