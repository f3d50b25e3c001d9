/*
 * Wraps the AndroidX StartActivityForResult contract in a class that also carries a kind number.
 * Creating the intent and parsing the result both pass straight through to the wrapped contract.
 */
package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** Starts an activity for its result (kind 0). */
class ActivityContract(val kind: Int) : ActivityResultContract<Intent, ActivityResult>() {
    private val contract = ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: Context, input: Intent): Intent = contract.createIntent(context, input)

    /**
     * The ActivityResult holds the result code and the returned intent, which is null when the
     * activity sent none back.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = contract.parseResult(resultCode, intent)
}
