package app.di;

import com.gardarel.chat.dialog.ChatDialogFragment;
import p20.a_2;

public final class ChatDialogFragmentSubcomponentFactory implements a_2.a_3 {
    public final AppComponent component;

    public ChatDialogFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * A null argument throws NullPointerException and a wrong type throws ClassCastException, both
     * before the injector is created.
     */
    @Override
    public final a_2 a(Object obj) {
        ((ChatDialogFragment) obj).getClass();
        return new ChatDialogFragmentInjector(this.component);
    }
}
