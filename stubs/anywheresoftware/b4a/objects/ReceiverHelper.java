// Replacement of the B4A runtime: the helper that a receiver module builds around its
// BroadcastReceiver on each broadcast.
package anywheresoftware.b4a.objects;

import android.content.BroadcastReceiver;

public class ReceiverHelper {
    private final BroadcastReceiver receiver;

    public ReceiverHelper(BroadcastReceiver receiver) {
        this.receiver = receiver;
    }
}
