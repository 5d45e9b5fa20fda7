package android.arch.lifecycle;

import java.util.HashMap;

/** Replacement for android.arch.lifecycle:viewmodel 1.1.1 (not served): the view models of one owner, by key. */
public class ViewModelStore {
    final HashMap<String, ViewModel> viewModels = new HashMap<>();

    public final void clear() {
        for (ViewModel viewModel : viewModels.values()) {
            viewModel.onCleared();
        }
        viewModels.clear();
    }
}
