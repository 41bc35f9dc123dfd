package com.sollezo.tickets.models

import com.sollezo.core.models.EventQueueInfo
import com.sollezo.core.models.QueueItInfo

/**
 * The things that can be opened behind a Queue-it waiting room.
 */
sealed class QueueItemType {
    class HomeEvent(val event: BMEventV2) : QueueItemType()
    class HomeTeam(val team: BMTeam) : QueueItemType()
    class SearchEvent(val event: BMEventByQuery) : QueueItemType()
    class SearchTeam(val team: BMTeamByQuery) : QueueItemType()
    class TeamEvent(val event: BMTeamEvents) : QueueItemType()
}

/**
 * The waiting room to pass before opening item, or null when it has none (no queue info or no
 * room id; a team page's JSON turns empty strings into nulls).
 */
fun getQueueInfo(item: QueueItemType): QueueItInfo? {
    val queueInfo: EventQueueInfo? = when (item) {
        is QueueItemType.HomeEvent -> item.event.queueInfo
        is QueueItemType.HomeTeam -> item.team.queueInfo
        is QueueItemType.SearchEvent -> item.event.queueInfo
        is QueueItemType.SearchTeam -> item.team.queueInfo
        is QueueItemType.TeamEvent -> item.event.queueInfo
    }
    if (queueInfo == null || queueInfo.roomID.isNullOrEmpty()) return null

    return QueueItInfo(
        room_id = queueInfo.roomID,
        layout_name = queueInfo.layout_name,
        lang = queueInfo.lang
    )
}
