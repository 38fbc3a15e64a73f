// The phone's stand-in (tests and the start only): a SurfaceView gets its surface once it is on
// the screen, as on a phone (Robolectric's ShadowSurfaceView never makes one): its holder's
// callbacks hear surfaceCreated.
package phone;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;

@Implements(SurfaceView.class)
public class PhoneSurfaceView extends ShadowSurfaceView {

    @Implementation
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        FakeSurfaceHolder holder = getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }
}
