package androidx.databinding;

/**
 * The app's binding component. No binding adapter of the app is an instance method, so it declares
 * no getters; DataBindingUtil's default component stays null.
 */
public interface DataBindingComponent {
}
