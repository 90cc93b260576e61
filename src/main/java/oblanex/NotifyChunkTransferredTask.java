/*
 * Tells the remote asset pack service that one chunk of a slice has been transferred; execute
 * packs the session id, module name, slice id and chunk number into a Bundle and sends it with the
 * client's package name and default options, with a ChunkTransferredCallback carrying the reply to
 * callback.
 */
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import remote.AssetPackService;
import remote.RemoteTask;
import tasks.TaskCompletion;

public final class NotifyChunkTransferredTask extends RemoteTask {
    public final AssetPackServiceClient session;
    public final TaskCompletion callback;
    public final int chunkNumber;
    public final String moduleName;
    public final String sliceId;
    public final int sessionId;

    /**
     * taskCompletion goes to RemoteTask; callback is what the remote reply or a RemoteException
     * completes.
     */
    public NotifyChunkTransferredTask(AssetPackServiceClient serviceClient, TaskCompletion taskCompletion,
            int sessionId, String moduleName, String sliceId, int chunkNumber, TaskCompletion callback) {
        super(taskCompletion);
        this.session = serviceClient;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            // The cast and field reads sit inside the try, but only RemoteException is caught, so
            // any other exception here leaves callback untouched.
            AssetPackService service = (AssetPackService) this.session.connection.service;
            String packageName = this.session.packageName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            bundle.putString("module_name", this.moduleName);
            bundle.putString("slice_id", this.sliceId);
            bundle.putInt("chunk_number", this.chunkNumber);
            service.notifyChunkTransferred(packageName, bundle,
                AssetPackServiceClient.defaultOptions(), new ChunkTransferredCallback(this.session, this.callback));
        } catch (RemoteException e) {
            // A failed remote call also fails the callback, so waiters on it are not left pending.
            AssetPackServiceClient.logger.error(e, "notifyChunkTransferred");
            this.callback.fail(new RuntimeException(e));
        }
    }
}
