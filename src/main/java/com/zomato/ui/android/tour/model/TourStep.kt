package com.zomato.ui.android.tour.model

import android.support.annotation.StringRes
import com.zomato.ui.android.tour.target.TourTarget

/**
 * One step of a tour: what it points at, its title and subtitle, and its button's label.
 */
class TourStep(val target: TourTarget, val title: String, val subtitle: String, @StringRes var buttonText: Int)
