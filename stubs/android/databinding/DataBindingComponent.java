// Stand-in for android.databinding.DataBindingComponent (data binding 3.x runtime, which no Maven
// registry serves; library 1.3.1 lacks it). The app declares no binding adapters that need a
// component, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
