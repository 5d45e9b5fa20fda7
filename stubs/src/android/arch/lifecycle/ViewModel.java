package android.arch.lifecycle;

/** Replacement for android.arch.lifecycle:viewmodel 1.1.1 (not served), which support-fragment and loader use. */
public abstract class ViewModel {
    protected void onCleared() {
    }
}
