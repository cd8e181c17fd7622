/*
 * Holds fixed developer details shown in the app: a name, a role, a bio, a short story of what the
 * app does, and an ordered list of contact links.
 */
package com.example.addiction.ui.developer

object DeveloperProfile {
    const val NAME = "Alex Sample"
    const val WEBSITE = "https://sample-dev.example/"
    val role = "Full Stack & AI Engineer"
    val bio = "Builds full-stack products and AI systems, with a focus on making complex software feel simple to use."
    val story = "Reels and Shorts are built so that one more video always follows. This app puts a pause " +
        "between you and that loop: it closes them when they open, so a quick look stays quick."

    /**
     * Each entry pairs display text with a URI using a web, mailto: or tel: scheme; the website
     * entry reuses WEBSITE, so both stay in sync.
     */
    val links = listOf(
        DeveloperLink("Website", "sample-dev.example", WEBSITE, "↗"),
        DeveloperLink("Email", "alex@sample-dev.example", "mailto:alex@sample-dev.example", "@"),
        DeveloperLink("Phone", "+1 555 0100", "tel:+15550100", "+"),
        DeveloperLink("LinkedIn", "alex-sample", "https://linkedin.com/in/alex-sample", "in"),
        DeveloperLink("GitHub · Work", "AlexSampleWork", "https://github.com/AlexSampleWork", "<>"),
        DeveloperLink("GitHub · Personal", "AlexSample", "https://github.com/AlexSample", "<>"),
    )
}
