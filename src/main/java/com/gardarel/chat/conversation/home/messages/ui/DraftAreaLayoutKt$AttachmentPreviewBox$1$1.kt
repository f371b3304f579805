package com.gardarel.chat.conversation.home.messages.ui
