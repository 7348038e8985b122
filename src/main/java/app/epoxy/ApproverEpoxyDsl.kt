package app.epoxy

import com.airbnb.epoxy.EpoxyController

/**
 * Builds a model with the block and adds it to the controller, as Epoxy's generated Kotlin
 * extensions do.
 */
inline fun EpoxyController.filterRow(block: FilterRowModel.() -> Unit) {
    FilterRowModel().apply(block).addTo(this)
}

inline fun EpoxyController.approverLeaveRequest(block: ApproverLeaveRequestModel.() -> Unit) {
    ApproverLeaveRequestModel().apply(block).addTo(this)
}

inline fun EpoxyController.emptyState(block: EmptyStateModel.() -> Unit) {
    EmptyStateModel().apply(block).addTo(this)
}

inline fun EpoxyController.networkError(block: NetworkErrorModel.() -> Unit) {
    NetworkErrorModel().apply(block).addTo(this)
}
