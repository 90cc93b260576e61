package tasks;

/**
 * A task's outcome: its result, or the exception that failed it. The first outcome set stays.
 */
public final class TaskCompletion {
  public boolean complete;
  public Object result;
  public Exception exception;

  public void succeed(Object result) {
    if (!complete) {
      complete = true;
      this.result = result;
    }
  }

  public void fail(Exception exception) {
    if (!complete) {
      complete = true;
      this.exception = exception;
    }
  }
}
