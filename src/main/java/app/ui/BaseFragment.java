/*
 * Base for view-binding fragments hosted in MainActivity: onCreateView stores the subclass's
 * binding, onViewCreated applies the window style and then runs the subclass hooks, and
 * onDestroyView cancels collected flow jobs before dropping the binding. Static helpers read a bit
 * mask of defaulted arguments. They pop the back stack through the host activity and navigate a
 * NavController, on either host id 0 or nav_host_app. Permission requests, a dialog, toasts and
 * back-press callbacks are wrapped so a subclass needs one call each.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;


import app.ixdanex.App;

import app.settings.AppSettings;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.presentation.MainActivity;

import androidx.viewbinding.ViewBinding;

import navhost.NavHelper;

import kotlinx.coroutines.Job;

import androidx.activity.OnBackPressedDispatcher;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;

import androidx.core.content.ContextCompat;

import actions.ActionWrapper;





import androidx.activity.result.ActivityResultLauncher;

import common.CollectBlock;

import callbacks.ConfirmAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import util.Checks;
import util.ResultUtils;

public abstract class BaseFragment<B extends ViewBinding> extends Fragment {
   public static final int DEFAULT_FLAG = 0;
   public B binding;
   public DialogFragmentTags dialog;
   /**
    * Jobs launched by collectFlow; cancelJobs cancels and clears them.
    */
   public final ArrayList jobs;
   public ActivityResultLauncher permissionLauncher;
   public ActionWrapper permissionDeniedCallback;
   public ActionWrapper permissionGrantedCallback;
   public ConfirmAction resumeCallback;
   /**
    * Simple class name, reused as the dialog's fragment tag.
    */
   public final String tag;


   public BaseFragment() {
      this.tag = this.getClass().getSimpleName();
      this.jobs = new ArrayList();
   }

   /**
    * The mask marks defaulted arguments: bit 2 drops popUpTo, bit 4 drops args, bit 16 makes the
    * pop inclusive and bit 32 picks nav_host_app instead of host id 0. For example mask 36 (32 |
    * 4) pops exclusively to popUpTo and then navigates with null args inside nav_host_app.
    */
   public static void navigateAndRefresh(BaseFragment fragment, int destinationId, Integer popUpTo, Bundle args, int mask) {
      if((mask & 2) != 0) {
         popUpTo = null;
      }

      if((mask & 4) != 0) {
         args = null;
      }

      int hostId = 0;
      boolean inclusive = (mask & 16) != 0;
      if((mask & 32) != 0) {
         hostId = R.id.nav_host_app;
      }

      // With no MainActivity host nothing happens; otherwise the pop runs first and the navigation
      // second, on the same host id.
      HostActivity activity = fragment.getHostActivity();
      if(activity != null) {
         activity.navigate(popUpTo, inclusive, hostId);

         // An IllegalStateException here is printed and swallowed, so the pop already done is
         // kept.
         try {
            NavHelper.findController(activity, hostId).navigate(destinationId, args, null);
         } catch (IllegalStateException e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Bits differ from navigateAndRefresh: bit 2 drops args and bit 8 selects nav_host_app, so mask
    * 8 navigates with args in nav_host_app and mask 2 navigates with null args on host id 0.
    */
   public static void navigateTo(BaseFragment fragment, int destinationId, Bundle args, int mask) {
      if((mask & 2) != 0) {
         args = null;
      }

      int hostId = (mask & 8) != 0 ? R.id.nav_host_app : 0;

      MainActivity activity = fragment.getHostActivity();
      if(activity != null) {
         try {
            NavHelper.findController(activity, hostId).navigate(destinationId, args, null);
         } catch (IllegalStateException e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Pops without navigating: bit 1 drops popUpTo, bit 2 makes the pop inclusive, bit 4 selects
    * nav_host_app; a null popUpTo makes HostActivity.navigate pop the current top destination.
    */
   public static void refreshHost(BaseFragment fragment, Integer popUpTo, int mask) {
      if((mask & 1) != 0) {
         popUpTo = null;
      }

      int hostId = 0;
      boolean inclusive = (mask & 2) != 0;
      if((mask & 4) != 0) {
         hostId = R.id.nav_host_app;
      }

      HostActivity activity = fragment.getHostActivity();
      if(activity != null) {
         activity.navigate(popUpTo, inclusive, hostId);
      }

   }

   // Obtains or lazily creates the lifecycle's coroutine scope, then launches the collector in it.
   public static void collectFlow(BaseFragment fragment, Flow flow, Function2 collector) {
      // STARTED is handed to CollectBlock together with the flow and collector.
      Lifecycle.State state = Lifecycle.State.STARTED;
      Checks.checkParameter(flow, "flow");
      ArrayList jobs = fragment.jobs;
      Lifecycle lifecycle = fragment.getLifecycle();
      Checks.checkParameter(lifecycle, "<this>");
      LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(lifecycle);


      // The launched Job is stored in jobs so cancelJobs can cancel it when the view is destroyed.
      jobs.add(ResultUtils.launch$default(scope, null, new CollectBlock(fragment, state, flow, collector, null), 3));
   }

   /**
    * Subclasses inflate their binding here; onCreateView rejects a null result.
    */
   public abstract B createBinding(LayoutInflater inflater, ViewGroup container);

   public final void dismissDialog() {
      DialogFragment current = this.dialog;
      if(current != null) {
         current.dismiss();
      }

   }

   /**
    * Returns null when detached or hosted by another activity, which callers use to skip
    * navigation and window work.
    */
   public final MainActivity getHostActivity() {
      FragmentActivity activity = this.getActivity();
      MainActivity hostActivity;
      if(activity instanceof MainActivity) {
         hostActivity = (MainActivity)activity;
      } else {
         hostActivity = null;
      }

      return hostActivity;
   }

   /**
    * Defaults: no no-limits layout, no resize for the keyboard, a neutral_1000 status bar and
    * lightStatusBar off; subclasses override this to change the window per screen.
    */
   public WindowStyle getWindowStyle() {
      WindowStyle style = new WindowStyle();
      style.layoutNoLimits = false;
      style.adjustResize = false;
      style.statusBarColor = R.color.neutral_1000;
      style.lightStatusBar = false;
      return style;
   }

   /**
    * Goes through the dispatcher, so callbacks added by addBackCallback see the press before the
    * activity default.
    */
   public final void handleBackPressed() {
      this.requireActivity().getOnBackPressedDispatcher().onBackPressed();
   }

   /**
    * Both callbacks are stored in fields, replacing any earlier pair. A granted permission
    * (checkSelfPermission returns 0, PERMISSION_GRANTED) runs onGranted at once. If a rationale
    * should be shown, onDenied runs instead. Otherwise the launcher asks the user, and nothing
    * happens when no launcher was set.
    */
   public final void requestPermission(String permission, ConfirmAction onGranted, ConfirmAction onDenied) {
      this.permissionGrantedCallback = new ActionWrapper(2, onGranted);
      this.permissionDeniedCallback = new ActionWrapper(3, onDenied);
      if(ContextCompat.checkSelfPermission(this.requireContext(), permission) == 0) {
         ActionWrapper granted = this.permissionGrantedCallback;
         if(granted != null) {
            granted.invoke();
         }
      } else if(this.shouldShowRequestPermissionRationale(permission)) {
         ActionWrapper denied = this.permissionDeniedCallback;
         if(denied != null) {
            denied.invoke();
         }
      } else {
         ActivityResultLauncher launcher = this.permissionLauncher;
         if(launcher != null) {
            launcher.launch(permission);
         }
      }
   }

   /**
    * Cancels each collected job, then empties the list so the same jobs are not held or cancelled
    * again.
    */
   public void cancelJobs() {
      ArrayList jobs = this.jobs;
      for(Job job : (ArrayList<Job>)jobs) {
         job.cancel(null);
      }

      jobs.clear();
   }

   /**
    * Applies getWindowStyle in three steps: the no-limits layout flag, then status bar color and
    * icon mode, then soft input mode; the first two need a MainActivity host, the last works with
    * any activity.
    */
   public void applyWindowStyle() {
      WindowStyle style = this.getWindowStyle();
      Activity activity = this.getHostActivity();
      if(activity != null) {
         if(style.layoutNoLimits) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
         } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
         }
      }

      activity = this.getHostActivity();
      if(activity != null) {
         int statusBarColor = style.statusBarColor;
         boolean lightStatusBar = style.lightStatusBar;
         Window window = activity.getWindow();
         if(window != null) {
            // setStatusBarColor needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS in order to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         }

         window = activity.getWindow();
         if(window != null) {
            // statusBarColor is a color resource id, resolved against the application context.
            window.setStatusBarColor(ContextCompat.getColor(App.getInstance(), statusBarColor));
         }

         View decorView = null;
         window = activity.getWindow();
         if(window != null) {
            decorView = window.getDecorView();
         }

         if(decorView != null) {
            int visibility;
            if(lightStatusBar) {
               visibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
               // Setting 0 clears every system UI visibility flag, not just the light status bar.
               visibility = 0;
            }

            decorView.setSystemUiVisibility(visibility);
         }
      }

      Activity currentActivity;
      Window window;
      // adjustResize picks between resizing the window for the keyboard and leaving the layout as
      // is.
      if(style.adjustResize) {
         currentActivity = this.getActivity();
         if(currentActivity != null) {
            window = currentActivity.getWindow();
            if(window != null) {
               window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
         }
      } else {
         currentActivity = this.getActivity();
         if(currentActivity != null) {
            window = currentActivity.getWindow();
            if(window != null) {
               window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
         }
      }

   }

   /**
    * The DialogFragmentTags instance is created once and reused on later calls.
    */
   public final void showDialog() {
      if(this.dialog == null) {
         this.dialog = new DialogFragmentTags();
      }

      DialogFragment current = this.dialog;
      if(current != null) {
         current.show(this.getChildFragmentManager(), this.tag);
      }

   }

   public final void showToast(String message) {
      Context context = this.getContext();
      if(context != null) {
         // This is a no-op while detached.
         Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
      }

   }

   /**
    * Runs from onViewCreated only when AppSettings.isLoaded is true, before onViewReady.
    */
   public void onDebugReady() {
   }

   /**
    * Hook run right after super.onCreate.
    */
   public void onPreCreate() {
   }

   /**
    * Hook run last in onViewCreated, after the window style is applied.
    */
   public void onViewReady() {
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.onPreCreate();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      Checks.checkParameter(inflater, "inflater");
      super.onCreateView(inflater, container, bundle);
      // The binding stays in the field until onDestroyView nulls it, so it is valid only between
      // these two callbacks.
      B binding = this.createBinding(inflater, container);
      this.binding = binding;
      Checks.checkNotNull(binding);
      View root = binding.getRoot();
      return root;
   }

   @Override
   public final void onDestroyView() {
      // Jobs are cancelled before the binding is nulled, so collectors launched by collectFlow are
      // stopped first.
      this.cancelJobs();
      super.onDestroyView();
      this.binding = null;
   }

   @Override
   public void onResume() {
      super.onResume();
      // Runs on every resume, not just the first.
      ConfirmAction callback = this.resumeCallback;
      if(callback != null) {
         callback.invoke();
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Checks.checkParameter(view, "view");
      super.onViewCreated(view, bundle);
      this.applyWindowStyle();
      if(AppSettings.isLoaded) {
         this.onDebugReady();
      }

      this.onViewReady();
   }

   /**
    * The callback is tied to the view lifecycle owner, so it goes away with the view and can only
    * be added once the view exists.
    */
   public final void addBackCallback(Function0 onBack) {
      BackPressCallback callback = new BackPressCallback(onBack, 2);
      OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      Checks.checkExpressionValue(owner, "getViewLifecycleOwner(...)");
      dispatcher.addCallback(owner, callback);
   }
}
