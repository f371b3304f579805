/*
 * Acts as a factory for chat message screens: create() checks that the argument is a
 * ChatMessagesActivity and returns a new ChatMessagesMembersInjector over the component.
 */
package app.di;

import com.gardarel.chat.ChatMessagesActivity;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class ChatMessagesActivityInjector implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public ChatMessagesActivityInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * A null argument or another type throws before construction.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((ChatMessagesActivity) obj).getClass();
        return new ChatMessagesMembersInjector(this.component);
    }
}
