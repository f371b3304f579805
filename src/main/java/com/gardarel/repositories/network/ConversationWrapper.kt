/*
 * Holds a list of Conversation objects as a single value.
 */
package com.gardarel.repositories.network

data class ConversationWrapper(val conversations: List<Conversation>)
