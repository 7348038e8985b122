package nz.co.evvano.kiosk.timelogs;

import static nz.co.evvano.kiosk.AppDriver.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import org.junit.Test;
import org.junit.runner.RunWith;
import nz.co.evvano.kiosk.KioskTestRunner;
import nz.co.evvano.kiosk.R;
import nz.co.evvano.kiosk.dashboard.KioskUi;

@RunWith(KioskTestRunner.class)
public class DbgTest {
    @Test
    public void dbg() {
        stub().reset();
        Activity kiosk = linkAndSetPin("jane@example.com");
        ((nz.co.evvano.kiosk.KioskActivity) kiosk).openDrawer();
        idle();
        com.google.android.material.navigation.NavigationView navigation = kiosk.findViewById(R.id.nav_view);
        ((androidx.fragment.app.FragmentActivity) kiosk).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, View v, android.os.Bundle b) {
                if (f instanceof nz.co.evvano.kiosk.fragments.TimelogsFragment) {
                    RecyclerView r = (RecyclerView) ((ViewPager2) v.findViewById(R.id.viewPager)).getChildAt(0);
                    r.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                        public void onChildViewAdded(View p, View c) { new Throwable("DBG added " + r.getChildViewHolder(c)).printStackTrace(System.out); }
                        public void onChildViewRemoved(View p, View c) { new Throwable("DBG removed " + r.getChildViewHolder(c)).printStackTrace(System.out); }
                    });
                    System.out.println("DBG hooked early");
                }
            }
        }, true);
        RecyclerView.setDebugAssertionsEnabled(true);
        RecyclerView.setVerboseLoggingEnabled(false);
        org.robolectric.shadows.ShadowLog.stream = System.out;
        navigation.getMenu().performIdentifierAction(R.id.timelogsFragment, 0);
        boolean hooked = false;
        for (int i = 0; i < 50; i++) {
            try {
                if (!hooked && kiosk.findViewById(R.id.viewPager) != null) {
                    hooked = true;
                    RecyclerView r = (RecyclerView) ((ViewPager2) kiosk.findViewById(R.id.viewPager)).getChildAt(0);
                    r.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                        public void onChildViewAdded(View p, View c) { new Throwable("DBG added " + r.getChildViewHolder(c)).printStackTrace(System.out); }
                        public void onChildViewRemoved(View p, View c) { System.out.println("DBG removed " + c); }
                    });
                    System.out.println("DBG hooked");
                }
                org.robolectric.shadows.ShadowLooper sl = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
                while (!sl.isIdle()) {
                    sl.runOneTask();
                    ViewPager2 vpx = kiosk.findViewById(R.id.viewPager);
                    if (vpx != null) {
                        RecyclerView rvx = (RecyclerView) vpx.getChildAt(0);
                        for (int c = 0; c < rvx.getChildCount(); c++) {
                            String h = String.valueOf(rvx.getChildViewHolder(rvx.getChildAt(c)));
                            if (h.contains("tmpDetached") || h.contains("scrap")) System.out.println("DBG bad after task: " + h + " layoutReq " + rvx.isLayoutRequested() + " computing " + rvx.isComputingLayout());
                        }
                    }
                }
            } catch (Throwable t) {
                System.out.println("DBG caught " + t);
                ViewPager2 vp = kiosk.findViewById(R.id.viewPager);
                RecyclerView rv = (RecyclerView) vp.getChildAt(0);
                for (int c = 0; c < rv.getChildCount(); c++) {
                    View ch = rv.getChildAt(c);
                    System.out.println("DBG child " + c + " " + rv.getChildViewHolder(ch) + " parent " + ch.getParent());
                }
                System.out.println("DBG lt " + rv.getLayoutTransition() + " vp lt " + vp.getLayoutTransition());
                try {
                    java.lang.reflect.Field f = ViewGroup.class.getDeclaredField("mTransitioningViews");
                    f.setAccessible(true);
                    System.out.println("DBG transitioning " + f.get(rv));
                    java.lang.reflect.Field d = ViewGroup.class.getDeclaredField("mDisappearingChildren");
                    d.setAccessible(true);
                    System.out.println("DBG disappearing " + d.get(rv));
                } catch (Exception e) { System.out.println("DBG " + e); }
                break;
            }
            try { Thread.sleep(50); } catch (InterruptedException e) { }
        }
    }
}
