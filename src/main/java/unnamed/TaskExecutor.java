package unnamed;

/** The executor a Feature runs its tasks on. */
public interface TaskExecutor {
}
