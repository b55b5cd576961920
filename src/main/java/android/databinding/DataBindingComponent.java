package android.databinding;

/**
 * Instance binding adapters of the app's layouts; they have none, all adapters are static.
 */
public interface DataBindingComponent {
}
