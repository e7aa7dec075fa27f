/*
 * Turns incoming TIM SDK messages into java.util.Observable notifications. The lazily built
 * singleton registers itself as a message listener and passes each message to the observers one at
 * a time.
 */
package unnamed;

import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.List;
import java.util.Observable;

public class MessageObservable extends Observable implements TIMMessageListener {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile MessageObservable instance;

    private MessageObservable() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageObservable getInstance() {
        if(instance == null){
            synchronized (MessageObservable.class) {
                if (instance == null) {
                    instance = new MessageObservable();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage msg : list) {
            // notifyObservers clears the changed flag, so setChanged is needed before each call,
            // or later messages in the batch would reach no one.
            setChanged();
            notifyObservers(msg);
        }
        return false;
    }

    public  void notifyNewMessage(TIMMessage message) {
           setChanged();
        notifyObservers(message);
    }

    /**
     * Unregisters this instance; the next getInstance builds a new one.
     */
    public void clear() {
        TIMManager.getInstance().removeMessageListener(this);
        instance = null;
    }
}
