package android.arch.lifecycle;

/** Replacement for android.arch.lifecycle:livedata-core 1.1.1 (not served). */
public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
