package nz.co.evvano.kiosk.timelogs;

import android.view.View;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(nz.co.evvano.kiosk.KioskTestRunner.class)
public class Dbg2Test {
    static class F extends FrameLayout {
        F() { super(RuntimeEnvironment.getApplication()); }
        void det(int i) { detachViewFromParent(i); }
    }
    @Test
    public void t() {
        F f = new F();
        View c = new View(RuntimeEnvironment.getApplication());
        f.addView(c);
        f.det(0);
        System.out.println("DBG2 count " + f.getChildCount() + " parent " + c.getParent());
        androidx.recyclerview.widget.RecyclerView rv = new androidx.recyclerview.widget.RecyclerView(RuntimeEnvironment.getApplication());
        System.out.println("DBG2 rv " + rv.getClass());
    }
}
