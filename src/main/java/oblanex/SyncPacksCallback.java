package oblanex;

import android.os.Bundle;

import tasks.TaskCompletion;

/**
 * The service's reply to syncPacks: the states the service holds; it completes or fails the task's TaskCompletion.
 */
public final class SyncPacksCallback {
  public final AssetPackServiceClient session;
  public final TaskCompletion completion;

  public SyncPacksCallback(AssetPackServiceClient session, TaskCompletion completion) {
    this.session = session;
    this.completion = completion;
  }

  public void onSyncPacks(Bundle reply) {
    completion.succeed(AssetPackServiceClient.toPackStates(reply));
  }

  public void onError(Bundle error) {
    AssetPackServiceClient.fail(completion, error);
  }
}
