package oblanex;

import android.os.Bundle;

import tasks.TaskCompletion;

/**
 * The service's reply to cancelDownloads: the states of the cancelled packs; it completes or fails the task's TaskCompletion.
 */
public final class CancelDownloadsCallback {
  public final AssetPackServiceClient session;
  public final TaskCompletion completion;

  public CancelDownloadsCallback(AssetPackServiceClient session, TaskCompletion completion) {
    this.session = session;
    this.completion = completion;
  }

  public void onCancelDownloads(Bundle reply) {
    completion.succeed(AssetPackServiceClient.toPackStates(reply));
  }

  public void onError(Bundle error) {
    AssetPackServiceClient.fail(completion, error);
  }
}
