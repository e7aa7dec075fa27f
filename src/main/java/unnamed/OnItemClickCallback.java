/*
 * Single-method callback that hands back the clicked item itself, not its position.
 */
package unnamed;

public interface OnItemClickCallback<T> {
    void onClick(T item);
}
