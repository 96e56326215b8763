// Stand-in for Play services' OnCompleteListener (see Task).
package unnamed;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
