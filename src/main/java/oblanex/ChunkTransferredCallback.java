package oblanex;

import android.os.Bundle;

import tasks.TaskCompletion;

/**
 * The service's reply to notifyChunkTransferred: done, with no result; it completes or fails the task's TaskCompletion.
 */
public final class ChunkTransferredCallback {
  public final AssetPackServiceClient session;
  public final TaskCompletion completion;

  public ChunkTransferredCallback(AssetPackServiceClient session, TaskCompletion completion) {
    this.session = session;
    this.completion = completion;
  }

  public void onChunkTransferred(Bundle reply) {
    completion.succeed(null);
  }

  public void onError(Bundle error) {
    AssetPackServiceClient.fail(completion, error);
  }
}
