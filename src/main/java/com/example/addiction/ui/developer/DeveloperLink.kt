/*
 * One contact entry: a shown label and value, the URI to open, and a symbol.
 */
package com.example.addiction.ui.developer

data class DeveloperLink(
    val label: String,
    val value: String,
    val uri: String,
    val symbol: String,
)
