package com.zomato.ui.android.nitro.TextViewNew

/**
 * The data a TextViewNewModel binds; it names the type and holds nothing of its own.
 */
interface TextViewNewData
