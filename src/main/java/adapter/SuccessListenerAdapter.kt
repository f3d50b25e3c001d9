package adapter

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's success result to a callback. */
class SuccessListenerAdapter(val callback: (Any?) -> Unit, val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
