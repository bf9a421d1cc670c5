package android.databinding;

/**
 * The component the bindings are created with. The app has no instance binding adapters, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
