/*
 * Checks the two live-room chat adapters against five chat entries of different types. The
 * RecyclerView adapter must give each type its own row layout, show the user id where a nickname
 * is empty, colour the name and the text of type-4100 messages, pass taps on a row root to the
 * click callback, and clear the very list it was given. The list adapter must keep, remove and
 * clear its items.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mm.michat.R;
import com.mm.michat.liveroom.model.ChatEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveChatTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Gson accepts the bare keys and single quotes because fromJson(String) parses leniently. The
     * ArrayList copy matters: Arrays.asList is fixed-size, and adapter.clear() empties this same
     * list.
     */
    private final List<ChatEntity> chat = new ArrayList<>(Arrays.asList(new Gson().fromJson("["
            + "{type:100,nickname:'',userid:'u1',msgContent:'来了'},"
            + "{type:200,nickname:'Bo',userid:'u2',giftdata:{gifturl:'gift.png',count:3}},"
            + "{type:300,msgContent:'公告'},"
            + "{type:4100,nickname:'Cy',userid:'u3',msgContent:'hi'},"
            + "{type:500,nickname:'',userid:'u5',msgContent:'yo'}]", ChatEntity[].class)));
    private final LiveChatMessageAdapter adapter = new LiveChatMessageAdapter(activity, chat);
    private final RecyclerView recyclerView = new RecyclerView(activity);

    private View row(int position) {
        // Measuring and laying out binds the visible rows. Without it, or for a row below the 2000
        // pixels, findViewHolderForAdapterPosition gives null and this line throws.
        recyclerView.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1000, 2000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int[] colour(View row, int start) {
        Spanned text = (Spanned) ((TextView) row.findViewById(R.id.tv_Message)).getText();
        // These are the spans covering that one character. The result is the first span's colour
        // and end, or an empty array when no span covers it.
        ForegroundColorSpan[] spans = text.getSpans(start, start + 1, ForegroundColorSpan.class);
        return spans.length == 0 ? new int[0] : new int[]{spans[0].getForegroundColor(), text.getSpanEnd(spans[0])};
    }

    @Test
    public void showsEachKindOfRowAndPassesTapsOn() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        final List<ChatEntity> tapped = new ArrayList<>();
        adapter.setClickListener(new OnItemClickCallback<ChatEntity>() {
            @Override
            public void onClick(ChatEntity item) {
                tapped.add(item);
            }
        });

        // The empty nickname falls back to the user id.
        assertEquals("u1", text(row(0), R.id.tv_UserName));
        assertEquals("来了", text(row(0), R.id.tv_Message));
        assertEquals("Bo", text(row(1), R.id.tv_UserName));
        assertEquals("赠送 x3个 ", text(row(1), R.id.tv_giftNum));
        assertEquals("公告", text(row(2), R.id.txt_notice));
        assertFalse(row(2).hasOnClickListeners());
        assertEquals("Cy: hi", text(row(3), R.id.tv_Message));
        // 'Cy: ' is coloured from 0 to 4, then 'hi' is coloured from 4 to 6 in a second colour.
        assertArrayEquals(new int[]{Color.parseColor("#74FEF8"), 4}, colour(row(3), 0));
        assertArrayEquals(new int[]{Color.parseColor("#FF4F4F"), 6}, colour(row(3), 4));
        assertEquals("u5: yo", text(row(4), R.id.tv_Message));
        // Here the name is the user id, and the 'y' at 4 carries no colour span.
        assertArrayEquals(new int[0], colour(row(4), 4));

        row(1).findViewById(R.id.root_layout).performClick();
        row(4).findViewById(R.id.root_layout).performClick();
        assertEquals(Arrays.asList(chat.get(1), chat.get(4)), tapped);

        adapter.clear();
        // The adapter cleared the list it was handed, not a copy.
        assertTrue(chat.isEmpty());
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void listAdapterKeepsItsItems() {
        LiveChatAdapter listAdapter = new LiveChatAdapter(activity);
        listAdapter.addAll(chat.subList(0, 3));
        listAdapter.add(chat.get(3));
        listAdapter.remove(0);
        // Four items were added and the first removed, so three remain, and item 0 is the former
        // second.
        assertEquals(3, listAdapter.getCount());
        assertSame(chat.get(1), listAdapter.getItem(0));
        listAdapter.removeAll();
        assertEquals(0, listAdapter.getCount());
        listAdapter.add(chat.get(4));
        listAdapter.clear();
        assertEquals(0, listAdapter.getCount());
    }
}
