package listener

import com.applovin.exoplayer2.m.DeferredRunnable
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.RemoteSettings
import remote.RemoteGroup

/**
 * Task listener of the remote-config start-up. Kind 1: the defaults are set, apply the remote config (DeferredRunnable case 4:
 * fetched values, or the bundled assets) and then run the callback. Kind 25: the fetch failed, apply the ads config
 * from the defaults. Kind 0: completion after success or failure, nothing more to do.
 */
class TaskListener<T>(val target: Any?, val kind: Int) : OnCompleteListener<T>, OnFailureListener {
    override fun onComplete(task: Task<T>) {
        if (kind == 1) {
            DeferredRunnable(4, task, target).run()
        }
    }

    override fun onFailure(e: Exception) {
        if (kind == 25) {
            ((target as RemoteSettings).config as RemoteGroup).apply(FirebaseRemoteConfig.getInstance())
        }
    }
}
