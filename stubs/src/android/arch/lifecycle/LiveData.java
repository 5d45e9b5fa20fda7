package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** Replacement for android.arch.lifecycle:livedata-core 1.1.1 (not served): a value that tells its observers when it is set. */
public abstract class LiveData<T> {
    private final List<Observer<T>> observers = new ArrayList<>();

    /**
     * The owner is ignored, unlike LiveData, which notifies only while the owner is active.
     */
    public void observe(LifecycleOwner owner, Observer<T> observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer<T> observer) {
        observers.remove(observer);
    }

    protected void setValue(T value) {
        for (Observer<T> observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }
}
