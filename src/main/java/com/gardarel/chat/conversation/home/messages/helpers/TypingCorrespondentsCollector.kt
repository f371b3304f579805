package com.gardarel.chat.conversation.home.messages.helpers

import android.util.Log
import correspondents.Correspondents.Participant

// Maps the ids of users currently typing to their known participants, skipping unknown ids.
internal class TypingCorrespondentsCollector() {
  suspend operator fun invoke(
    typingIds: Set<Int>,
    participants: Map<Int,
            Participant>
  ): List<Participant> {
    val get = typingIds
    Log.d("Typing updates", "Typing correspondents $get")
    // Ids without a participant are dropped, so the list can be shorter than typingIds; order
    // follows set iteration.
    val participants = typingIds.mapNotNull { participants[it] }
    return participants
  }
}
