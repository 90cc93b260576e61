package oblanex;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import remote.AssetPackService;
import remote.RemoteTask;
import tasks.TaskCompletion;

/**
 * Sends the known pack states to the service for syncing; the reply is handled by
 * SyncPacksCallback.
 */
public final class SyncPacksTask extends RemoteTask {
    public final AssetPackServiceClient session;
    public final TaskCompletion callback;
    public final Map packStates;

    public SyncPacksTask(AssetPackServiceClient serviceClient, TaskCompletion taskCompletion, HashMap hashMap,
            TaskCompletion callback) {
        super(taskCompletion);
        this.session = serviceClient;
        this.packStates = hashMap;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            ((AssetPackService) this.session.connection.service).syncPacks(this.session.packageName,
                AssetPackServiceClient.toBundles(this.packStates), new SyncPacksCallback(this.session, this.callback));
        } catch (RemoteException e) {
            // As in the other remote tasks here, a failure is also passed to the callback, so
            // waiters on it are released instead of left pending.
            AssetPackServiceClient.logger.error(e, "syncPacks");
            this.callback.fail(new RuntimeException(e));
        }
    }
}
