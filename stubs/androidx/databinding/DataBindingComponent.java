// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served here):
// the component handed to generated bindings; this app declares no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
