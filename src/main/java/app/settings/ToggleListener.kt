package app.settings

import android.os.Bundle
import android.widget.CompoundButton
import analytics.IconPosition
import app.ui.BaseFragment
import app.ui.binding.FragmentSettingBinding
import com.evvemex.ai.swap.magic.photo.edit.R

/**
 * The "remove watermark" switch; its row shows only for free users: switching it on opens the
 * paywall (from REMOVE_WTM) and turns the switch back off, since only premium removes it.
 */
class ToggleListener(val fragment: SettingsFragment, val binding: FragmentSettingBinding) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.switchSettingWatermark.isChecked = false
            val args = Bundle().apply { putSerializable("FROM_POSITION_KEY", IconPosition.REMOVE_WTM) }
            BaseFragment.navigateTo(fragment, R.id.iapFragment, args, 8)
        }
    }
}
