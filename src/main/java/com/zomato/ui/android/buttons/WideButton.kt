/*
 * A rounded, elevated button built on data binding. It inflates wide_button, binds a
 * WideButtonViewModel, and takes its content from WideButtonData through setData. The enabled
 * state drives the look: a ripple background in bgColor with small elevation, or a flat disabled
 * background. The nested item view model and view holder show the same data as a list row,
 * reporting visibility and item selection to an adapter listener.
 */
package com.zomato.ui.android.buttons

import android.annotation.TargetApi
import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.annotation.ColorInt
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.BR
import com.zomato.ui.android.binding.ItemWideButtonBinding
import com.zomato.ui.android.binding.WideButtonBinding
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.BaseItemViewHolder
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.mvvm.viewmodel.list.ContainerInfoProvider
import com.zomato.ui.android.mvvm.viewmodel.list.ScrollVisibilityViewModel
import com.zomato.ui.android.util.ViewUtils

class WideButton : FrameLayout {

    var binding:WideButtonBinding?=null
    var viewModel:WideButtonViewModel?=null
    /**
     * Last color passed to setButtonBackground; setEnabled(true) reuses it, so a re-enabled button
     * gets its previous color back.
     */
    var bgColor:Int = 6
    var smallElevation:Float = ResourceUtils.getDimensionOffset(R.dimen.elevation_small).toFloat()

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(attrs)
    }

    fun setButtonBackground(color:Int) {
        bgColor = color
        // A ripple in white_feedback_color drawn over the rounded fill from createBackground.
        val foregroundDrawable:Drawable = ViewUtils.createRippleDrawable(ResourceUtils.getColor(R.color.white_feedback_color ),
                                          createBackground(color))
        ViewUtils.setBackgroundCompat(this, foregroundDrawable)
    }

    fun setDisabledBackground() {
        // No ripple, and bgColor is left untouched, so the enabled color survives disabling.
        ViewUtils.setBackgroundCompat(this, createBackground(5))
    }

    fun setData(data:WideButtonData?) {
        // Null data leaves the button unchanged. Assigning isEnabled goes through the setEnabled
        // override, so data.enabled also picks the background and elevation.
        data?:return
        viewModel?.setData(data)
        isEnabled = data.enabled
    }

    override fun setEnabled(enable:Boolean) {
        super.setEnabled(enable)
        val elevation:Float
        // Example: enable=false gives the disabled background and elevation 0; enable=true gives
        // the ripple in bgColor and elevation_small.
        if (enable) {
            setButtonBackground(bgColor)
            elevation = smallElevation
        } else {
            setDisabledBackground()
            elevation = 0f
        }
        setElevation(elevation)
    }

    private fun initView(attrs: AttributeSet?) {
        // zuk_gradient_color sets the starting color and falls back to the current bgColor. The
        // binding is attached to this view before the view model is set on it, and the typed array
        // is recycled only after its last read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ZUKButton)
        binding = DataBindingUtil.inflate<WideButtonBinding>(LayoutInflater.from(context), R.layout.wide_button, this, true)
        viewModel = WideButtonViewModel()
        binding?.setButtonData(viewModel)
        setButtonBackground(a.getInt(R.styleable.ZUKButton_zuk_gradient_color, bgColor))
        setElevation(smallElevation)
        a.recycle()
    }

    private fun createBackground(startColor:Int) : Drawable  =
        ZUKButton.createBackgroundDrawable(startColor, ResourceUtils.getDimensionOffset(R.dimen.corner_radius_small))

    /**
     * Content for both the standalone button and the list row; enabled is read by setData and by
     * the view model getters, and itemId is the value that item selection reports.
     */
    class WideButtonData(var title:String,
                         var subtitle:String,
                         val iconfont:String) : ListItem {
        var highlighted:Boolean = false
        var textSize:Int = 5
        val selectedTextSize:Int = 5
        @ColorInt var iconColor:Int = ResourceUtils.getColor(R.color.color_white)
        var cornerRadius:Int = 6
        var enabled:Boolean = true
        var itemId:Int = -1
        var isInProgress:Boolean = false

        override fun getType(): Int = 1007
    }

    class WideButtonViewModel : BaseViewModel() {

        /**
         * Non-null placeholder data keeps every getter usable before setData runs.
         */
        private var data:WideButtonData = WideButtonData("", "", "")

        private val defaultTextSize:Int = 1
        @ColorInt
        private val defaultColor = ResourceUtils.getColor(R.color.color_darkest_grey)

        fun setData(data: WideButtonData) {
            this.data = data
            // Every getter reads from data, so notifyChange refreshes all bound properties.
            notifyChange()
        }

        /**
         * Disabled data falls back to defaultTextSize for both text and icon size, and to
         * defaultColor for the icon color.
         */
        fun getTextSize() : Int = if (data.enabled) data.textSize else defaultTextSize

        fun getIconSize() : Int= if (data.enabled) data.selectedTextSize else defaultTextSize

        fun getTitle() : String = data.title

        fun getSubtitle() : String = data.subtitle

        fun getIconFont() : String = data.iconfont

        @ColorInt
        fun getColor() : Int = if (data.enabled) data.iconColor else defaultColor

        fun getSubtitleVisibility() : Int = if (TextUtils.isEmpty(data.subtitle)) View.GONE else View.VISIBLE

        fun getHighlightVisibility() : Int = if (data.highlighted) View.VISIBLE else View.GONE

        /**
         * Example: highlighted=true shows the highlight view and makes this view INVISIBLE,
         * keeping its space; false hides the highlight view with GONE.
         */
        fun getNonHighlightVisibility() : Int = if (data.highlighted) View.INVISIBLE else View.VISIBLE
    }

    /**
     * A list-row view model whose enabled field holds scroll visibility, not the data's enabled
     * flag.
     */
    class WideButtonItemViewModel(listener: ScrollVisibilityViewModel.VisibilityListener?,
                                  private val selectListener: ItemSelectListener?) : ScrollVisibilityViewModel(listener) {

        private var enabled:Boolean = true

        override fun setItem(item: Any?) {
            // The item must be a WideButtonData; the as cast throws ClassCastException for any
            // other type.
            setItemData(item as WideButtonData)
        }

        fun getItemVisibility() : Int =  if (enabled) View.VISIBLE else View.INVISIBLE

        fun setItemData(data: WideButtonData) {
            setItemValue(data)
            notifyChange()
        }

        /**
         * Clicking a highlighted item, or one with no data, reports nothing. Otherwise selectListener
         * gets the item's itemId.
         */
        fun onItemSelected() {
            var data = getItem() as WideButtonData?
            if (data != null) {
                data = if (data.highlighted) null else data
                data?.let {
                    selectListener?.onSelected(it.itemId)
                }
            }
        }

        override fun isVisible(): Boolean = enabled

        override fun setVisible(isVisible: Boolean) {
            enabled = isVisible
            // getItemVisibility reads enabled, so its itemVisibility binding is refreshed.
            notifyPropertyChanged(BR.itemVisibility)
        }

    }

    class WideButtonViewHolder(binding:ItemWideButtonBinding,
                               viewModel: WideButtonItemViewModel,
                               containerInfoProvider: ContainerInfoProvider?) :
            BaseItemViewHolder<WideButtonData, WideButtonItemViewModel>(binding, viewModel, containerInfoProvider) {
        companion object ViewHolderFactory {
            fun create(parent: ViewGroup,
                       listener: AdapterInteractionListener?,
                       containerInfoProvider: ContainerInfoProvider? = null) : WideButtonViewHolder {
                // Inflates item_wide_button without attaching it to parent. The adapter listener
                // serves as the visibility listener only when a containerInfoProvider is given and
                // the listener implements VisibilityListener; it is the select listener only if it
                // implements ItemSelectListener, otherwise clicks report nothing.
                val binding = ItemWideButtonBinding
                        .bind(LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_wide_button, parent, false))
                val visibilityListener = if (containerInfoProvider != null) listener as? ScrollVisibilityViewModel.VisibilityListener else null
                val viewModel = WideButtonItemViewModel(visibilityListener, listener as? ItemSelectListener)
                binding.setViewModel(viewModel)
                return WideButtonViewHolder(binding, viewModel, containerInfoProvider)
            }
        }
    }

    enum class PlanType(val value:Int) {
        PLAN_STICKY(0),
        PLAN_LIST(1)
    }

    /**
     * Receives the itemId of a clicked, non-highlighted row.
     */
    interface ItemSelectListener {
        fun onSelected(itemId:Int)
    }
}
