// Stand-in for androidx.databinding (the data binding library, not served here).
package androidx.databinding;

public interface DataBindingComponent {
}
