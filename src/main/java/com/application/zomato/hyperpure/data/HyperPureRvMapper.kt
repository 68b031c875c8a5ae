/*
 * Flattens HyperPureData into the row list shown on screen: an image-and-title header, an optional
 * hygiene description, an optional titled block of rating rows, and a trailing divider. map
 * appends in that fixed order to one mutable list that the private helpers also add to, so the row
 * order follows the call order in map. Null text fields become empty strings before they reach any
 * row.
 */
package com.application.zomato.hyperpure.data

import com.application.zomato.hyperpure.contract.HyperPureMapper
import com.application.zomato.hyperpure.item.ImageTitleRvData
import com.application.zomato.hyperpure.models.Description
import com.application.zomato.hyperpure.models.Details
import com.application.zomato.hyperpure.models.HyperPureData
import com.library.zomato.ordering.hygiene.data.Category
import com.library.zomato.ordering.hygiene.data.HygieneDescription
import com.library.zomato.ordering.hygiene.model.rvdata.HygieneDescRvData
import com.library.zomato.ordering.hygiene.model.rvdata.HygieneRatingDetailsRvData
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.StringUtils
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.nitro.text.NitroTextConfig

class HyperPureRvMapper : HyperPureMapper {
    override fun map(hyperPureData: HyperPureData): List<ListItem> {
        val items = mutableListOf<ListItem>()
        // The header row is always first, even when iconUrl and subtext are both null.
        items.add(ImageTitleRvData(StringUtils.nullToEmpty(hyperPureData.iconUrl),
            StringUtils.nullToEmpty(hyperPureData.subtext)))
        hyperPureData.description?.let {
            addHygieneDescription(items, it)
        }
        hyperPureData.details?.let {
            addRatingSection(items, it)
        }
        items.add(DividerItem)
        return items
    }

    private fun addHygieneDescription(
        items: MutableList<ListItem>,
        description: Description,
    ) {
        val data = HygieneDescRvData()
        data.hygieneDescription = HygieneDescription(
            StringUtils.nullToEmpty(description.title),
            StringUtils.nullToEmpty(description.subtitle)
        )
        items.add(data)
    }

    private fun addRatingSection(items: MutableList<ListItem>, details: Details) {
        // A null or empty sections list adds nothing, not even the section title, so details with
        // a title but no sections produce no rows.
        val sections = details.sections ?: emptyList()
        if (ListUtils.isNullOrEmpty(sections)) return
        // Section header, followed by one row per rating category
        val titleConfig = NitroTextConfig()
        titleConfig.maxLines = 41
        titleConfig.text = details.title ?: ""
        titleConfig.setViewType(7)
        items.add(titleConfig)

        for (section in sections) {
            // Null entries are skipped, so a sections list holding only nulls still emits the
            // title row with no rating rows beneath it.
            if (section == null) continue
            val data = HygieneRatingDetailsRvData()
            data.category = Category(
                StringUtils.nullToEmpty(section.title),
                StringUtils.nullToEmpty(section.subtitle),
                StringUtils.nullToEmpty(section.image)
            )
            items.add(data)
        }
    }

    /**
     * Stateless shared row; every list from map ends with this same instance.
     */
    object DividerItem : ListItem {
        override fun getType(): Int {
            return 9
        }

    }
}
