/*
 * Base for dialog fragments whose content comes from a subclass binding and whose window is shaped
 * by getDialogConfig. onCreateDialog builds a SheetDialog over a full-size RelativeLayout with a
 * transparent background, then sizes and places its window from the config. onViewCreated installs
 * a ClickDispatcher on the binding root when cancelOnTouchOutside is set, and dismissal forwards
 * to onDismissCallback.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import app.player.ui.ClickDispatcher;

import binding.ViewBinding;

import common.DialogConfig;
import common.DialogPosition;
import common.SheetDialog;

import callbacks.ConfirmAction;

import util.Checks;

public abstract class BaseSheetFragment extends DialogFragment {
   public static final int DEFAULT_MODE = 0;
   public ViewBinding binding;
   public ConfirmAction onDismissCallback;


   /**
    * Called again for every setting read, so an override returning differing configs would mix
    * them; defaults are normal position, wrap size and cancelable.
    */
   public DialogConfig getDialogConfig() {
      DialogPosition position = DialogPosition.NORMAL;
      DialogConfig config = new DialogConfig();
      config.position = position;
      config.matchWidth = false;
      config.matchHeight = false;
      config.cancelOnTouchOutside = true;
      config.cancelable = true;
      return config;
   }

   /**
    * Superclass dismissal runs first, then onDismissCallback if one is set.
    */
   public final void handleDismiss(DialogInterface dialog) {
      Checks.checkParameter(dialog, "dialog");
      super.onDismiss(dialog);
      ConfirmAction callback = this.onDismissCallback;
      if(callback != null) {
         callback.invoke();
      }

   }

   /**
    * Needs the binding, so it runs from onViewCreated after onCreateView has set it.
    */
   public void setupClickListener() {
      if(this.getDialogConfig().cancelOnTouchOutside) {
         ViewBinding binding = this.binding;
         Checks.checkNotNull(binding);
         binding.getRoot().setOnClickListener(new ClickDispatcher(this, 3));
      }

   }

   @Override
   public final Dialog onCreateDialog(Bundle bundle) {
      View root = new RelativeLayout(this.requireActivity());
      root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      Context context = this.requireContext();
      Dialog dialog = new SheetDialog(this, context);
      // FEATURE_NO_TITLE must be requested before setContentView.
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(root);
      Window window = dialog.getWindow();
      if(window != null) {
         // A transparent background, so only the fragment's own layout shows.
         window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         WindowManager.LayoutParams attributes = window.getAttributes();
         // Each flag only widens the window; without them the window keeps its default size.
         if(this.getDialogConfig().matchWidth) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
         }

         if(this.getDialogConfig().matchHeight) {
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
         }

         // Only BOTTOM changes gravity; other positions keep the window default.
         if(this.getDialogConfig().position == DialogPosition.BOTTOM) {
            attributes.gravity = Gravity.BOTTOM;
         }
      }

      // cancelOnTouchOutside drives both this setting and the root click listener.
      dialog.setCanceledOnTouchOutside(this.getDialogConfig().cancelOnTouchOutside);
      return dialog;
   }

   public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      Checks.checkParameter(inflater, "inflater");
      ViewBinding binding = this.createBinding(inflater, container);
      this.binding = binding;
      Checks.checkNotNull(binding);
      View root = binding.getRoot();
      return root;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // The binding is valid only between onCreateView and this point.
      this.binding = null;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.handleDismiss(dialog);
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Checks.checkParameter(view, "view");
      super.onViewCreated(view, bundle);
      this.setupClickListener();
   }
}
