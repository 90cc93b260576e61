package remote;

import tasks.TaskCompletion;

/**
 * One call to the remote service, run by execute; its outcome goes to the TaskCompletion.
 */
public abstract class RemoteTask {
  public final TaskCompletion taskCompletion;

  public RemoteTask(TaskCompletion taskCompletion) {
    this.taskCompletion = taskCompletion;
  }

  public abstract void execute();
}
