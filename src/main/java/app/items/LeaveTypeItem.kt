package app.items

import nz.co.evvano.kiosk.models.data.LeaveType

/**
 * One leave type in the chooser; selected marks the type already in the request being made.
 */
data class LeaveTypeItem(
    override val title: String,
    val leaveType: LeaveType,
    override val selected: Boolean
) : ListItem
