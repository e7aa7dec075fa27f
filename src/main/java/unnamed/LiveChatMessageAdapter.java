/*
 * Binds live-room chat entries to a RecyclerView through BaseQuickAdapter. A multi-type delegate
 * maps each entry's type to one of four layouts, and convert fills the views of that layout. Chat
 * lines are built as a SpannableString with a coloured sender prefix. Member-join, gift and chat
 * rows forward taps on their root layout to the click callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.mm.michat.R;
import com.mm.michat.liveroom.model.ChatEntity;

import java.util.List;

/**
 * 直播间聊天消息适配器
 */
public class LiveChatMessageAdapter extends BaseQuickAdapter<ChatEntity, BaseViewHolder> {
    public static final int TYPE_MEMBER_JOIN = 100;
    public static final int TYPE_GIFT = 200;
    public static final int TYPE_NOTICE = 300;
    public static final int TYPE_CHAT = 400;
    public static final int TYPE_EXTRA_500 = 500;
    public static final int TYPE_EXTRA_600 = 600;
    public OnItemClickCallback<ChatEntity> clickListener;
    List<ChatEntity> data;
    /**
     * Written by each buildStyledText call, and left holding the last line built.
     */
    SpannableString styledText = null;
    private Context mContext;

    public LiveChatMessageAdapter(Context context, List<ChatEntity> data) {
        super(data);
        this.data = data;
        this.mContext = context;

        setMultiTypeDelegate(new MultiTypeDelegate<ChatEntity>() {

            @Override
            protected int getItemType(ChatEntity entry) {
                // Only types 100, 200 and 300 get their own layouts; every other entry type, 500
                // and 600 included, maps to TYPE_CHAT.
                int type;
                if (entry.getType() == TYPE_MEMBER_JOIN) {
                    type = TYPE_MEMBER_JOIN;
                } else if (entry.getType() == TYPE_NOTICE) {
                    type = TYPE_NOTICE;
                } else if (entry.getType() == TYPE_GIFT) {
                    type = TYPE_GIFT;
                } else {
                    type = TYPE_CHAT;
                }
                return type;
            }
        });

        // Registers one layout for each type that getItemType can return, and the four ids match
        // its four outcomes.
        getMultiTypeDelegate().registerItemType(TYPE_MEMBER_JOIN, R.layout.live_chat_member_join_item)
                .registerItemType(TYPE_NOTICE, R.layout.live_chat_notice_item)
                .registerItemType(TYPE_GIFT, R.layout.live_chat_gift_item)
                .registerItemType(TYPE_CHAT, R.layout.live_chat_item);
    }

    public void setClickListener(OnItemClickCallback<ChatEntity> clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Puts the nickname, or the user id when the nickname is empty, in front of the message with
     * ": " and colours only that prefix. For nickname "Ann" and content "hi", the text is "Ann:
     * hi" and the prefix span covers 0 to 5. Types 4100 and 4101 reach this method through the
     * chat layout, and they also get a span from the end of the prefix to the end of the text. Any
     * exception is printed, and null is returned.
     */
    SpannableString buildStyledText(ChatEntity bean) {
        SpannableString spannableString = null;
        try {
            String name;
            if (!StringUtil.isEmpty(bean.getNickname())) {
                name = bean.getNickname() + ": ";
            } else {
                name = bean.getUserid() + ": ";
            }
            String str = name + bean.getMsgContent();
            styledText = new SpannableString(str);
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#74FEF8")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //针对不同内容的聊天消息设置不同的聊天内容的颜色
            if (bean.getType() == 4100 || bean.getType() == 4101) {
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4F4F")), name.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spannableString = styledText;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final ChatEntity bean) {
        //根据ViewHolder的ItemType布局类型来填坑
        switch (viewHolder.getItemViewType()) {
            case TYPE_MEMBER_JOIN:
                //用户进入直播间
                if (!StringUtil.isEmpty(bean.getNickname())) {
                    viewHolder.setText(R.id.tv_UserName, bean.getNickname());
                } else {
                    viewHolder.setText(R.id.tv_UserName, bean.getUserid());
                }
                viewHolder.setText(R.id.tv_Message, bean.getMsgContent());
                bindClickListener(viewHolder, bean);
                break;
            case TYPE_GIFT:
                if (!StringUtil.isEmpty(bean.getNickname())) {
                    viewHolder.setText(R.id.tv_UserName, bean.getNickname());
                } else {
                    viewHolder.setText(R.id.tv_UserName, bean.getUserid());
                }
                // Assumes the entry carries gift data, whose image URL and count fill the gift
                // row.
                ImageLoadUtil.load(bean.getGiftdata().getGifturl(), viewHolder.getView(R.id.img_gift));
                viewHolder.setText(R.id.tv_giftNum, "赠送 x" + bean.getGiftdata().getCount() + "个 ");
                bindClickListener(viewHolder, bean);

                break;
            // Notice rows get no click binding, so taps on them are not forwarded.
            case TYPE_NOTICE:
                viewHolder.setText(R.id.txt_notice, bean.getMsgContent());
                break;
            case TYPE_CHAT:
                //公屏聊天消息
                viewHolder.setText(R.id.tv_Message, buildStyledText(bean));
                bindClickListener(viewHolder, bean);
                break;
            default:
        }
    }

    /**
     * Finds root_layout in the row and sets a listener that reads clickListener only when the tap
     * happens. setClickListener may therefore be called after rows are bound, but it must be
     * called before any tap. A failure while finding or binding the view is logged instead of
     * thrown.
     */
    void bindClickListener(BaseViewHolder viewHolder, final ChatEntity bean) {
        try {
            viewHolder.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveChatMessageAdapter.this.clickListener.onClick(bean);
                }
            });
        } catch (Exception e) {
            Log.i(TAG, "setOnclick exception = " + e.toString());
        }
    }

    /**
     * Empties the list passed to the constructor, when there is one, and then notifies so that
     * every row is rebound.
     */
    public void clear() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }
}
