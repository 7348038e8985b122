package app.epoxy

import com.airbnb.epoxy.EpoxyController

/*
 * Kotlin DSL for adding the shared row models inside EpoxyController blocks (withModels { ... }),
 * the extensions Epoxy generates next to its models.
 */

inline fun EpoxyController.kioskNetworkError(modelInitializer: KioskNetworkErrorModelBuilder.() -> Unit) {
    KioskNetworkErrorModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.standardHeader(modelInitializer: StandardHeaderModelBuilder.() -> Unit) {
    StandardHeaderModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.standardRow(modelInitializer: StandardRowModelBuilder.() -> Unit) {
    StandardRowModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.switchRow(modelInitializer: SwitchRowModelBuilder.() -> Unit) {
    SwitchRowModel().apply { modelInitializer() }.addTo(this)
}
