/*
 * Connects GunVideoActivity's view fields and click handler to the views in its layout, and clears
 * them again on unbind.
 */
package com.example.administrator.teagarden.activity.index.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teagarden.R;
import com.ezvizuikit.open.EZUIPlayer;

public class GunVideoActivity_ViewBinding implements Unbinder {
  private GunVideoActivity target;

  private View gunvideoBreakView;

  @UiThread
  public GunVideoActivity_ViewBinding(GunVideoActivity target) {
    // With no source view given, ids are looked up under the window's decor view, so any view in
    // the activity's content is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GunVideoActivity_ViewBinding(final GunVideoActivity target, View source) {
    this.target = target;

    View view;
    target.ezuiPlayer = Utils.findRequiredViewAsType(source, R.id.player_ui, "field 'ezuiPlayer'", EZUIPlayer.class);
    // The back icon is both stored in a field and wired to onClick; the description string names
    // both in the error raised if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.gunvideo_break, "field 'gunvideo_break' and method 'onClick'");
    target.gunvideo_break = Utils.castView(view, R.id.gunvideo_break, "field 'gunvideo_break'", ImageView.class);
    gunvideoBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GunVideoActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ezuiPlayer = null;
    target.gunvideo_break = null;

    gunvideoBreakView.setOnClickListener(null);
    gunvideoBreakView = null;
  }
}
