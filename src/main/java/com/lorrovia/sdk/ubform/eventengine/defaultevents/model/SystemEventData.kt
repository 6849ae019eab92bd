package com.lorrovia.sdk.ubform.eventengine.defaultevents.model

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent

/**
 * The system event that an evaluation runs for.
 */
internal data class SystemEventData(val systemEvent: SystemEvent)
