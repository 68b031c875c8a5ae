/*
 * Sets a view's visibility from a container's scroll position compared with the view's top offset,
 * and reports each change to an optional VisibilityListener. On each scroll the listener receives
 * the opposite of the state just set, together with the current item. setItem needs a ListItem or
 * null, because any other type fails the cast. setItemValue stores the item without notifying.
 */
package com.zomato.ui.android.mvvm.viewmodel.list

import com.zomato.commons.logging.DebugLogger
import com.zomato.ui.android.mvvm.view.ListItem

abstract class ScrollVisibilityViewModel(private val listener : VisibilityListener?) : BaseViewModel() {

    private var item: ListItem? = null

    fun getItem(): ListItem? {
        return item
    }

    fun setItemValue(item: ListItem?) {
        this.item = item
    }

    override fun setItem(item: Any?) {
        this.item = item as ListItem?
        notifyChange()
    }

    protected fun getListener() : VisibilityListener? {
        return listener
    }

    abstract fun isVisible() : Boolean

    abstract fun setVisible(isVisible: Boolean)

   fun onScrolled(containerInfoProvider: ContainerInfoProvider, viewDataProvider: ViewDataProvider)
   {
       DebugLogger.info("rvtest", "onRvScrolled")
       when(containerInfoProvider.scrollEdge)
       {
           ContainerInfoProvider.ContainerEdge.TOP ->
           {
               // An offset at or below the view's top shows the view; an equal offset takes this
               // branch. Any larger offset hides it.
               if(containerInfoProvider.scrollOffset <= (viewDataProvider.topOffset))
               {
                   if(!isVisible())
                       setVisible(true)
                   getListener()?.onVisibilityChanged(false, getItem())
               } else if(containerInfoProvider.scrollOffset >= (viewDataProvider.topOffset))
               {
                   if(isVisible())
                       setVisible(false)
                   getListener()?.onVisibilityChanged(true, getItem())
               }
           }
           ContainerInfoProvider.ContainerEdge.BOTTOM ->
           {
               DebugLogger.info("rvtest", "previous visibility = ${isVisible()}"
                                              + "view top = ${viewDataProvider.topOffset}")
               // This is the reverse of the top-edge rule: an offset at or past the view's top
               // shows the view, and a smaller offset hides it.
               if(containerInfoProvider.scrollOffset >= (viewDataProvider.topOffset))
               {
                   if(!isVisible())
                       setVisible(true)
                   getListener()?.onVisibilityChanged(false, getItem())
               } else if(containerInfoProvider.scrollOffset <= (viewDataProvider.topOffset))
               {
                   if(isVisible())
                       setVisible(false)
                   getListener()?.onVisibilityChanged(true, getItem())
               }
           }
       }
   }

   fun notifyVisible()
   {
       getListener()?.onVisibilityChanged(true, getItem())
   }

  fun toggleVisibility() {
        // Reports the opposite of the current visibility without changing it.
        getListener()?.onVisibilityChanged(!isVisible(), getItem())
  }


    interface VisibilityListener {
        fun onVisibilityChanged(visible : Boolean, item: ListItem?)
    }
}
