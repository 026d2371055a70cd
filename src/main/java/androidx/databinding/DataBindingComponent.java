package androidx.databinding;

/** The app's binding component: it has no instance binding adapters, so it declares nothing. */
public interface DataBindingComponent {
}
