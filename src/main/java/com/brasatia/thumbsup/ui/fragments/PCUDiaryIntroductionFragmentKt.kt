@file:JvmName("PCUDiaryIntroductionFragmentKt")

package com.brasatia.thumbsup.ui.fragments

/**
 * Bundle argument keys, visible only within this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
