/*
 * Stand-in for the initial-selection interface of the FlowTagLayout library this app uses, renamed into
 * app.pelvorio.net.flowtag; no artifact with this package is served on Maven Central. An adapter implementing it
 * says which tags start selected.
 */
package app.pelvorio.net.flowtag;

public interface InitialSelection {
    boolean isSelected(int position);
}
