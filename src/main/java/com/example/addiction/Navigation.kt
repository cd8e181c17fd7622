/*
 * Builds the two-screen navigation: a saved back stack starting at Main, from which Main can push
 * Developer, with both screens sharing one back handler.
 */
package com.example.addiction

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.ui.NavDisplay
import com.example.addiction.ui.developer.DeveloperScreen
import com.example.addiction.ui.main.MainScreen

@Composable
fun MainNavigation(serviceEnabled: Boolean) {
    val backStack = rememberNavBackStack(Main)
    // Pops only when more than one entry remains, so Main is never removed and the stack never
    // empties.
    val onBack = { if (backStack.size > 1) backStack.removeLastOrNull() }

    NavDisplay(
        backStack = backStack,
        onBack = onBack,
        entryProvider = entryProvider {
            entry<Main> {
                MainScreen(
                    serviceEnabled = serviceEnabled,
                    onOpenDeveloper = { backStack.add(Developer) },
                )
            }
            entry<Developer> {
                DeveloperScreen(onBack = onBack)
            }
        },
    )
}
