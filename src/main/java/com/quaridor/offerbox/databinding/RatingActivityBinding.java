/*
 * Binds the rating screen's views to two values, a likes count and a liked flag, and keeps an
 * included network-error binding in step with it. Each setter stores its value, sets a dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose inputs changed. A full rebind (bit 8) from invalidateAll also applies fonts
 * and the fixed badge tint, and every pass ends by running the included binding's own pass.
 */
package com.quaridor.offerbox.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

public class RatingActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        // The view in slot 5 holds one include, layout_network_error, whose binding goes into slot
        // 8; 15 matches the slot count passed to mapBindings.
        sIncludes.setIncludes(
                5,
                new String[]{"layout_network_error"},
                new int[]{8},
                new int[]{R.layout.layout_network_error});

        // Views that have ids but no binding expression take slots 9 to 14, after the tagged views
        // in slots 0 to 7 and the include in slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutRating, 9);
        sViewsWithIds.put(R.id.layoutTitleRating, 10);
        sViewsWithIds.put(R.id.likesNext, 11);
        sViewsWithIds.put(R.id.ratings, 12);
        sViewsWithIds.put(R.id.emptyRatingsLayout, 13);
        sViewsWithIds.put(R.id.layout_progress, 14);
    }

    public final LinearLayout emptyRatingsLayout;
    public final NetworkErrorBinding layoutNetworkError;
    public final FrameLayout layoutProgress;
    public final LinearLayout layoutRating;
    public final FrameLayout layoutTitleRating;
    public final LinearLayout likesNext;
    public final RecyclerView ratings;
    public final TextView subtitle;
    public final TextView title;
    private final ImageView ratingBadge;
    public final ImageView ratingImage;
    private final ImageView ratingIndicator;
    private final FrameLayout ratingFrame;
    private final FrameLayout rootLayout;
    public final TextView heading;

    // 0x2: likesCount changed, 0x4: liked changed, 0x8: full rebind
    private long mDirtyFlags = -1L;
    private int likesCount;
    private boolean liked;

    /**
     * Resolves all 15 slots in one walk of the hierarchy and clears the tags that mapBindings used
     * to find the tagged views. It ends with invalidateAll so the first pass is a full rebind.
     */
    public RatingActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.emptyRatingsLayout = (LinearLayout) bindings[13];
        this.title = (TextView) bindings[7];
        this.title.setTag(null);
        this.layoutNetworkError = (NetworkErrorBinding) bindings[8];
        setContainedBinding(this.layoutNetworkError);

        this.layoutProgress = (FrameLayout) bindings[14];
        this.layoutRating = (LinearLayout) bindings[9];
        this.layoutTitleRating = (FrameLayout) bindings[10];
        this.ratingImage = (ImageView) bindings[2];
        this.ratingImage.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        this.likesNext = (LinearLayout) bindings[11];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingIndicator = (ImageView) bindings[4];
        this.ratingIndicator.setTag(null);
        this.ratingFrame = (FrameLayout) bindings[5];
        this.ratingFrame.setTag(null);
        this.ratingBadge = (ImageView) bindings[6];
        this.ratingBadge.setTag(null);
        this.ratings = (RecyclerView) bindings[12];
        this.heading = (TextView) bindings[1];
        this.heading.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flags become exactly 8, which drops any pending 0x2 or 0x4 bits; none are lost, because
     * bit 8 passes both the 0xa and 0xc masks in executeBindings and so recomputes every value.
     * The include is invalidated too.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        layoutNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (layoutNetworkError.hasPendingBindings()) return true;

        return false;
    }

    /**
     * The value is stored before bit 0x2 is set, so the next pass reads it; property id 26 is the
     * id that setVariable routes here.
     */
    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        synchronized (this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called while this pass runs
        // sets bits for a later pass and they are not wiped by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final int likesCount = this.likesCount;
        final boolean liked = this.liked;
        final int ratingIndicatorVisibility;
        // Mask 0xa is bit 8 or bit 2. For example, setLiked(true) alone leaves the flags at 0x4,
        // and 0x4 & 0xa is 0, so the indicator is untouched. A count of 0 gives GONE; any other
        // count, negative included, gives VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            final boolean noLikes = likesCount == 0;
            if ((dirtyFlags & 0xaL) != 0) {
                if (noLikes) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            ratingIndicatorVisibility = noLikes ? View.GONE : View.VISIBLE;
        } else
            ratingIndicatorVisibility = 0;
        final int ratingBadgeTintColor;
        // Mask 0xc is bit 8 or bit 4. A liked value resolves primary_color and an unliked one
        // grey_600, both through the image view's context.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (liked) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            ratingBadgeTintColor = liked ? getColorFromResource(ratingImage, R.color.primary_color) : getColorFromResource(ratingImage, R.color.grey_600);
        } else
            ratingBadgeTintColor = 0;

        // The fonts and the grey_400 badge tint depend on neither value, so only a full rebind
        // applies them.
        if ((dirtyFlags & 8L) != 0) {
            FontHelper.applyFont(this.title, "Roboto-Bold.ttf");
            FontHelper.applyFont(this.subtitle, "Roboto-Regular.ttf");
            FontHelper.applyFont(this.heading, "Roboto-Bold.ttf");

            if (getBuildSdkInt() >= 8)
                this.ratingBadge.setColorFilter(
                        getColorFromResource(ratingBadge, R.color.grey_400));
        }

        // This uses the same mask as the tint computation, so the placeholder 0 from the else
        // branch is never applied.
        if (((dirtyFlags & 0xcL) != 0) && getBuildSdkInt() >= 8)
            this.ratingImage.setColorFilter(ratingBadgeTintColor);

        if ((dirtyFlags & 0xaL) != 0) {
            this.ratingIndicator.setVisibility(ratingIndicatorVisibility);
        }


        executeBindingsOn(
                this.layoutNetworkError);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A wrong type throws ClassCastException, and a null value
        // throws NullPointerException when it is unboxed.
        switch (variableId) {
            case 26:
                setLikesCount((Integer) variable);
                return true;
            case 12:
                setLiked((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only a view tagged for this layout is accepted; any other tag, or none, throws, and the
     * message shows the actual tag.
     */
    public static RatingActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_rating_0".equals(view.getTag()))
            return new RatingActivityBinding(bindingComponent, view);

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
