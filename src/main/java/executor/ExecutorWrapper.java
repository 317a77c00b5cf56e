/*
 * Exposes an ExecutorService as a plain Executor; each task is passed straight on, so threads and
 * queuing come from the wrapped service.
 */
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorWrapper implements Executor {

    private final ExecutorService executorService;

    public ExecutorWrapper(ExecutorService executorService) {
        this.executorService = executorService;
    }

    @Override
    public void execute(Runnable task) {
        executorService.execute(task);
    }
}
