// Stand-in for Play services' Task, as the remote-config stand-in returns it: already complete.
// q() is isSuccessful(); a listener is called on the main thread, as Play services' tasks do.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    /** isSuccessful */
    public boolean q() {
        return successful;
    }

    public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }
}
