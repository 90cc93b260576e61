/*
 * Asks the remote asset pack service to cancel downloads for a list of module names; execute wraps
 * each name in a Bundle, calls the client's bound service with its package name and default
 * options, and hands the reply to a CancelDownloadsCallback built from the same client and
 * callback.
 */
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import remote.AssetPackService;
import remote.RemoteTask;
import tasks.TaskCompletion;

public final class CancelDownloadsTask extends RemoteTask {
    public final AssetPackServiceClient session;
    public final TaskCompletion callback;
    public final List moduleNames;

    /**
     * taskCompletion goes to RemoteTask, while callback is the one the remote reply or a
     * RemoteException completes.
     */
    public CancelDownloadsTask(AssetPackServiceClient serviceClient, TaskCompletion taskCompletion, List list,
            TaskCompletion callback) {
        super(taskCompletion);
        this.session = serviceClient;
        this.moduleNames = list;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        List modules = this.moduleNames;
        // One Bundle per name, keyed "module_name", in list order; an element that is not a String
        // throws ClassCastException before any remote call is made.
        ArrayList arrayList = new ArrayList(modules.size());
        for (Object obj : modules) {
            Bundle bundle = new Bundle();
            bundle.putString("module_name", (String) obj);
            arrayList.add(bundle);
        }
        try {
            ((AssetPackService) this.session.connection.service).cancelDownloads(this.session.packageName, arrayList,
                AssetPackServiceClient.defaultOptions(), new CancelDownloadsCallback(this.session, this.callback));
        } catch (RemoteException e) {
            // A failed remote call also fails the callback, so waiters on it are not left pending.
            AssetPackServiceClient.logger.error(e, "cancelDownloads(%s)", this.moduleNames);
            this.callback.fail(new RuntimeException(e));
        }
    }
}
