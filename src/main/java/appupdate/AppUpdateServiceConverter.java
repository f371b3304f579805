/*
 * Turns an IBinder into an UpdateService. It uses the in-process object when queryLocalInterface
 * returns one for the update-service descriptor, and otherwise wraps the binder in
 * UpdateServiceProxy; a null binder yields null. The class also acts as a FlagSupplier whose
 * supply reads a value through ed_2.c after touching FlagRegistry.
 */
package appupdate;

import android.os.IBinder;
import android.os.IInterface;

import binding.BinderConverter;
import binding.UpdateService;
import binding.UpdateServiceProxy;
import binding.UpdateServiceStub;

import com.google.android.gms.internal.measurement.dd_2;
import com.google.android.gms.internal.measurement.ed_2;

import flags.FlagRegistry;
import flags.FlagSupplier;

import java.util.List;

public final class AppUpdateServiceConverter implements BinderConverter, FlagSupplier {
    public static final AppUpdateServiceConverter instance = new AppUpdateServiceConverter();
    public static final AppUpdateServiceConverter fallbackInstance = new AppUpdateServiceConverter();

    @Override
    public Object convert(IBinder iBinder) {
        // Reading the field forces class initialization.
        int stubMarker = UpdateServiceStub.stubMarker;
        UpdateService service;
        if (iBinder == null) {
            service = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            // A local object is used only if it actually implements UpdateService; otherwise,
            // including the null that queryLocalInterface returns for a binder in another process,
            // the binder goes through the proxy.
            if (queryLocalInterface instanceof UpdateService) {
                service = (UpdateService) queryLocalInterface;
            } else {
                service = new UpdateServiceProxy(iBinder);
            }
        }
        return service;
    }

    @Override
    public final Object supply() {
        // Reading the field forces class initialization.
        List registered = FlagRegistry.registered;
        return ((dd_2) ed_2.c.get()).zza();
    }

}
