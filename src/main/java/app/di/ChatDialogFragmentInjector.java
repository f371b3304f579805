package app.di;

import com.gardarel.chat.dialog.ChatDialogFragment;
import p20.a_2;

public final class ChatDialogFragmentInjector implements a_2 {
    public final AppComponent component;

    public ChatDialogFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void b(Object obj) {
        // The four fields are filled from component providers at injection time. A failed cast
        // leaves every one of them unset.
        ChatDialogFragment chatDialogFragment = (ChatDialogFragment) obj;
        chatDialogFragment.appCoordinator = this.component.appCoordinatorProvider.get();
        chatDialogFragment.socketLifecycle = this.component.socketLifecycleProvider.get();
        chatDialogFragment.urlHelper = this.component.urlBuilderProvider.get();
        chatDialogFragment.logger = this.component.loggerProvider.get();
    }
}
