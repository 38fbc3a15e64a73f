/*
 * Connects PtzVideoActivity to its layout. The constructor looks up each required view in the
 * source, stores the player, rocker and two zoom buttons in the activity's fields, and gives eight
 * controls a debouncing click listener that forwards to the activity's onClick. Each of those
 * eight views is also kept in a private field so unbind can detach its listener later. unbind
 * clears the activity's fields and those listeners, and it can succeed only once per binding.
 */
package com.example.administrator.teagarden.activity.index.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;
import com.ezvizuikit.open.EZUIPlayer;
import com.kongqw.rockerlibrary.view.RockerView;

public class PtzVideoActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, so a second unbind sees null and throws.
     */
    private PtzVideoActivity target;

    private View playNarrowView;
    private View playEnlargeView;
    private View breakView;
    private View playTopView;
    private View playLeftView;
    private View playRightView;
    private View playBottomView;
    private View playStopView;

    @UiThread
    public PtzVideoActivity_ViewBinding(PtzVideoActivity target) {
        // Using the window's decor view as the source lets the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PtzVideoActivity_ViewBinding(final PtzVideoActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw when the id is missing or the view has the wrong type,
        // and the quoted text names the field or method in that error.
        target.ezuiPlayer = Utils.findRequiredViewAsType(source, R.id.player_ui, "field 'ezuiPlayer'",EZUIPlayer.class);
        target.rockerView = Utils.findRequiredViewAsType(source, R.id.rockerView, "field 'rockerView'",RockerView.class);
        // The zoom buttons get both a field and a click listener. The activity's onClick has no
        // case for them, so their clicks do nothing and zoom is driven by onTouch.
        view = Utils.findRequiredView(source, R.id.play_enlarge, "field 'play_enlarge' and method 'onClick'");
        target.play_enlarge = Utils.castView(view, R.id.play_enlarge, "field 'play_enlarge'", Button.class);
        playEnlargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_narrow, "field 'play_narrow' and method 'onClick'");
        target.play_narrow = Utils.castView(view, R.id.play_narrow, "field 'play_narrow'", Button.class);
        playNarrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound only for clicks are kept solely in this class, so their listeners can still
        // be removed in unbind.
        view = Utils.findRequiredView(source, R.id.addplant_break, "method 'onClick'");
        breakView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.play_top, "method 'onClick'");
        playTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.play_left, "method 'onClick'");
        playLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.play_right, "method 'onClick'");
        playRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.play_bottom, "method 'onClick'");
        playBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.play_stop, "method 'onClick'");
        playStopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is cleared before anything else, so a repeated call fails at the check instead of
        // clearing fields twice.
        PtzVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ezuiPlayer = null;
        target.rockerView = null;
        target.play_enlarge = null;
        target.play_narrow = null;

        // Each stored view drops its listener so it no longer refers to the activity after
        // unbinding.
        playEnlargeView.setOnClickListener(null);
        playEnlargeView = null;
        playNarrowView.setOnClickListener(null);
        playNarrowView=null;
        breakView.setOnClickListener(null);
        breakView = null;
        playTopView.setOnClickListener(null);
        playTopView = null;
        playLeftView.setOnClickListener(null);
        playLeftView = null;
        playRightView.setOnClickListener(null);
        playRightView = null;
        playBottomView.setOnClickListener(null);
        playBottomView = null;
        playStopView.setOnClickListener(null);
        playStopView = null;
    }
}
