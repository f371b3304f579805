package app.di;

import com.gardarel.chat.ChatMessagesActivity;
import p20.a_2;

public final class ChatMessagesActivityInjector implements a_2.a_3 {
    public final AppComponent component;

    public ChatMessagesActivityInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * This class acts as the factory: it checks the argument's type and returns a new
     * ChatMessagesMembersInjector.
     */
    @Override
    public final a_2 a(Object obj) {
        ((ChatMessagesActivity) obj).getClass();
        return new ChatMessagesMembersInjector(this.component);
    }
}
