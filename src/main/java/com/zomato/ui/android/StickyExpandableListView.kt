/*
 * Draws a pinned group header over the top of the list once the normal drawing is done. When the
 * first visible row is a child, the header of that row's group is drawn at the list's top edge.
 * The header view and its group are cached in `header` and `headerGroup`, so later frames can
 * reuse the view while the same group stays on top. `setAdapter` clears that cache.
 * `StickyAdapter` forwards each call to the wrapped adapter and falls back to empty answers when
 * there is none.
 */
package com.zomato.ui.android

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView

/**
 * An expandable list whose current group's header stays pinned at the top while that group's
 * children scroll under it. It shows a [StickyAdapter], which wraps the list's own adapter.
 */
open class StickyExpandableListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ExpandableListView(context, attrs) {

    /**
     * Set only through the `StickyAdapter` overload of `setAdapter`; while it is null,
     * `dispatchDraw` draws no pinned header.
     */
    private var stickyAdapter: StickyAdapter? = null
    private var header: View? = null
    /**
     * Group whose header view is cached in `header`; -1 means nothing is cached.
     */
    private var headerGroup = -1

    fun setAdapter(adapter: StickyAdapter?) {
        stickyAdapter = adapter
        // Clearing the cache stops a view made by the old adapter from being handed to the new one
        // as `convertView`.
        headerGroup = -1
        header = null
        super.setAdapter(adapter)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val adapter = stickyAdapter ?: return
        val first = firstVisiblePosition
        // A first visible position below `headersViewsCount` means a list header view is at the
        // top, so no group header is pinned.
        if (childCount == 0 || first < headerViewsCount) return
        val packed = getExpandableListPosition(first)
        val group = getPackedPositionGroup(packed)
        // Pins only when the top row is a child. For example, with group 2 expanded, nothing is
        // drawn while its own header row is visible; once that row scrolls off and child 0 is
        // first, group 2's header is drawn over it.
        if (group < 0 || group >= adapter.groupCount || getPackedPositionType(packed) != PACKED_POSITION_TYPE_CHILD) return
        // `isExpanded` is true because a group with a visible child is expanded. The cached view
        // is offered only for the same group, so a new group gets null and a fresh view.
        val view = adapter.getGroupView(group, true, if (group == headerGroup) header else null, this)
        headerGroup = group
        header = view
        // A freshly made view has width 0, so it is always measured the first time. The width is
        // exact and the height unspecified, so the header takes its natural height.
        if (view.isLayoutRequested || view.width != width) {
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, width, view.measuredHeight)
        }
        // Drawn at the canvas origin with no offset, covering the top rows of the list.
        view.draw(canvas)
    }

    /** The list's adapter, as the sticky list shows it; with no adapter the list is empty. */
    class StickyAdapter(private val adapter: ExpandableListAdapter?) : BaseExpandableListAdapter() {

        /**
         * Registering observers on the wrapped adapter means its change notices reach the list
         * directly; with no wrapped adapter nothing is registered.
         */
        override fun registerDataSetObserver(observer: DataSetObserver?) {
            adapter?.registerDataSetObserver(observer)
        }

        override fun unregisterDataSetObserver(observer: DataSetObserver?) {
            adapter?.unregisterDataSetObserver(observer)
        }

        /**
         * A null wrapped adapter gives zero groups, so the list shows as empty.
         */
        override fun getGroupCount() = adapter?.groupCount ?: 0

        override fun getChildrenCount(groupPosition: Int) = adapter?.getChildrenCount(groupPosition) ?: 0

        override fun getGroup(groupPosition: Int): Any? = adapter?.getGroup(groupPosition)

        override fun getChild(groupPosition: Int, childPosition: Int): Any? = adapter?.getChild(groupPosition, childPosition)

        override fun getGroupId(groupPosition: Int) = adapter?.getGroupId(groupPosition) ?: 0L

        override fun getChildId(groupPosition: Int, childPosition: Int) = adapter?.getChildId(groupPosition, childPosition) ?: 0L

        override fun hasStableIds() = adapter?.hasStableIds() ?: false

        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View =
                adapter!!.getGroupView(groupPosition, isExpanded, convertView, parent)

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View =
                adapter!!.getChildView(groupPosition, childPosition, isLastChild, convertView, parent)

        override fun isChildSelectable(groupPosition: Int, childPosition: Int) = adapter?.isChildSelectable(groupPosition, childPosition) ?: false

        /**
         * View types are read only from a `BaseExpandableListAdapter`. Any other adapter gets one
         * type, with every group and child as type 0.
         */
        override fun getGroupTypeCount() = (adapter as? BaseExpandableListAdapter)?.groupTypeCount ?: 1

        override fun getGroupType(groupPosition: Int) = (adapter as? BaseExpandableListAdapter)?.getGroupType(groupPosition) ?: 0

        override fun getChildTypeCount() = (adapter as? BaseExpandableListAdapter)?.childTypeCount ?: 1

        override fun getChildType(groupPosition: Int, childPosition: Int) =
                (adapter as? BaseExpandableListAdapter)?.getChildType(groupPosition, childPosition) ?: 0
    }
}
