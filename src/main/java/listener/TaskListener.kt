package listener

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.RemoteSettings
import remote.RemoteGroup

/**
 * Task listener of the remote-config start-up. Kind 1: the task completed, run the callback. Kind 25: the fetch
 * failed, apply the ads config from the defaults. Kind 0: completion after success or failure, nothing more to do.
 */
class TaskListener(val target: Any?, val kind: Int) : OnCompleteListener<Any?>, OnFailureListener {
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        if (kind == 1) {
            (target as () -> Unit).invoke()
        }
    }

    override fun onFailure(e: Exception) {
        if (kind == 25) {
            ((target as RemoteSettings).config as RemoteGroup).apply(FirebaseRemoteConfig.getInstance())
        }
    }
}
