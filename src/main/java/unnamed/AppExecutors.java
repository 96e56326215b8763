package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The application's shared executors, handed to the billing back end's repositories: one thread
 * for the disk and the main thread.
 */
public class AppExecutors {
    public final Executor diskIO = Executors.newSingleThreadExecutor();
    public final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
}
