package com.zomato.ui.android.baseClasses

import com.zomato.ui.android.mvvm.viewmodel.fragment.BaseViewStubFragment

/**
 * Base class for creating fragments for various Screens/Tabs across app.
 */
abstract class BaseScreenFragment : BaseViewStubFragment(), TopLevelNavigable
