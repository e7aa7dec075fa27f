/*
 * Covers three helpers: the observable that relays IM messages to java.util.Observer subscribers,
 * the pager adapter over a fixed fragment list, and the low-RAM check. The observable is a
 * singleton that registers itself once with the IM manager, and clear() unregisters it and drops
 * the instance. The pager test idles the main looper so that pending layout and fragment work runs
 * before the pages are inspected.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tencent.TIMManager;
import com.tencent.TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

@RunWith(RobolectricTestRunner.class)
public class MessagesPagesMemoryTest {

    @Test
    public void messageObservableForwardsEachMessageOnceRegistered() {
        MessageObservable observable = MessageObservable.getInstance();
        assertSame(observable, MessageObservable.getInstance());
        // There is exactly one registration, even though getInstance() was called twice.
        assertEquals(1, Collections.frequency(TIMManager.getInstance().listeners, observable));
        final List<Object> seen = new ArrayList<>();
        observable.addObserver(new Observer() {
            @Override
            public void update(Observable o, Object message) {
                seen.add(message);
            }
        });
        TIMMessage first = new TIMMessage();
        TIMMessage second = new TIMMessage();
        TIMMessage third = new TIMMessage();
        observable.onNewMessages(Arrays.asList(first, second));
        observable.notifyNewMessage(third);
        // Batch and single messages reach observers one by one, in arrival order.
        assertEquals(Arrays.asList(first, second, third), seen);
        observable.clear();
        // After clear() a new instance is made, and the old one is no longer a listener.
        assertNotSame(observable, MessageObservable.getInstance());
        assertFalse(TIMManager.getInstance().listeners.contains(observable));
    }

    @Test
    public void pagerShowsTheListsFragments() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // Fragments are attached to their container by view id, so the pager needs one.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        List<Fragment> pages = Arrays.asList(new Fragment(), new Fragment(), new Fragment());
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(activity.getSupportFragmentManager(), new ArrayList<>(pages));
        pager.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, adapter.getCount());
        // ViewPager keeps one page on either side of the current one by default, so at item 0
        // pages 0 and 1 are added and page 2 is not.
        assertTrue(pages.get(0).isAdded() && pages.get(1).isAdded() && !pages.get(2).isAdded());
        // Jumping without a smooth scroll makes page 2 current at once.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages.get(2).isAdded());
    }

    @Test
    public void lowRamAnswersWhatTheActivityManagerSays() {
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setIsLowRamDevice(true);
        assertTrue(DeviceRamChecker.isLowRamDevice(manager));
        shadowOf(manager).setIsLowRamDevice(false);
        assertFalse(DeviceRamChecker.isLowRamDevice(manager));
    }
}
