/*
 * Registers chat screens and presenters with Dagger. Each @ContributesAndroidInjector method
 * generates a subcomponent that injects the members of the returned activity or fragment.
 * InboxTabPresenter is bound into the ViewModel multibinding map.
 */
package com.gardarel.chat

import androidx.lifecycle.ViewModel
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.chat.privador.PrivaDorFragment
import com.gardarel.chat.lordelin.LordeLinFragment
import com.gardarel.chat.reservations.ReservationsListFragment
import com.gardarel.chat.tab.InboxTabFragment
import com.gardarel.chat.tab.InboxTabPresenter
import com.gardarel.utils.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class ChatDaggerModule {
    /**
     * The entry is keyed by InboxTabPresenter's class, so a map-based ViewModel factory can create
     * the presenter with its injected constructor.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InboxTabPresenter::class)
    internal abstract fun inboxTabPresenter(presenter: InboxTabPresenter): ViewModel

    @ContributesAndroidInjector
    abstract fun inboxTabFragment(): InboxTabFragment

    @ContributesAndroidInjector
    abstract fun chatMessage(): ChatMessagesActivity

    @ContributesAndroidInjector
    abstract fun chatDialogFragment(): ChatDialogFragment

    @ContributesAndroidInjector
    abstract fun privaDorFragment(): PrivaDorFragment

    @ContributesAndroidInjector
    abstract fun reservationsListFragment(): ReservationsListFragment

    @ContributesAndroidInjector
    abstract fun lordeLinFragment(): LordeLinFragment
}
