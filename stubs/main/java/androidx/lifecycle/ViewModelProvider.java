// Stand-in for androidx.lifecycle.ViewModelProvider: one instance of each view model class per owner,
// made with its no-argument constructor, or else one taking the Application.
package androidx.lifecycle;

public class ViewModelProvider {
    private final ViewModelStore store;
    private final ViewModelStoreOwner owner;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        store = owner.getViewModelStore();
        this.owner = owner;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel viewModel = store.map.get(key);
        if (modelClass.isInstance(viewModel)) return modelClass.cast(viewModel);
        try {
            T created;
            try {
                created = modelClass.getDeclaredConstructor().newInstance();
            } catch (NoSuchMethodException e) {
                // An AndroidViewModel-style class takes the Application.
                android.app.Activity host = owner instanceof android.app.Activity ? (android.app.Activity) owner
                        : ((androidx.fragment.app.Fragment) owner).getActivity();
                created = modelClass.getDeclaredConstructor(android.app.Application.class).newInstance(host.getApplication());
            }
            store.map.put(key, created);
            return created;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
