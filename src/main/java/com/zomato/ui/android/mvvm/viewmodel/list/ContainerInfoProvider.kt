/*
 * Reports which edge a scrolling container tracks and its scroll offset.
 */
package com.zomato.ui.android.mvvm.viewmodel.list

interface ContainerInfoProvider {
    val scrollEdge: ContainerEdge

    val scrollOffset: Int

    enum class ContainerEdge {
        TOP,
        BOTTOM
    }
}
