// Stand-in for androidx.databinding's runtime: the component interface (no adapters here).
package androidx.databinding;

public interface DataBindingComponent {
}
