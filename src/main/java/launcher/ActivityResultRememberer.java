/*
 * Remembers an activity-result launcher across recompositions. The latest contract and callback
 * are held in updated state, and a saveable key gives the registration its name. A LauncherHolder
 * and a RememberedLauncher sit in remembered slots. Registration with the owner's
 * ActivityResultRegistry runs through a disposable effect keyed on registry, key and contract. The
 * returned RememberedLauncher forwards launches to the holder's launcher once that effect has
 * filled it in.
 */
package launcher;

import activityresult.ActivityResultRegistry;
import activityresult.ActivityResultRegistryOwner;

import contract.ActivityResultContract;

import kotlin.jvm.functions.Function1;

import runtime.Composer;
import runtime.LocationModel;
import runtime.MutableState;
import runtime.MutableStateFactory;

import saveable.SaveableRemember;

public final class ActivityResultRememberer {

    public static final RememberedLauncher rememberLauncher(ActivityResultContract contract, Function1 onResult, Composer composer) {
        composer.startReplaceableGroup(-1408504823);
        MutableState currentContract = MutableStateFactory.rememberUpdatedState(contract, composer);
        MutableState currentOnResult = MutableStateFactory.rememberUpdatedState(onResult, composer);
        // The key is kept in saveable state, so the registration keeps a stable name across
        // recompositions.
        String key = (String) SaveableRemember.rememberSaveable(new Object[0], null, null, DeclineViewModel.instance, composer, 6);
        ActivityResultRegistryOwner owner = AddressRow.current(composer);
        if (owner == null) {
            throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner".toString());
        } else {
            ActivityResultRegistry registry = owner.getActivityResultRegistry();
            composer.startReplaceableGroup(-1672765924);
            Object remembered = composer.rememberedValue();
            Composer.ComposerCompanion.EmptySlot empty = Composer.ComposerCompanion.empty;
            // An empty slot means first composition; the holder is created once and the same
            // instance is shared with the launcher and the effect.
            if (remembered == empty) {
                remembered = new LauncherHolder<>();
                composer.updateRememberedValue(remembered);
            }

            LauncherHolder activityResultLauncherWrapper = (LauncherHolder) remembered;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1672765850);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                // Built once; it reads the contract through updated state, so later contract
                // changes reach it without replacing the object callers hold.
                remembered = new RememberedLauncher<>(activityResultLauncherWrapper, currentContract);
                composer.updateRememberedValue(remembered);
            }

            RememberedLauncher memoizedLaunch = (RememberedLauncher) remembered;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1672765582);
            // The bitwise | makes every changed() call run, so the composer records each input; a
            // change in any of them rebuilds the registration effect.
            boolean changed = composer.changed(activityResultLauncherWrapper) | composer.changed(registry) | composer.changed(key) | composer.changed(contract) | composer.changed(currentOnResult);
            Object effect = composer.rememberedValue();
            if (changed || effect == empty) {
                RegistrationEffect registration = new RegistrationEffect(activityResultLauncherWrapper, registry, key, contract, currentOnResult);
                composer.updateRememberedValue(registration);
                effect = registration;
            }

            Function1 registerEffect = (Function1) effect;
            composer.endReplaceableGroup();
            // Keyed on registry, key and contract, so a change in any of them reruns the
            // registration.
            LocationModel.disposableEffect(registry, key, contract, registerEffect, composer);
            composer.endReplaceableGroup();
            return memoizedLaunch;
        }
    }
}
