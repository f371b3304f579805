/*
 * Sets four fields of a ChatDialogFragment from the component's providers: the coordinator, the
 * chat socket lifecycle, the URL builder as urlHelper, and the logger. Each inject call asks every
 * provider again, so sharing between calls is up to each provider.
 */
package app.di;

import com.gardarel.chat.dialog.ChatDialogFragment;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class ChatDialogFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public ChatDialogFragmentInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ChatDialogFragment chatDialogFragment = (ChatDialogFragment) obj;
        chatDialogFragment.appCoordinator = this.component.appCoordinator.get();
        chatDialogFragment.socketLifecycle = this.component.chatSocketLifecycle.get();
        chatDialogFragment.urlHelper = this.component.urlBuilder.get();
        chatDialogFragment.logger = this.component.logger.get();
    }
}
