/*
 * Session operations used by the injection layer. The methods that take a Continuation and return
 * Object follow the compiled form of Kotlin suspend functions, with their outcome delivered as a
 * kotlin Result. getSettings, getConfig and createSession return their values directly.
 */
package app.injection;

import chat.ChatViewModel;
import chat.RealmObjectBase;

import components.ComponentSpec;

import enums.ContinueActions;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import providers.SessionHandle;

public interface SessionController {

    public Object runSearch(ProtectionViewModel provider, RealmObjectBase realmObject, Continuation<? super Result<? extends ColorSpaces>> continuation);

    public Object checkAccess(ProtectionViewModel provider, ContinueActions action, Continuation<? super Result<Boolean>> continuation);

    public AddressTypeErrorRow getSettings();

    public Object loadState(ProtectionViewModel provider, Continuation<? super Result<ChatViewModel>> continuation);

    public ComponentSpec getConfig();

    public SessionHandle createSession(ProtectionViewModel session);
}
