/*
 * Extends the generic list adapter for live-room chat entries. It adds a setter for a click
 * listener and a helper that picks a sender-name colour from a hash of the name's bytes. The
 * colour helper reads resources through the static context exposed by QalService, not through the
 * adapter's own context.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.liveroom.model.ChatEntity;
import com.tencent.qalsdk.service.QalService;

/**
* 直播间聊天消息适配器
*/
public class LiveChatAdapter extends BaseListAdapter<ChatEntity> {
	private  static String TAG = LiveChatAdapter.class.getSimpleName();
	private ChatEntity lastEntity;

	public LiveChatAdapter(Context context) {
		super(context);// super上下文
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}

    public interface OnItemClickListener<T> {
        void onItemClick(T chatData);
    }

    private OnItemClickListener<ChatEntity> itemClickListener;

    public void setOnItemClickListener(OnItemClickListener<ChatEntity> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * XORs every byte of the name and keeps the low three bits, which gives an index from 0 to 7.
     * For "ab", the bytes 0x61 and 0x62 XOR to 0x03, so colorSendName3 is used. Negative bytes
     * from non-ASCII text still land in that range after the mask, and an empty name gives index 0
     * and the default colour.
     */
    private int getNameColor(String name) {
		int colorIndex;

		/* 根据名字各字节的异或值决定使用哪种颜色，名字为空时返回0 */
		if (name != null) {
			int index = 0;
			byte[] data = name.getBytes();
			for(byte b : data) {
				index ^= b;
			}
			colorIndex = index & 0x7;
		} else {
			return 0;
		}

		int color;
		/* 选择对应颜色 */
		switch (colorIndex) {
			case 1:
				color = QalService.context.getResources().getColor(R.color.colorSendName1);
				break;
			case 2:
				color = QalService.context.getResources().getColor(R.color.colorSendName2);
				break;
			case 3:
				color = QalService.context.getResources().getColor(R.color.colorSendName3);
				break;
			case 4:
				color = QalService.context.getResources().getColor(R.color.colorSendName4);
				break;
			case 5:
				color = QalService.context.getResources().getColor(R.color.colorSendName5);
				break;
			case 6:
				color = QalService.context.getResources().getColor(R.color.colorSendName6);
				break;
			case 7:
				color = QalService.context.getResources().getColor(R.color.colorSendName7);
				break;
			case 0:
			default:
				color = QalService.context.getResources().getColor(R.color.colorSendName);
				break;
		}

		return color;
	}

	// 缓存位
    static class ViewHolder {
        public TextView nameView;
        public TextView contentView;
        public TextView giftView;
        public ImageView avatarView;
    }
}
