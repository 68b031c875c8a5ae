package com.application.zomato.user.profile.feed

import com.application.zomato.model.ProfileItem

/**
 * ProfileSection : holds a total count and a list of [ProfileItem]
 */

class ProfileSection(val totalCount: Int, val entries: List<ProfileItem>?)
