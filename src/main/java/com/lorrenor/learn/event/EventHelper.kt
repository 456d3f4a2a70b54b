/*
 * Posts any AppEvent to the default EventBus for whichever subscribers are registered for its
 * type.
 */
package com.lorrenor.learn.event

import org.greenrobot.eventbus.EventBus

object EventHelper {
    fun postEvent(event: AppEvent) {
        EventBus.getDefault().post(event)
    }
}
