package app.ads;

/** Runs a task that may be absent. */
public final class TaskRunner implements Runnable {
    public final Runnable task;
    public final int kind;

    public TaskRunner(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (task != null) {
            task.run();
        }
    }
}
