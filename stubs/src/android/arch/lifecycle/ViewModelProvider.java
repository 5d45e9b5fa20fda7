package android.arch.lifecycle;

/** Replacement for android.arch.lifecycle:viewmodel 1.1.1 (not served): gets a store's view model, made once by the factory. */
public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        // A local or anonymous class is not rejected here, unlike the library, which throws.
        return (T) store.viewModels.computeIfAbsent(modelClass.getCanonicalName(), key -> factory.create(modelClass));
    }
}
