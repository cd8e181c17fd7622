/*
 * Serializable navigation key with no arguments, naming the main destination.
 */
package com.example.addiction

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data object Main : NavKey
