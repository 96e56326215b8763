/*
 * Pairs a pending flag with a wrapping observer. setValue raises the flag, and the first wrapped
 * observer to be notified clears it and forwards the value.
 */
package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData that hands each value to an observer once: an observer that comes back (a screen
 * recreated) is not sent the old value again.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * Set on every setValue and cleared by the one delivery it allows; a later redelivery of the
     * same value finds it false and is dropped.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }
}
