package android.arch.lifecycle;

/** Replacement for android.arch.lifecycle:livedata-core 1.1.1 (not served). */
public interface Observer<T> {
    void onChanged(T t);
}
