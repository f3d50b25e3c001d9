/*
 * Click listener for a TrendingSeeAllFragment whose behavior is picked by the action code given at
 * construction.
 */
package app.trending;

import android.view.View;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.presentation.trending.seeall.TrendingSeeAllFragment;

import app.ui.BaseFragment;

import app.internal.Checks;

public final class SeeAllClickListener implements android.view.View.OnClickListener {
   public final int action;
   public final TrendingSeeAllFragment fragment;

   public SeeAllClickListener(TrendingSeeAllFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      TrendingSeeAllFragment fragment = this.fragment;
      // Action 0 runs the fragment's back handling; every other value, not just 1, navigates to
      // R.id.iapFragment with no arguments.
      switch (action) {
         case 0: {
            // Throws if fragment is null; the same check guards the other branch.
            Checks.checkNotNullParameter(fragment, "this$0");
            fragment.handleBackPressed();
            break;
         }

         default: {
            Checks.checkNotNullParameter(fragment, "this$0");
            // Navigate to IAP fragment
            BaseFragment.navigateTo(fragment, R.id.iapFragment, null, 14);
            break;
         }
      }
   }
}
