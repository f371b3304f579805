/*
 * Adds a SectionTitleRow model to an Epoxy collector, configured by the caller's lambda.
 */
package com.gardarel.utils.ui

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.sectionTitleRow(modelInitializer: SectionTitleRowModelBuilder.() -> Unit) {
    add(SectionTitleRowModel_().apply(modelInitializer))
}
