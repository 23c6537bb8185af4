package com.zenmelin.merchant

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * The fragment navigator of the home nav host, registered by HomeActivityHost before the home
 * graph is set (written from that call).
 */
@Navigator.Name("fragment")
class HomeNavigationListener(
    context: Context,
    manager: FragmentManager,
    containerId: Int
) : FragmentNavigator(context, manager, containerId)
