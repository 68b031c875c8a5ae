/*
 * Implements ResourceProvider by passing each call to the matching ResourceUtils method, with no
 * caching or checks of its own.
 */
package com.zomato.commons.resources

class ResourceProviderImpl : ResourceProvider {
    /**
     * Delegates to ResourceUtils.getDimensionSize, whose name differs from the interface method.
     */
    override fun getDimensionPixelSize(id: Int): Int {
        return ResourceUtils.getDimensionSize(id)
    }

    override fun getDimension(id: Int): Float {
        return ResourceUtils.getDimension(id)
    }

    override fun getString(id: Int): String {
        return ResourceUtils.getString(id)
    }

    override fun getFormattedString(id: Int, vararg formatArgs: Any): String {
        // The spread operator passes formatArgs on as separate arguments, not as one array
        // argument.
        return ResourceUtils.getString(id, *formatArgs)
    }

    override fun getColor(id: Int): Int {
        return ResourceUtils.getColor(id)
    }

    override fun getColorWithAlpha(id: Int, alpha: Float): Int {
        return ResourceUtils.getColorWithAlpha(id, alpha)
    }
}
