package android.arch.lifecycle;

/** Replacement for android.arch.lifecycle:viewmodel 1.1.1 (not served). */
public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
