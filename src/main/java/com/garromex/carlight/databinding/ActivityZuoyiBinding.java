/*
 * Wraps the activity_zuoyi layout so callers get typed references to its buttons, text views,
 * image view and layouts instead of repeated ID lookups. An instance comes from inflate, which
 * inflates the layout and passes the root to bind, or from bind called directly on a root that is
 * already inflated. bind looks up each required child by ID in a fixed order and stops at the
 * first one that is absent. Only when all are found does the private constructor store the
 * references. The fields are final, so a binding reflects one view tree and a new binding is
 * needed each time the layout is inflated again.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;

public final class ActivityZuoyiBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot and kept private; bind casts the root to LinearLayout,
     * so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button dangweiBtn;

    @NonNull
    public final RelativeLayout dangweiRel;

    @NonNull
    public final RelativeLayout fujiaRel;

    @NonNull
    public final TextView fujiaTotalKg;

    @NonNull
    public final TextView textviewFujia;

    @NonNull
    public final TextView textviewZhujia;

    @NonNull
    public final RelativeLayout zhujiaRel;

    @NonNull
    public final TextView zhujiaTotalKg;

    /**
     * This is the same object as rootView. bind takes it from the root itself rather than by a
     * child lookup, so the root is reachable through this public field as well as through getRoot.
     */
    @NonNull
    public final LinearLayout zuoyiBeijing;

    @NonNull
    public final ImageView zuoyiFanhui;

    @NonNull
    public final Button zuoyiFujiaKaiguan;

    @NonNull
    public final LinearLayout zuoyiXuanzeM;

    @NonNull
    public final Button zuoyiZhujiaKaiguan;

    @NonNull
    public final Button zuoyijiareBtn;

    @NonNull
    public final Button zuoyitongfengBtn;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null before calling it.
     */
    private ActivityZuoyiBinding(@NonNull LinearLayout rootView, @NonNull Button dangweiBtn,
            @NonNull RelativeLayout dangweiRel, @NonNull RelativeLayout fujiaRel,
            @NonNull TextView fujiaTotalKg, @NonNull TextView textviewFujia,
            @NonNull TextView textviewZhujia, @NonNull RelativeLayout zhujiaRel,
            @NonNull TextView zhujiaTotalKg, @NonNull LinearLayout zuoyiBeijing,
            @NonNull ImageView zuoyiFanhui, @NonNull Button zuoyiFujiaKaiguan,
            @NonNull LinearLayout zuoyiXuanzeM, @NonNull Button zuoyiZhujiaKaiguan,
            @NonNull Button zuoyijiareBtn, @NonNull Button zuoyitongfengBtn) {
        this.rootView = rootView;
        this.dangweiBtn = dangweiBtn;
        this.dangweiRel = dangweiRel;
        this.fujiaRel = fujiaRel;
        this.fujiaTotalKg = fujiaTotalKg;
        this.textviewFujia = textviewFujia;
        this.textviewZhujia = textviewZhujia;
        this.zhujiaRel = zhujiaRel;
        this.zhujiaTotalKg = zhujiaTotalKg;
        this.zuoyiBeijing = zuoyiBeijing;
        this.zuoyiFanhui = zuoyiFanhui;
        this.zuoyiFujiaKaiguan = zuoyiFujiaKaiguan;
        this.zuoyiXuanzeM = zuoyiXuanzeM;
        this.zuoyiZhujiaKaiguan = zuoyiZhujiaKaiguan;
        this.zuoyijiareBtn = zuoyijiareBtn;
        this.zuoyitongfengBtn = zuoyitongfengBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * unattached.
     */
    @NonNull
    public static ActivityZuoyiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call throws NullPointerException.
     */
    @NonNull
    public static ActivityZuoyiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false even when attaching means the parent only supplies layout params here. The
        // view is then attached by the explicit addView below, so root is always the layout's own
        // top view and never the parent that inflate returns when attaching.
        View root = inflater.inflate(R.layout.activity_zuoyi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * On failure the NullPointerException names the first required view that was not found. For
     * example, if dangwei_btn exists but dangwei_Rel does not, id still holds R.id.dangwei_Rel
     * when the block exits, and the message carries that resource name.
     */
    @NonNull
    public static ActivityZuoyiBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = R.id.dangwei_btn;
            Button dangweiBtn = ViewBindings.findChildViewById(rootView, id);
            if (dangweiBtn == null) {
                break missingId;
            }

            id = R.id.dangwei_Rel;
            RelativeLayout dangweiRel = ViewBindings.findChildViewById(rootView, id);
            if (dangweiRel == null) {
                break missingId;
            }

            id = R.id.fujia_Rel;
            RelativeLayout fujiaRel = ViewBindings.findChildViewById(rootView, id);
            if (fujiaRel == null) {
                break missingId;
            }

            id = R.id.fujia_total_kg;
            TextView fujiaTotalKg = ViewBindings.findChildViewById(rootView, id);
            if (fujiaTotalKg == null) {
                break missingId;
            }

            id = R.id.textview_fujia;
            TextView textviewFujia = ViewBindings.findChildViewById(rootView, id);
            if (textviewFujia == null) {
                break missingId;
            }

            id = R.id.textview_zhujia;
            TextView textviewZhujia = ViewBindings.findChildViewById(rootView, id);
            if (textviewZhujia == null) {
                break missingId;
            }

            id = R.id.zhujia_Rel;
            RelativeLayout zhujiaRel = ViewBindings.findChildViewById(rootView, id);
            if (zhujiaRel == null) {
                break missingId;
            }

            id = R.id.zhujia_total_kg;
            TextView zhujiaTotalKg = ViewBindings.findChildViewById(rootView, id);
            if (zhujiaTotalKg == null) {
                break missingId;
            }

            // No lookup here, because findChildViewById searches the root's children and their
            // descendants, not the root itself. The cast throws ClassCastException if the root is
            // not a LinearLayout.
            LinearLayout zuoyiBeijing = (LinearLayout) rootView;

            id = R.id.zuoyi_fanhui;
            ImageView zuoyiFanhui = ViewBindings.findChildViewById(rootView, id);
            if (zuoyiFanhui == null) {
                break missingId;
            }

            id = R.id.zuoyi_fujia_kaiguan;
            Button zuoyiFujiaKaiguan = ViewBindings.findChildViewById(rootView, id);
            if (zuoyiFujiaKaiguan == null) {
                break missingId;
            }

            id = R.id.zuoyi_xuanze_m;
            LinearLayout zuoyiXuanzeM = ViewBindings.findChildViewById(rootView, id);
            if (zuoyiXuanzeM == null) {
                break missingId;
            }

            id = R.id.zuoyi_zhujia_kaiguan;
            Button zuoyiZhujiaKaiguan = ViewBindings.findChildViewById(rootView, id);
            if (zuoyiZhujiaKaiguan == null) {
                break missingId;
            }

            id = R.id.zuoyijiare_btn;
            Button zuoyijiareBtn = ViewBindings.findChildViewById(rootView, id);
            if (zuoyijiareBtn == null) {
                break missingId;
            }

            id = R.id.zuoyitongfeng_btn;
            Button zuoyitongfengBtn = ViewBindings.findChildViewById(rootView, id);
            if (zuoyitongfengBtn == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed; the root is cast again to fill the
            // private rootView field.
            return new ActivityZuoyiBinding((LinearLayout) rootView, dangweiBtn, dangweiRel,
                    fujiaRel, fujiaTotalKg, textviewFujia, textviewZhujia, zhujiaRel,
                    zhujiaTotalKg, zuoyiBeijing, zuoyiFanhui, zuoyiFujiaKaiguan, zuoyiXuanzeM,
                    zuoyiZhujiaKaiguan, zuoyijiareBtn, zuoyitongfengBtn);
        }
        // Turns the numeric ID into its full resource name for the message; getResourceName throws
        // Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block; it signals that the inflated tree
        // lacks a view this class requires.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
