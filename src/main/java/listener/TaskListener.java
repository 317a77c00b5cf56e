/*
 * Callbacks for a task's start, its errors, timed messages and completion.
 */
package listener;

public interface TaskListener {

    void onStart();

    void onError(Exception exc);

    void onMessage(long time, String message);

    void onComplete();
}
