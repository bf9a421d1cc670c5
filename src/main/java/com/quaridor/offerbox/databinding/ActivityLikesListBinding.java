/*
 * Binds the likes-list layout: it finds the list, its container, the back control, a progress
 * frame and a title, and holds one included network-error binding. The layout has no variables. A
 * full refresh (bit 0x2) sets the title's font, and each pass then runs the network-error
 * binding's pending work. invalidateAll and hasPendingBindings both take that child binding into
 * account, so one refresh or pending check covers the whole screen.
 */
package com.quaridor.offerbox.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

public class ActivityLikesListBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
    public final LinearLayout layoutLikes;
    public final NetworkErrorBinding layoutNetworkError;
    public final FrameLayout layoutProgress;
    public final RecyclerView likesList;
    public final FrameLayout likesBack;
    private final FrameLayout frameLikes;
    private final FrameLayout frameContent;
    public final TextView labelLikes;
    private long dirtyFlags = -1L;

    static {
        // The network-error layout sits inside the view in slot 2 and is bound into slot 3 of the
        // 8-slot array.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[] {"layout_network_error"}, new int[] {3}, new int[] {R.layout.layout_network_error});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 4 to 7.
        sViewsWithIds.put(R.id.layoutLikes, 4);
        sViewsWithIds.put(R.id.likesBack, 5);
        sViewsWithIds.put(R.id.likes, 6);
        sViewsWithIds.put(R.id.layout_progress, 7);
    }

    public ActivityLikesListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Every cast below relies on the slot numbers from the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.layoutLikes = (LinearLayout) bindings[4];
        this.layoutNetworkError = (NetworkErrorBinding) bindings[3];
        // Links the included network-error binding to this binding as its container.
        setContainedBinding(this.layoutNetworkError);
        this.layoutProgress = (FrameLayout) bindings[7];
        this.likesList = (RecyclerView) bindings[6];
        this.likesBack = (FrameLayout) bindings[5];
        this.frameLikes = (FrameLayout) bindings[0];
        this.frameLikes.setTag(null);
        this.frameContent = (FrameLayout) bindings[2];
        // Clears the tag that was used to locate this frame while mapping.
        this.frameContent.setTag(null);
        this.labelLikes = (TextView) bindings[1];
        this.labelLikes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit tested in executeBindings, so it alone stands for a full
                // refresh.
                dirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so its views are refreshed on the same rebind.
        layoutNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts, because executeBindings runs it.
        if (layoutNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock; an invalidation that arrives later sets the bit
            // again and is handled on the next pass.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FontHelper.applyFont(this.labelLikes, "Roboto-Bold.ttf");
        }
        // Runs the child's bindings after this layout's own font update.
        executeBindingsOn(this.layoutNetworkError);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static ActivityLikesListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag causes a RuntimeException.
        if (!"layout/activity_likes_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLikesListBinding(bindingComponent, view);
    }
}
