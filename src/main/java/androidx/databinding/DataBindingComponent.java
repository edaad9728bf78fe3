package androidx.databinding;

/**
 * Generated per app by the data-binding compiler; it is empty because no layout of the app uses an
 * instance binding adapter.
 */
public interface DataBindingComponent {
}
