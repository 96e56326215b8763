package unnamed;

/**
 * The application's shared executors, handed to the billing back end's repositories, which run
 * nothing on them.
 */
public class AppExecutors {
}
