/*
 * Static pass-throughs to butterknife.internal.Utils. requireView and requireViewAsType go through
 * the find methods here, so changing either find method changes its alias too. The alias
 * subclasses inherit these statics unchanged.
 */
package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * ButterKnife's view lookup helpers (butterknife.internal.Utils) for the hand-written *_ViewBinding
 * classes. ViewUtils, BindingUtils, ButterKnifeUtils and ViewBindingUtils are the same helpers under
 * the names their bindings use; requireView/requireViewAsType are findRequiredView/-AsType.
 */
public class ViewFinder {

    /**
     * Protected, so alias subclasses can extend it while code outside this package and its
     * subclasses cannot construct it.
     */
    protected ViewFinder() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T castParam(Object value, String from, int fromPos, String to, int toPos, Class<T> cls) {
        return Utils.castParam(value, from, fromPos, to, toPos, cls);
    }

    /**
     * Alias of findRequiredView that behaves exactly like it, a missing view included.
     */
    public static View requireView(View source, int id, String who) {
        return findRequiredView(source, id, who);
    }

    /**
     * Alias of findRequiredViewAsType, with the same checks and the same result type.
     */
    public static <T> T requireViewAsType(View source, int id, String who, Class<T> cls) {
        return findRequiredViewAsType(source, id, who, cls);
    }
}
